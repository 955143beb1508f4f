/*
 * Profile screen contract: the presenter pushes either three field strings at once or a single
 * value.
 */
package com.belrilor.android.ui.view;

import com.belrilor.android.ui.base.BaseView;

/**
 * Description:用于设置基本资料的接口
 */
public interface IBasicProfileView extends BaseView {
    void showProfileFields(String first, String second, String others);

    void showProfileValue(String value);
}
