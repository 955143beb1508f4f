/*
 * Login screen contract; unlike the register and unbind callbacks, it receives the user data still
 * wrapped in a RequestResultInfo.
 */
package com.belrilor.android.ui.view;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.android.ui.base.BaseView;

/**
 * Description:用于处理登陆方法的接口
 */
public interface ILoginView extends BaseView {
    void showLoginResult(RequestResultInfo<UserResultInfo> data);
}
