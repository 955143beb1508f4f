/*
 * Lets a presenter deliver shared-content info for the screen to display.
 */
package com.belrilor.android.ui.view;

import com.belrilor.android.data.bean.shared.SharedInfoBean;
import com.belrilor.android.ui.base.BaseView;

public interface ISharedContentView extends BaseView {

    /**
     * 显示分享内容
     *
     * @param info
     */
    void showSharedContent(SharedInfoBean info);
}
