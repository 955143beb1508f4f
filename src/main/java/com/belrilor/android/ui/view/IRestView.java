/*
 * Lets a presenter pass the user result after saving the nap or rest setting.
 */
package com.belrilor.android.ui.view;

import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.android.ui.base.BaseView;

/**
 * Description:用于处理休息设置的接口
 */
public interface IRestView extends BaseView {
    void saveTakeANapData(UserResultInfo data);
}
