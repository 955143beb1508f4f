/*
 * Lets a presenter report the outcome of an extended-device login step to the screen.
 */
package com.belrilor.android.ui.view;

import com.belrilor.android.data.bean.Action1;
import com.belrilor.android.ui.base.BaseView;

/**
 * Description:用于处理拓展方法登陆的接口
 */
public interface ILoginExtDeviceView extends BaseView {
    void showExtDeviceResult(Action1 data);
}
