/*
 * Shared login base that turns a successful login response into session state and then signs in to
 * the IM service. showLoginResult stores the user id, account id and token in AppConfig and
 * preferences via saveLoginInfo, then calls loginIm. loginIm reads those same AppConfig fields, so
 * the save must come first. A response with no data does nothing.
 */
package com.belrilor.android.ui.activity.login;

import com.iveryone.app.android.R;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.android.im.IMManager;
import com.belrilor.android.im.IMSession;
import com.belrilor.android.presenter.LoginPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.view.ILoginView;
import com.belrilor.android.util.PrefsUtil;
import com.belrilor.lib.util.ActivityStack;

public abstract class LoginBaseActivity extends ToolbarActivity implements ILoginView {
    protected LoginPresenter presenter;

    @Override
    public void showLoginResult(RequestResultInfo<UserResultInfo> info) {
        UserResultInfo loginResultInfo = info.getData();
        if (loginResultInfo != null) {
            saveLoginInfo(loginResultInfo);
            loginIm(false);
        }
    }

    /**
     * 保存用户信息
     */
    protected void saveLoginInfo(UserResultInfo loginResultInfo) {
        if (null != loginResultInfo) {
            AppConfig.currentUserId = loginResultInfo.getUid();
            // The account id is the same uid as the user id, and it is also handed to IMSession.
            AppConfig.accountId = loginResultInfo.getUid();
            IMSession.setAccount(AppConfig.accountId);
            // The login token also serves as deviceId and is saved under the "token" key.
            AppConfig.deviceId = loginResultInfo.getToken();
            PrefsUtil.putString("token", loginResultInfo.getToken());
            saveData(loginResultInfo.getUserinfo());
        }
    }

    /**
     * 登录IM服务
     */
    protected void loginIm(boolean logoutFirst) {
        IMManager.getInstance().logoutAndRestart(this, AppConfig.currentUserId, AppConfig.deviceId, mToast, logoutFirst);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().remove(this);
    }

    @Override
    protected void setToolbar() {
        mTitle.setTextColor(getResources().getColor(R.color.in));
    }

    @Override
    protected void setData() {
        // The presenter is created only when none exists, so a subclass may install its own
        // beforehand.
        if (null == presenter) {
            presenter = new LoginPresenter(this, this);
        }
    }
}
