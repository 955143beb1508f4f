/*
 * Lets a presenter hand the registration result, as user data, to the screen.
 */
package com.belrilor.android.ui.view;

import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.android.ui.base.BaseView;

/**
 * Description:用于处理注册接口的接口
 */
public interface IRegisterView extends BaseView {
    void showRegisterResult(UserResultInfo data);
}
