/*
 * Entry login screen offering password login, registration and the user agreement, with the two
 * login buttons gated by a policy checkbox. initData reads an exit flag and a token-error flag
 * from preferences or the intent, plus an IM failure reason from the intent. Auto-login is tried
 * only when the user was not kicked out, no token error is set, the exit flag is off and the
 * failure reason is not "1". Auto-login copies the stored token and uid into AppConstant, sets the
 * IM session account and, when both are non-empty, hands them to IMManager. Before leaving for
 * another screen the activity registers itself with ActivityStackManager.
 */
package com.belrilor.android.ui.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.belrilor.android.costant.AppConstant;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.android.im.IMManager;
import com.belrilor.android.im.IMSession;
import com.belrilor.android.im.activity.WebViewActivity;
import com.belrilor.android.im.helper.LogoutHelper;
import com.belrilor.android.ui.base.BaseActivity;
import com.belrilor.android.ui.view.ILoginView;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.PrefsUtil;
import com.belrilor.android.widget.SmoothCheckBox;
import com.belrilor.android.widget.dialog.AndroidCommonDialog;
import com.belrilor.lib.util.ActivityStackManager;

public class LoginActivity extends BaseActivity implements ILoginView {

    @BindView(R.id.login_by_policy_check_box)
    SmoothCheckBox mPolicyCheckBox;

    @BindView(R.id.login_by_phone)
    TextView mLoginByPhone;

    @BindView(R.id.login_by_register)
    TextView mLoginByRegister;

    boolean exitFlag = false;//是否是退出状态

    /**
     * True if either the stored preference or the intent extra of the same name is set.
     */
    boolean tokenError = false;

    String imFailedReason = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.b_;
    }

    @Override
    protected void initData() {
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);

        // Starts checked, so the first togglePolicyCheck call unchecks the box and disables both
        // buttons.
        mPolicyCheckBox.setCheckedAnimated(true, false);

        exitFlag = PrefsUtil.getBoolean("exit_flag");

        tokenError = PrefsUtil.getBoolean("login_token_error", false) ||
                getIntent().getBooleanExtra("login_token_error", false);

        imFailedReason = getIntent().getStringExtra("login_im_failed");

        // checkKickedOut is evaluated first and always runs, so its dialog appears even though
        // auto-login is then skipped; reordering the condition would let the other flags suppress
        // the dialog.
        if (!checkKickedOut() && !tokenError && !exitFlag) {
            // A missing extra gives null, and "1".equals(null) is false, so auto-login still runs.
            if (!"1".equals(imFailedReason)) {
                // The returned flag is not used here; with no stored credentials the screen just
                // waits for input.
                autoLogin();
            }
        }
    }

    @OnClick({R.id.login_by_register, R.id.login_by_phone, R.id.login_by_policy_layout,
            R.id.login_by_policy_check_box, R.id.login_by_policy, R.id.login_by_policy2})
    public void click(View view) {
        switch (view.getId()) {
            // The row and the checkbox both toggle, and the checkbox's own click is routed here so
            // the state changes in one place.
            case R.id.login_by_policy_layout:
            case R.id.login_by_policy_check_box:
                togglePolicyCheck();
                break;

            case R.id.login_by_phone:
                gotoLoginByPwd();
                break;
            case R.id.login_by_register: {
                // Same stack registration as gotoLoginByPwd; the extra tells LoginByPhone to act
                // as registration.
                ActivityStackManager.getInstance().addActivity(this);
                Intent intent = new Intent(this, LoginByPhone.class);
                intent.putExtra("login_or_register", "flag_action_register");
                ActivityTransitionUtil.startActivityWithAnim(this, intent);
            }
            break;

            case R.id.login_by_policy: {
                Intent intent = new Intent(this , WebViewActivity.class);
                intent.putExtra("webview_url" , "http://static.app.example/register_agreement.html");
                ActivityTransitionUtil.startActivityWithAnim(this ,intent);
            }break;

            case R.id.login_by_policy2: {
                Intent intent = new Intent(this , WebViewActivity.class);
                intent.putExtra("webview_url" , "http://static.app.example/register_agreement.html");
                ActivityTransitionUtil.startActivityWithAnim(this ,intent);
            }break;
        }
    }

    private void togglePolicyCheck() {
        // Flip first, then every dependent setting reads isChecked back, so enabled, clickable,
        // selected and colour always match the box.
        boolean isChecked = !mPolicyCheckBox.isChecked();

        mPolicyCheckBox.setChecked(isChecked);
        mLoginByPhone.setEnabled(mPolicyCheckBox.isChecked());
        mLoginByPhone.setClickable(mPolicyCheckBox.isChecked());
        mLoginByPhone.setTextColor(getResources().getColor(mPolicyCheckBox.isChecked() ? R.color.ka : R.color.ki));

        mLoginByRegister.setEnabled(mPolicyCheckBox.isChecked());
        mLoginByRegister.setClickable(mPolicyCheckBox.isChecked());
        mLoginByRegister.setSelected(mPolicyCheckBox.isChecked());
        mLoginByRegister.setTextColor(getResources().getColor(mPolicyCheckBox.isChecked() ? R.color.hr : R.color.ht));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and passed to goBackWithoutAnim. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityTransitionUtil.goBackWithoutAnim(this);
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    private void gotoLoginByPwd() {
        // Registered with ActivityStackManager before LoginByPwd starts.
        ActivityStackManager.getInstance().addActivity(this);
        ActivityTransitionUtil.startActivityWithAnim(this, new Intent(this, LoginByPwd.class));
    }

    private boolean autoLogin() {
        // The AppConstant globals are overwritten even when the stored values are empty, and the
        // IM account is set before the emptiness check.
        AppConstant.deviceId = PrefsUtil.getString("token");
        AppConstant.currentUserId = PrefsUtil.getString("uid");

        IMSession.setAccount(AppConstant.currentUserId);

        // Both the token and the uid are needed; one without the other skips IM login.
        boolean autoLogin = !TextUtils.isEmpty(AppConstant.deviceId) && !TextUtils.isEmpty(AppConstant.currentUserId);

        if (autoLogin) {
            ActivityStackManager.getInstance().addActivity(this);
            loginIm();
        }

        return autoLogin;
    }

    private boolean checkKickedOut() {
        boolean kickedOut = false;

        // Only an intent with KICK_OUT true counts; any client type then returns true, which
        // blocks auto-login even when no dialog is shown.
        if (getIntent().getBooleanExtra("KICK_OUT", false)) {
            int clientType = NIMClient.getService(AuthService.class).getKickedClientType();
            switch (clientType) {
                // 被这几类客户端踢下线时不弹窗
                case 4:
                case 16:
                case 32:
                    break;
                default:

                    // Declared final so the listener below can cancel it.
                    final AndroidCommonDialog dialog = new AndroidCommonDialog(this);
                    dialog.setOnClickDialogListener(new AndroidCommonDialog.OnClickDialogListener() {
                        @Override
                        public void onAndroidCommonDialogSure() {
                            // Confirming clears local data and logs out before closing the dialog.
                            clearData();
                            LogoutHelper.logout();
                            dialog.cancel();
                        }

                        @Override
                        public void onAndroidCommonDialogCancel() {

                        }
                    });
                    dialog.show();
                    dialog.setSureColor(getResources().getColor(R.color.hr));
                    dialog.setTitleContentText("您的账号被踢出下线，请注意账号信息安全。");
                    dialog.setTitleText("下线通知");
                    // With the cancel area hidden, confirming is the only way to close the dialog.
                    dialog.setCancelLayoutVisibility(View.GONE);
                    break;
            }

            kickedOut = true;
        }

        return kickedOut;
    }

    private void loginIm() {
        // Passes the uid and token just loaded into AppConstant, plus this screen's toast.
        IMManager.getInstance().logoutAndRestart(this, AppConstant.currentUserId, AppConstant.deviceId, mToast);
    }


    @Override
    public void showLoginResult(RequestResultInfo<UserResultInfo> result) {
    }
}
