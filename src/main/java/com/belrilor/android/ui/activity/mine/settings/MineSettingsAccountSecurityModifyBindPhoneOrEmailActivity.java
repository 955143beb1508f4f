/*
 * Runs step one of changing a bound phone number or email: a code is sent to the currently bound
 * contact and must be confirmed before the new contact is entered. getBundleExtras reads the mode
 * flags and the current contact from a UserBindInfo parcelable. setData shows that contact and
 * enables code requests at once. obtainCode asks VerifyCodePresenter for a code with
 * act=checkbind, and showVerifyMessage drives a 60-second Timer and Handler countdown. next sends
 * the typed code, and a "1" status in showVerifyResult opens
 * MineSettingsAccountSecurityBindPhoneOrEmailActivity with the matching Modify_Bind_* flag for
 * step two.
 */
package com.belrilor.android.ui.activity.mine.settings;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.costant.VerifyCodeType;
import com.belrilor.android.data.bean.user.StatusResultInfo;
import com.belrilor.android.data.bean.user.UserBindInfo;
import com.belrilor.android.presenter.VerifyCodePresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.view.IVerifyCodeView;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.lib.util.ValidationUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MineSettingsAccountSecurityModifyBindPhoneOrEmailActivity extends ToolbarActivity implements IVerifyCodeView {


    @BindView(R.id.mine_settings_modify_bind_tv_current_phone_or_email)
    TextView mCurrentPhoneOrEmail;
    @BindView(R.id.mine_settings_modify_bind_tv_current_num_des)
    TextView mCurrentPhoneOrEmailDes;
    @BindView(R.id.mine_settings_modify_bind_next)
    TextView mNext;
    @BindView(R.id.mine_settings_modify_bind_tv_obtain_code)
    TextView mObtainCode;
    @BindView(R.id.mine_settings_modify_bind_code)
    EditText mVerifyCode;

    //这部分用于区分是不是修改绑定邮箱
    private boolean modifyBindEmail = false;
    //这部分用于区分是不是修改绑定手机号
    private boolean modifyBindPhone = false;
    /**
     * Holds the parcelable passed in; only its bind value is used, and it is copied to bindValue.
     */
    private UserBindInfo userBindInfo;
    private VerifyCodePresenter presenter;
    private Timer timer;
    private int countdown;
    private final int totalSeconds = 60;
    /**
     * Handles ticks on the thread that built the activity. From 60, the label counts 59 down to 1,
     * and the next tick calls resetCountdown, so the button returns about 60 seconds after the
     * code was sent.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (countdown > 1) {
                        countdown--;
                        mObtainCode.setText("重新获取(".concat(countdown + "").concat(")"));
                        setObtainCodeEnabled(false);
                    } else {
                        resetCountdown();
                    }
                    break;
            }
        }
    };

    //关闭计时
    private void resetCountdown() {
        // With no running timer, this leaves the button and label unchanged.
        if (timer != null) {
            timer.cancel();
            timer = null;
            setObtainCodeEnabled(true);
            mObtainCode.setEnabled(true);
            mObtainCode.setText(getResources().getString(R.string.km));
        }
    }

    //设置获取验证码是否可用
    private void setObtainCodeEnabled(boolean enabled) {
        if (enabled) {
            mObtainCode.setTextColor(getResources().getColor(R.color.ka));
            mObtainCode.setClickable(true);
            mObtainCode.setEnabled(true);
            mObtainCode.setBackgroundResource(R.drawable.av);

        } else {
            mObtainCode.setClickable(false);
            mObtainCode.setEnabled(false);
            mObtainCode.setTextColor(Color.parseColor("#999999"));
            mObtainCode.setBackgroundResource(R.drawable.bi);
        }
    }

    //判断下一步是否可用
    private void addVerifyCodeWatcher() {
        mVerifyCode.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Only the code format is checked because the contact is fixed; next() checks the
            // format again before sending.
            public void afterTextChanged(Editable editable) {
                String code = editable.toString();
                if (ValidationUtils.isVerifyCode(code)) {
                    mNext.setEnabled(true);
                    mNext.setClickable(true);
                    mNext.setBackgroundResource(R.drawable.av);
                    mNext.setTextColor(getResources().getColor(R.color.ka));
                } else {
                    mNext.setEnabled(false);
                    mNext.setClickable(false);
                    mNext.setBackgroundResource(R.drawable.aw);
                    mNext.setTextColor(getResources().getColor(R.color.kf));
                }
            }
        });
    }

    @Override
    public void showVerifyResult(StatusResultInfo info) {
        // showVerifyResult is the only callback here that moves on to step two, and it does so
        // only on "1".
        switch (info.getStatus()) {
            case "-3":
                showAwesomeToast(R.string.sw);
                break;
            case "0":
                showAwesomeToast(R.string.tc);
                break;
            case "1":
                //跳转到绑定页面
                Intent intent = new Intent(this, MineSettingsAccountSecurityBindPhoneOrEmailActivity.class);
                // Exactly one modify flag is forwarded. If both or neither were set, the bind
                // screen receives no flag and falls to its phone mode.
                if (modifyBindEmail && !modifyBindPhone) {
                    intent.putExtra("Modify_Bind_Email", true);
                } else if (!modifyBindEmail && modifyBindPhone) {
                    intent.putExtra("Modify_Bind_Phone", true);
                }
                ActivityTransitionUtil.startActivityWithAnim(this, intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void showVerifyMessage(String message) {
        switch (message) {
            case "-3":
                showAwesomeToast(R.string.sw);
                break;
            case "-2":
                showAwesomeToast(R.string.sy);
                break;
            case "1":
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                // Drops ticks the previous timer already queued, so they cannot lower the fresh
                // countdown.
                handler.removeMessages(1);
                countdown = totalSeconds;
                timer.schedule(new TimerTask() {
                    public void run() {
                        Message message = Message.obtain();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                }, 1000L, 1000L);
                showAwesomeToast(R.string.sn);
                break;
            default:
                break;

        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void errorMsg(String msg) {
        // A null or empty message skips the toast, but the button is still enabled again so
        // another code can be requested.
        if (!TextUtils.isEmpty(msg)) {
            showAwesomeToast(msg);
        }
        mObtainCode.setEnabled(true);
    }

    @Override
    public void successMsg() {
        mObtainCode.setEnabled(true);
    }


    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        modifyBindPhone = bundle.getBoolean("Modify_Bind_Phone");
        modifyBindEmail = bundle.getBoolean("Modify_Bind_Email");
        // The extra key is the UserBindInfo simple class name, so the sender must use the same
        // key. If the parcelable is absent, bindValue stays null and null is both shown and sent
        // as the contact.
        userBindInfo = bundle.getParcelable(UserBindInfo.class.getSimpleName());
        if (userBindInfo != null) {
            bindValue = userBindInfo.getBind_value();
        }

    }

    /**
     * Set only in getBundleExtras, which has to run before setData shows it and before obtainCode
     * or next send it.
     */
    private String bindValue;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ii;
    }

    @Override
    protected void setData() {

        // When both or neither flag is set, neither branch runs and the title and description stay
        // unchanged.
        if (modifyBindEmail && !modifyBindPhone) {
            mTitle.setText("修改绑定邮箱(1/2)");
            mCurrentPhoneOrEmailDes.setText(getResources().getString(R.string.nh));
        } else if (!modifyBindEmail && modifyBindPhone) {
            mTitle.setText("修改绑定手机号(1/2)");
            mCurrentPhoneOrEmailDes.setText(getResources().getString(R.string.ni));
        }

        mCurrentPhoneOrEmail.setText(bindValue);
        // Enabled from the start because the contact is already known rather than typed.
        setObtainCodeEnabled(true);
        mObtainCode.setText("获取验证码");

        presenter = new VerifyCodePresenter(this, this);
        addVerifyCodeWatcher();
    }


    //获取验证码
    @OnClick(R.id.mine_settings_modify_bind_tv_obtain_code)
    void obtainCode() {

        // Disabled before the request; errorMsg or successMsg enables it again, and a successful
        // send starts the countdown, which disables it on every tick.
        mObtainCode.setEnabled(false);
        Map<String, String> params = new HashMap<>();
        params.put("contact", bindValue);
        params.put("act", VerifyCodeType.checkbind.toString());
        presenter.verifyCode(params);
    }

    //下一步
    @OnClick(R.id.mine_settings_modify_bind_next)
    void next() {

        // Besides the contact and act, this request carries the typed code and goes through
        // sendVerifyCode rather than verifyCode.
        String code = mVerifyCode.getText().toString();
        if (!ValidationUtils.isVerifyCode(code)) {
            showAwesomeToast(R.string.tc);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("contact", bindValue);
            params.put("code", code);
            params.put("act", VerifyCodeType.checkbind.toString());
            presenter.sendVerifyCode(params);
        }
    }

    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.es);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the Timer from posting ticks to handler after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
