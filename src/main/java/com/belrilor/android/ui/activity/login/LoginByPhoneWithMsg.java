/*
 * Drives the SMS-code step for phone login, registration and phone binding. The launching intent
 * fixes the phone, the area code and an action string. That action picks the submit button label,
 * the act value sent with a code request, and which submit method a click runs. A java.util.Timer
 * posts a what=1 message each second to the main-thread handler, which counts a 60-second resend
 * lock down on the obtain button; the lock starts when the screen opens and again after a
 * successful code request. A text watcher allows submitting only while the code passes
 * ValidationUtils, and a register reply stores the new account and token before logging into IM.
 */
package com.belrilor.android.ui.activity.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.costant.VerifyCodeType;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.user.StatusResultInfo;
import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.android.http.security.RsaCipher;
import com.belrilor.android.im.IMSession;
import com.belrilor.android.presenter.MsgCodePresenter;
import com.belrilor.android.presenter.RegisterPresenter;
import com.belrilor.android.ui.view.IMsgCodeView;
import com.belrilor.android.ui.view.IRegisterView;
import com.belrilor.android.util.PrefsUtil;
import com.belrilor.lib.net.NetUtil;
import com.belrilor.lib.util.ActivityStack;
import com.belrilor.lib.util.ValidationUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class LoginByPhoneWithMsg extends LoginBaseActivity implements IMsgCodeView, IRegisterView {

    private String phone;
    private String areaCode;
    /**
     * Only ever used as the argument of a string literal's equals, so a null from a missing extra
     * just matches no action branch.
     */
    private String action = "";

    /**
     * Non-null only while a countdown runs: startCountdown creates it when it is null, and the
     * last handler tick or onDestroy cancels and nulls it.
     */
    private Timer timer;
    private int countdown;
    private final int countdownSeconds = 60;

    private MsgCodePresenter sendCodePresenter;
    private RegisterPresenter registerPresenter;

    @BindView(R.id.login_by_phone_with_msg_des)
    TextView mDes;
    @BindView(R.id.login_by_phone_with_msg_login)
    TextView mLoginOrRegister;
    @BindView(R.id.login_by_phone_with_msg_obtain)
    TextView mObtain;
    @BindView(R.id.login_by_phone_with_msg_code)
    EditText mCode;

    @Override
    public void finish() {
        // Removes tick messages already queued; the timer itself is cancelled in onDestroy.
        if (handler != null) {
            handler.removeMessages(1);
        }
        super.finish();
    }

    // Counts the resend countdown down once per timer tick
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Trace from 60: the first tick shows 59s and later ticks step down to 1s. The
                    // tick that finds countdown at 1 cancels the timer, clears the description and
                    // unlocks the obtain button.
                    if (countdown > 1) {
                        countdown--;
                        updateObtainButton(true, countdown);
                    } else {
                        // With the timer already nulled, a late tick still in the queue does
                        // nothing.
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                            mDes.setText("");
                            updateObtainButton(false, 0);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        phone = extras.getString("login_by_phone_number");
        areaCode = extras.getString("login_by_phone_area_code");
        action = extras.getString("login_or_register");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.hi;
    }

    /**
     * Stops the timer thread so it no longer posts ticks for a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        mTitle.setText("返回");
    }

    @Override
    protected void setData() {
        super.setData();
        // The back key in onKeyDown removes this entry again.
        ActivityStack.getInstance().addActivity(this);
        sendCodePresenter = new MsgCodePresenter(this, this);
        // Order matters: the obtain button is drawn idle and the submit button disabled first.
        // Then startCountdown's immediate tick, handled after setData returns, locks the obtain
        // button at 59s.
        updateObtainButton(false, 0);
        setLoginButtonEnabled(false);
        watchCodeInput();
        startCountdown();

        // Login and register share the login label and bind gets the bind label; any other action
        // keeps the layout's text.
        if ("flag_action_login".equals(action)) {
            mLoginOrRegister.setText("登录");
        } else if ("flag_action_bind_phone".equals(action)) {
            mLoginOrRegister.setText("绑定");
        } else if ("flag_action_register".equals(action)) {
            mLoginOrRegister.setText("登录");
        }
        mCode.setFocusable(true);
        mCode.setFocusableInTouchMode(true);
        mCode.requestFocus();
    }

    private void submitBindPhone() {
        String code = mCode.getText().toString();
        // Checks run empty, then format, then network, so only the first failure is toasted;
        // submitLogin and submitRegister use the same order.
        if (TextUtils.isEmpty(code)) {
            showAwesomeToast("验证码不能为空");
        } else if (!ValidationUtils.isVerifyCode(code)) {
            showAwesomeToast("请输入6位数验证码");
        } else if (!NetUtil.getInstance().isNetworkAvailable(this)) {
            showAwesomeToast("没有网络");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("contact", phone);
            params.put("code", code);
        }
    }


    /**
     * true locks the button and shows the seconds left, e.g. 42 yields the resend text with (42s);
     * false unlocks it with the get-code text and ignores downSeconds. The null check covers the
     * field being cleared by the binding's unbind.
     */
    private void updateObtainButton(boolean isBeginCount, int downSeconds) {
        if (mObtain != null) {
            if (isBeginCount) {
                mObtain.setClickable(false);
                mObtain.setEnabled(false);
                mObtain.setText("重新获取" + "(" + downSeconds + "s)");
                mObtain.setTextColor(getResources().getColor(R.color.in));
            } else {
                mObtain.setClickable(true);
                mObtain.setEnabled(true);
                mObtain.setTextColor(getResources().getColor(R.color.hr));
                mObtain.setText("获取验证码");
            }
        }
    }

    private void requestCode() {
        // Only the phone is checked; a null areaCode is still put into the map.
        if (TextUtils.isEmpty(phone)) {
            showAwesomeToast("手机号码不能为空");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("phone", phone);
            params.put("country_code", areaCode);

            // Whole Unix seconds as text, e.g. 12,345,678 ms becomes 12345, which is then
            // RSA-encrypted with the embedded public key to form captchaKey.
            String timestamp = String.valueOf((System.currentTimeMillis()) / 1000);
            params.put("captchaKey", RsaCipher.encrypt(timestamp,
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDcHO6e1+yenNAfTpt+3IW7IsWhAIBggxfBLH/el5XJaKT8R7BzNF+66mcYUfzRj2IPXajqzu34IZR8Fi0LoJhIk4/pqvfGgYSRsHWAqxhmAwQamfSBQsG3PZnEKwQp8StK7JprqIdQPQK0y5ROK04skqqdToRv61YgKRCsDv93CwIDAQAB"));

            // An action outside the three known ones sends no act key.
            if ("flag_action_login".equals(action)) {
                params.put("act", VerifyCodeType.login.toString());
            } else if ("flag_action_bind_phone".equals(action)) {
                params.put("act", VerifyCodeType.bindfield.toString());
            } else if ("flag_action_register".equals(action)) {
                params.put("act", VerifyCodeType.register.toString());
            }
            // The countdown is not restarted here; showMsgCodeResult restarts it only on a reply
            // with status 1.
            sendCodePresenter.sendMsgCode(params);
        }
    }

    @Override
    public void showMsgCodeResult(StatusResultInfo result) {
        // A null result or any other status leaves the obtain button unlocked for another try.
        if (result != null && "1".equals(result.getStatus())) {
            startCountdown();
        }
    }

    /**
     * setClickable and setEnabled both follow the flag, along with the background and text colour,
     * so a disabled button ignores taps.
     */
    private void setLoginButtonEnabled(boolean isEnabled) {
        if (isEnabled) {
            mLoginOrRegister.setBackgroundResource(R.drawable.av);
            mLoginOrRegister.setTextColor(getResources().getColor(R.color.ka));
            mLoginOrRegister.setClickable(true);
            mLoginOrRegister.setEnabled(true);
        } else {
            mLoginOrRegister.setBackgroundResource(R.drawable.b3);
            mLoginOrRegister.setTextColor(getResources().getColor(R.color.ki));
            mLoginOrRegister.setClickable(false);
            mLoginOrRegister.setEnabled(false);
        }
    }

    private void submitLogin() {
        String code = mCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showAwesomeToast("验证码不能为空");
        } else if (!ValidationUtils.isVerifyCode(code)) {
            showAwesomeToast("请输入6位数验证码");
        } else if (!NetUtil.getInstance().isNetworkAvailable(this)) {
            showAwesomeToast("没有网络");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("country_code", areaCode);
            params.put("phone", phone);
            params.put("code", code);
            // country_code, phone and code go to the presenter inherited from LoginBaseActivity.
            presenter.login(params);
        }
    }

    private void submitRegister() {
        String code = mCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showAwesomeToast("验证码不能为空");
        } else if (!ValidationUtils.isVerifyCode(code)) {
            showAwesomeToast("请输入6位数验证码");
        } else if (!NetUtil.getInstance().isNetworkAvailable(this)) {
            showAwesomeToast("没有网络");
        } else {
            // Created on the first register submit that passes all checks and reused afterwards;
            // its success arrives in showRegisterResult.
            if (registerPresenter == null) {
                registerPresenter = new RegisterPresenter(this, this);
            }
            Map<String, String> params = new HashMap<>();
            params.put("country_code", areaCode);
            params.put("phone", phone);
            params.put("code", code);
            registerPresenter.register(params);
        }
    }

    private void startCountdown() {
        // The timer is created and countdown reset to 60 only when no timer exists.
        if (timer == null) {
            timer = new Timer();
            countdown = countdownSeconds;
        }
        // TimerTask.run executes on the Timer's own thread, so it only posts a message and leaves
        // view work to the handler. Delay 0 makes the first tick immediate, then one follows every
        // 1000 ms.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = 1;
                handler.sendMessage(message);
            }
        }, 0, 1000);
        // Shown as the countdown starts; the final handler tick clears it.
        mDes.setText("我们已经给手机号码 \n" + phone + "发送了一个6位数验证码");
    }

    @Override
    public void showRegisterResult(UserResultInfo result) {
        // The uid fills both the current-user and account ids and is handed to the IM session. The
        // token goes to AppConfig.deviceId and to preferences under token before loginIm(false)
        // runs.
        AppConfig.currentUserId = result.getUid();
        AppConfig.accountId = result.getUid();
        IMSession.setAccount(AppConfig.accountId);
        AppConfig.deviceId = result.getToken();
        PrefsUtil.putString("token", result.getToken());
        loginIm(false);
    }

    private void watchCodeInput() {
        mCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String code = editable.toString();
                if (ValidationUtils.isVerifyCode(code)) {
                    setLoginButtonEnabled(true);
                } else {
                    setLoginButtonEnabled(false);
                }
            }
        });
    }

    @Override
    public void errorMsg(String code, String message) {
        super.errorMsg(code, message);
        // Whatever the code, the server message is toasted after the base class has handled the
        // error.
        if ("2005".equals(code)) {
            showAwesomeToast(message);
        } else {
            showAwesomeToast(message);
        }
    }

    @OnClick({R.id.toolbar_layout_left, R.id.toolbar_back, R.id.login_by_phone_with_msg_login, R.id.login_by_phone_with_msg_obtain})
    public void click(View view) {
        // Toolbar left and back both finish; the submit button dispatches on action, and an
        // unknown action makes it do nothing.
        switch (view.getId()) {
            case R.id.toolbar_layout_left:
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.login_by_phone_with_msg_obtain:
                requestCode();
                break;
            case R.id.login_by_phone_with_msg_login:
                if ("flag_action_login".equals(action)) {
                    submitLogin();
                } else if ("flag_action_bind_phone".equals(action)) {
                    submitBindPhone();
                } else if ("flag_action_register".equals(action)) {
                    submitRegister();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the hardware back key removes this activity from the shared stack; leaving through
        // finish does not touch it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityStack.getInstance().removeActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
