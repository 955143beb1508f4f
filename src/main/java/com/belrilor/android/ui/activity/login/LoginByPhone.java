/*
 * Phone-number entry step shared by login, phone binding and registration, where the action extra
 * decides which kind of SMS code is requested. The user types a number, can pick a country in the
 * area-code screen, and taps next. That sends the number, the country and an encrypted timestamp
 * through MsgCodePresenter. When the presenter reports status "1", the number, country and action
 * are passed on to LoginByPhoneWithMsg. The screen pushes itself onto ActivityStack in setData and
 * removes itself on toolbar back, on the back key and on destroy.
 */
package com.belrilor.android.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.costant.VerifyCodeType;
import com.belrilor.android.data.bean.user.StatusResultInfo;
import com.belrilor.android.http.security.RsaCipher;
import com.belrilor.android.presenter.MsgCodePresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.view.IMsgCodeView;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.widget.indexbar.bean.AreaCodeBean;
import com.belrilor.lib.util.ActivityStack;

import java.util.HashMap;
import java.util.Map;

public class LoginByPhone extends ToolbarActivity implements IMsgCodeView {

    @BindView(R.id.login_by_phone_area_code_layout)
    LinearLayout mAreaCodeLayout;
    @BindView(R.id.login_by_phone_input)
    EditText mPhone;
    @BindView(R.id.login_by_phone_del)
    ImageView mDel;
    @BindView(R.id.login_by_phone_area_code)
    TextView mAreaCode;
    @BindView(R.id.login_by_phone_next)
    TextView mLogin;
    @BindView(R.id.login_by_phone_sub_title)
    TextView mSubTitle;
    /**
     * Set from the login_or_register extra. A value that matches none of the three flags sends no
     * act parameter.
     */
    private String loginAction = "";
    /**
     * ISO two-letter country code sent as country_code; it changes only when the area-code screen
     * returns a pick.
     */
    private String areaCode = "cn";

    private MsgCodePresenter presenter;

    private void requestVerifyCode() {
        String phone = mPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showAwesomeToast("手机号码不能为空");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("country_code", areaCode);
            params.put("phone", phone);
            // captchaKey is the current time in whole seconds, encrypted with RsaCipher using the
            // embedded string. For example, 12345678 ms becomes 12345.
            params.put("captchaKey", RsaCipher.encrypt(String.valueOf(System.currentTimeMillis() / 1000),
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDcHO6e1+yenNAfTpt+3IW7IsWhAIBggxfBLH/el5XJaKT8R7BzNF+66mcYUfzRj2IPXajqzu34IZR8Fi0LoJhIk4/pqvfGgYSRsHWAqxhmAwQamfSBQsG3PZnEKwQp8StK7JprqIdQPQK0y5ROK04skqqdToRv61YgKRCsDv93CwIDAQAB"));
            if ("flag_action_login".equals(loginAction)) {
                params.put("act", VerifyCodeType.login.toString());
            } else if ("flag_action_bind_phone".equals(loginAction)) {
                params.put("act", VerifyCodeType.bindfield.toString());
            } else if ("flag_action_register".equals(loginAction)) {
                params.put("act", VerifyCodeType.register.toString());
            }
            // Only the request is sent here; moving on to the next screen waits for
            // showMsgCodeResult.
            presenter.sendMsgCode(params);
        }
    }

    @Override
    protected void setToolbar() {
        mTitle.setTextColor(getResources().getColor(R.color.in));
        mTitle.setText("返回");
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        loginAction = extras.getString("login_or_register");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.hh;
    }

    @Override
    protected void setData() {
        // Pushing here pairs with the removals in the back handlers and in onDestroy.
        ActivityStack.getInstance().push(this);
        //默认设置登录按钮不可点击
        setLoginEnabled(false);
        //设置手机号码输入框的监听
        initPhoneWatcher();
        //获取焦点
        mPhone.setFocusable(true);
        mPhone.setFocusableInTouchMode(true);
        mPhone.requestFocus();
        // requestVerifyCode relies on this presenter, and it exists before next can become
        // clickable, since that needs typed text.
        presenter = new MsgCodePresenter(this, this);
    }

    /**
     * 设置登录按钮状态
     */
    private void setLoginEnabled(boolean enabled) {
        // Clickability, background and text color change together, so the next button looks
        // disabled whenever it ignores taps.
        mLogin.setClickable(enabled);
        mLogin.setBackgroundResource(enabled ? R.drawable.av : R.drawable.aw);
        mLogin.setTextColor(getResources().getColor(enabled ? R.color.ka : R.color.kj));
    }

    /**
     * 跳转短信登陆
     */
    private void goToMsgLogin() {
        String phone = mPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showAwesomeToast("手机号码不能为空");
        } else {
            Intent msgLoginIntent = new Intent(this, LoginByPhoneWithMsg.class);
            msgLoginIntent.putExtra("login_by_phone_number", phone);
            msgLoginIntent.putExtra("login_by_phone_area_code", areaCode);
            msgLoginIntent.putExtra("login_or_register", loginAction);
            ActivityTransitionUtil.startActivityWithAnim(this, msgLoginIntent);
        }
    }

    private void initPhoneWatcher() {
        mPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text shows the clear icon and enables next. Only emptiness is
                // checked here, not the number's format.
                if (!TextUtils.isEmpty(s.toString())) {
                    mDel.setVisibility(View.VISIBLE);
                    setLoginEnabled(true);
                } else {
                    mDel.setVisibility(View.GONE);
                    setLoginEnabled(false);
                }
            }
        });
    }

    @Override
    public void showMsgCodeResult(StatusResultInfo otpResultInfo) {
        // Only a non-null result with status "1" moves on; any other status stays on this screen.
        if (null != otpResultInfo && "1".equals(otpResultInfo.getStatus())) {
            // goToMsgLogin reads the box again, so an edit made while the request was in flight is
            // what gets passed on.
            goToMsgLogin();
        }
    }

    @OnClick({R.id.login_by_phone_area_code_layout, R.id.login_by_phone_next, R.id.login_by_phone_del, R.id.toolbar_back, R.id.toolbar_layout_left})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.login_by_phone_area_code_layout: {
                Intent intent = new Intent(this, LoginAreaCodeActivity.class);
                // onActivityResult checks request code 1 to recognize the area-code pick.
                ActivityTransitionUtil.startActivityForResultWithAnim(this, intent, 1);
            }
            break;
            case R.id.toolbar_back:
            case R.id.toolbar_layout_left: {
                // Removing before finish keeps ActivityStack from holding this screen after it
                // closes.
                ActivityStack.getInstance().remove(this);
                finish();
            }
            break;
            case R.id.login_by_phone_next: {
                requestVerifyCode();
            }
            break;
            case R.id.login_by_phone_del: {
                // Clearing the text fires the watcher, which hides this icon and disables next.
                mPhone.setText("");
            }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // The picked bean is read under the class's simple name, the same key
                // LoginAreaCodeBaseActivity uses when it returns a pick. The ISO code is always
                // taken, while the shown dial code is replaced only when it is non-empty.
                AreaCodeBean bean = data.getParcelableExtra(AreaCodeBean.class.getSimpleName());
                String dial_code = bean.getDialCode();
                areaCode = bean.getIso2();
                if (!TextUtils.isEmpty(dial_code)) {
                    mAreaCode.setText(dial_code);
                }
            }
        }
    }

    /**
     * 防止Activity未被移除
     */
    @Override
    protected void onDestroy() {
        // Removal runs before super.onDestroy and covers closes that skip the back paths.
        ActivityStack.getInstance().remove(this);
        super.onDestroy();
    }

    /**
     * 防止Activity未被移除
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key removes this screen from the stack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityStack.getInstance().remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void errorMsg(String resultCode, String msg) {
        // Base error handling runs first, then the server message is shown as a toast.
        super.errorMsg(resultCode, msg);
        if ("2005".equals(resultCode)) {
            showAwesomeToast(msg);
        } else {
            showAwesomeToast(msg);
        }
    }
}
