/*
 * Collects a new phone number or email, gets a verification code sent to it, and submits the pair
 * to bind it to the account. It serves both a first-time bind and step two of changing an existing
 * one. Four boolean extras read in getBundleExtras choose email mode when an email flag is set
 * without its phone counterpart, and phone mode otherwise; setData, the watchers, obtainCode,
 * submit and setToolbar all repeat that test. obtainCode sends the contact to VerifyCodePresenter,
 * and its showVerifyMessage callback starts a 60-second Timer that drives the resend label through
 * the main-thread Handler. submit sends contact and code to BindContactPresenter, and
 * showBindContactResult returns to MineSettingsAccountSecurityActivity on success.
 */
package com.belrilor.android.ui.activity.mine.settings;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.costant.VerifyCodeType;
import com.belrilor.android.data.bean.user.StatusResultInfo;
import com.belrilor.android.presenter.BindContactPresenter;
import com.belrilor.android.presenter.VerifyCodePresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.view.IBindContactView;
import com.belrilor.android.ui.view.IVerifyCodeView;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.lib.util.ValidationUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as the view for two presenters: IVerifyCodeView callbacks answer code requests and
 * IBindContactView callbacks answer the bind request.
 */
public class MineSettingsAccountSecurityBindPhoneOrEmailActivity extends ToolbarActivity implements IBindContactView, IVerifyCodeView {


    @BindView(R.id.mine_settings_bind_submit)
    TextView mSubmit;
    @BindView(R.id.mine_settings_bind_tv_obtain_code)
    TextView mObtainCode;
    @BindView(R.id.mine_settings_bind_code)
    EditText mVerifyCode;
    @BindView(R.id.mine_settings_bind_phone_or_email)
    EditText mBindPhoneOrEmail;

    //验证码
    private VerifyCodePresenter presenter;

    //发送绑定内容
    private BindContactPresenter bindPresenter;

    //计时器
    private Timer timer;

    /**
     * Seconds left on the resend label: showVerifyMessage sets it to totalSeconds and handler
     * lowers it by one per tick.
     */
    private int countdown;

    private final int totalSeconds = 60;
    //计时器监听
    private Handler handler = new Handler() {
        // The Handler is built with no Looper while the activity is constructed, so ticks posted
        // from the Timer thread are handled on the UI thread, where views may be touched. Starting
        // from 60, the first tick shows 59, and the tick that finds countdown at 1 calls
        // resetCountdown instead. The label therefore runs from 59 down to 1 and resets about 60
        // seconds after the code was sent.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (countdown > 1) {
                        countdown--;
                        mObtainCode.setText("重新获取(".concat(countdown + "").concat(")"));
                        // Disabling on every tick also undoes any re-enable by the contact watcher
                        // while the countdown runs.
                        setObtainCodeEnabled(false);
                    } else {
                        resetCountdown();
                    }
                    break;
            }
        }
    };

    //重置计时
    private void resetCountdown() {
        // With no running timer this does nothing, so the button and its R.string.km label are
        // restored only once, when a countdown ends.
        if (timer != null) {
            timer.cancel();
            timer = null;
            setObtainCodeEnabled(true);
            mObtainCode.setEnabled(true);
            mObtainCode.setText(getResources().getString(R.string.km));
        }
    }

    //判断输入是否合法手机号或者email
    private void updateObtainCodeState(CharSequence sequence) {
        // Both checks run on every edit, but only the one for the current mode counts; in phone
        // mode, for example with all four flags false, a valid email still leaves the button
        // disabled.
        boolean isPhone = ValidationUtils.isPhoneNumber(sequence.toString());
        boolean isEmail = ValidationUtils.isEmail(sequence.toString());

        // Email mode needs an email flag true and the matching phone flag false; every other
        // combination, including all flags false, falls to phone mode.
        if ((modifyBindEmail && !modifyBindPhone) || (bindEmail && !bindPhone)) {
            if (isEmail) {
                setObtainCodeEnabled(true);
            } else {
                setObtainCodeEnabled(false);
            }
        } else {
            if (isPhone) {
                setObtainCodeEnabled(true);
            } else {
                setObtainCodeEnabled(false);
            }
        }
    }

    //设置提交按钮是否可用
    private void setSubmitEnabled(boolean enabled) {
        // Clickable, enabled, background and text colour always change together, so the look
        // matches whether taps go through.
        if (enabled) {
            mSubmit.setTextColor(getResources().getColor(R.color.ka));
            mSubmit.setClickable(true);
            mSubmit.setEnabled(true);
            mSubmit.setBackgroundResource(R.drawable.av);
        } else {
            mSubmit.setClickable(false);
            mSubmit.setEnabled(false);
            mSubmit.setBackgroundResource(R.drawable.aw);
            mSubmit.setTextColor(getResources().getColor(R.color.kf));
        }
    }


    //判断输入是否合法
    private void addInputWatchers() {
        // Only afterTextChanged does work, so the obtain-code button is re-evaluated after each
        // edit of the contact field.
        mBindPhoneOrEmail.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void afterTextChanged(Editable editable) {
                MineSettingsAccountSecurityBindPhoneOrEmailActivity.this.updateObtainCodeState(editable);
            }
        });
        mVerifyCode.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Submit needs a well-formed code plus a contact valid for the current mode. It is
            // re-evaluated only when the code field changes, not when the contact changes; submit
            // validates both again before sending.
            public void afterTextChanged(Editable editable) {
                String code = editable.toString();
                String contact = mBindPhoneOrEmail.getText().toString();
                if (ValidationUtils.isVerifyCode(code)) {
                    boolean isPhone = ValidationUtils.isPhoneNumber(contact);
                    boolean isEmail = ValidationUtils.isEmail(contact);
                    if ((modifyBindEmail && !modifyBindPhone) || (bindEmail && !bindPhone)) {
                        if (isEmail) {
                            setSubmitEnabled(true);
                        } else {
                            setSubmitEnabled(false);
                        }
                    } else {
                        if (isPhone) {
                            setSubmitEnabled(true);
                        } else {
                            setSubmitEnabled(false);
                        }
                    }
                } else {
                    setSubmitEnabled(false);
                }

            }
        });
    }

    //获取验证码控件是否可用
    private void setObtainCodeEnabled(boolean enabled) {
        // Enabling and disabling both set clickable, enabled, colour and background, so the whole
        // state changes in one call.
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


    //用于区分是不是修改绑定手机或者绑定邮箱
    private boolean bindPhone = false;
    /**
     * All four default to false. getBundleExtras overwrites them from the launching intent, and a
     * missing key also reads as false.
     */
    private boolean bindEmail = false;
    private boolean modifyBindEmail = false;
    private boolean modifyBindPhone = false;

    @Override
    protected void setData() {
        //创建验证码请求提供者
        presenter = new VerifyCodePresenter(this, this);

        //创建绑定请求提供者
        bindPresenter = new BindContactPresenter(this, this);

        // Email mode gets an email keyboard and hint. The else-if needs an explicit phone flag, so
        // with all flags false neither branch runs and the field keeps the input type from its
        // layout.
        if (bindEmail && !bindPhone || (modifyBindEmail && !modifyBindPhone)) {
            mBindPhoneOrEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            mBindPhoneOrEmail.setHint(getResources().getString(R.string.n4));
        } else if (!bindEmail && bindPhone || !modifyBindEmail && modifyBindPhone) {
            mBindPhoneOrEmail.setInputType(InputType.TYPE_CLASS_PHONE);
            mBindPhoneOrEmail.setHint(getResources().getString(R.string.n5));
        }

        // The button starts disabled; the contact watcher enables it once the text validates for
        // the current mode.
        mObtainCode.setText(getResources().getString(R.string.km));
        setObtainCodeEnabled(false);
        addInputWatchers();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ih;
    }

    //获取验证码
    @OnClick(R.id.mine_settings_bind_tv_obtain_code)
    void obtainCode() {
        // Validates again at tap time. A contact that does not fit the mode only shows
        // R.string.sz. A valid one is sent with act=bindfield.
        String contact = mBindPhoneOrEmail.getText().toString();
        boolean isPhone = ValidationUtils.isPhoneNumber(contact);
        boolean isEmail = ValidationUtils.isEmail(contact);
        if ((modifyBindEmail && !modifyBindPhone) || (bindEmail && !bindPhone)) {
            if (!isEmail) {
                showAwesomeToast(R.string.sz);
            } else {
                // Disabling before the request stops repeat taps while it is pending; errorMsg and
                // successMsg set it enabled again.
                mObtainCode.setEnabled(false);
                Map<String, String> params = new HashMap<>();
                params.put("contact", contact);
                params.put("act", VerifyCodeType.bindfield.toString());
                presenter.verifyCode(params);
            }
        } else {
            if (!isPhone) {
                showAwesomeToast(R.string.sz);
            } else {
                mObtainCode.setEnabled(false);
                Map<String, String> params = new HashMap<>();
                params.put("contact", contact);
                params.put("act", VerifyCodeType.bindfield.toString());
                presenter.verifyCode(params);
            }
        }
    }


    //提交操作
    @OnClick(R.id.mine_settings_bind_submit)
    void submit() {
        // The contact is checked before the code, so a bad contact shows R.string.sz even if the
        // code is also bad. The bind request carries only contact and code, with no act value,
        // unlike obtainCode.
        String contact = mBindPhoneOrEmail.getText().toString();
        boolean isPhone = ValidationUtils.isPhoneNumber(contact);
        boolean isEmail = ValidationUtils.isEmail(contact);
        if ((modifyBindEmail && !modifyBindPhone) || (bindEmail && !bindPhone)) {
            if (!isEmail) {
                showAwesomeToast(R.string.sz);
            } else {
                String code = mVerifyCode.getText().toString();
                if (!ValidationUtils.isVerifyCode(code)) {
                    showAwesomeToast(R.string.tc);
                } else {
                    Map<String, String> params = new HashMap<>();
                    params.put("contact", contact);
                    params.put("code", code);
                    bindPresenter.bindContact(params);
                }
            }
        } else {
            if (!isPhone) {
                showAwesomeToast(R.string.sz);
            } else {
                String code = mVerifyCode.getText().toString();
                if (!ValidationUtils.isVerifyCode(code)) {
                    showAwesomeToast(R.string.tc);
                } else {
                    Map<String, String> params = new HashMap<>();
                    params.put("contact", contact);
                    params.put("code", code);
                    bindPresenter.bindContact(params);
                }
            }
        }
    }

    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.es);
        // Bind flags are tested before modify flags. A combination that matches no branch, such as
        // all four false, leaves the title unchanged.
        if (bindEmail && !bindPhone) {
            mTitle.setText(getResources().getString(R.string.n3));
        } else if (!bindEmail && bindPhone) {
            mTitle.setText(getResources().getString(R.string.n6));
        } else if (!modifyBindEmail && modifyBindPhone) {
            mTitle.setText("修改绑定手机号(2/2)");
        } else if (modifyBindEmail && !modifyBindPhone) {
            mTitle.setText("修改绑定邮箱(2/2)");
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
        // A null or empty message skips the toast, but the obtain-code button is still enabled
        // again so the user can retry.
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
    public void showVerifyResult(StatusResultInfo info) {
        // Compares status strings from the verify presenter; "1" and any unlisted value show
        // nothing, and "0" shows the same R.string.tc message that submit uses for a malformed
        // code.
        switch (info.getStatus()) {
            case "-3":
                showAwesomeToast(R.string.sw);
                break;
            case "0":
                showAwesomeToast(R.string.tc);
                break;
            case "1":

                break;
            default:
                break;
        }
    }


    @Override
    public void showVerifyMessage(String message) {

        // Only "1" starts the countdown. Any earlier Timer is cancelled first so two never tick at
        // once. countdown is then reset to 60, and ticks are scheduled every 1000 ms after a first
        // 1000 ms delay. Each tick posts what=1 to handler instead of touching views from the
        // Timer thread.
        switch (message) {
            case "1":
                //验证码已发送，开始倒计时
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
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
            case "-3":
                showAwesomeToast(R.string.sw);
                break;
            case "-2":
                showAwesomeToast(R.string.sy);
                break;
            default:
                break;

        }

    }

    @Override
    public void showBindContactResult(StatusResultInfo info) {
        // A null result is ignored. On "1" the returned user info is saved, a toast for the
        // current mode is shown, and 1000 ms later, through mSubmit's post queue, the account
        // security screen is opened.
        if (info != null) {
            switch (info.getStatus()) {
                case "0":
                    showAwesomeToast(R.string.tc);
                    break;
                case "1":
                    saveData(info.getUserinfo());
                    if (bindEmail && !bindPhone) {
                        showAwesomeToast(R.string.so);
                    } else if (!bindEmail && bindPhone) {
                        showAwesomeToast(R.string.sp);
                    } else if (!modifyBindEmail && modifyBindPhone) {
                        showAwesomeToast(R.string.st);
                    } else if (modifyBindEmail && !modifyBindPhone) {
                        showAwesomeToast(R.string.ss);
                    }
                    mSubmit.postDelayed(new Runnable() {
                        public void run() {
                            Intent intent = new Intent(MineSettingsAccountSecurityBindPhoneOrEmailActivity.this, MineSettingsAccountSecurityActivity.class);
                            ActivityTransitionUtil.startActivityWithAnim(MineSettingsAccountSecurityBindPhoneOrEmailActivity.this, intent);
                        }
                    }, 1000L);
                    break;
                case "-2":
                    showAwesomeToast(R.string.sv);
                    break;
                default:
                    break;
            }
        }

    }


    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // Bundle.getBoolean returns false for a missing key, so a caller can set just one flag, as
        // the modify screen does with Modify_Bind_Email or Modify_Bind_Phone.
        bindEmail = bundle.getBoolean("Bind_Email");
        bindPhone = bundle.getBoolean("Bind_Phone");
        modifyBindEmail = bundle.getBoolean("Modify_Bind_Email");
        modifyBindPhone = bundle.getBoolean("Modify_Bind_Phone");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops further ticks from being posted to handler after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


}
