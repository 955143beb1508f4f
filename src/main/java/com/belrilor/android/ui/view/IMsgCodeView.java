/*
 * Lets a presenter report the status result of sending an SMS verification code.
 */
package com.belrilor.android.ui.view;

import com.belrilor.android.data.bean.user.StatusResultInfo;
import com.belrilor.android.ui.base.BaseView;

/**
 * Description:用于发送短信验证码的接口
 */
public interface IMsgCodeView extends BaseView {
    void showMsgCodeResult(StatusResultInfo data);
}
