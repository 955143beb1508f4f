/*
 * Lets a presenter report a code verification status, or a plain message string, to the screen.
 */
package com.belrilor.android.ui.view;

import com.belrilor.android.data.bean.user.StatusResultInfo;
import com.belrilor.android.ui.base.BaseView;

/**
 * Description:用于处理验证验证码的接口
 */
public interface IVerifyCodeView extends BaseView {
    void showVerifyResult(StatusResultInfo data);

    void showVerifyMessage(String message);
}
