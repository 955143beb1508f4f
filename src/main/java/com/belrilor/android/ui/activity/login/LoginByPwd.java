/*
 * Logs a user in with phone and password, with a country picker and a link to SMS login. Watchers
 * on both fields keep the login button clickable only while both hold text, and show the clear
 * icon while the phone field has text. Picking a country in LoginAreaCodeActivity returns through
 * onActivityResult, which shows the dial code and keeps the ISO code. submitLogin sends phone,
 * password and that ISO code as country_code to the presenter inherited from LoginBaseActivity.
 */
package com.belrilor.android.ui.activity.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.widget.indexbar.bean.AreaCodeBean;
import com.belrilor.lib.net.NetUtil;
import com.belrilor.lib.util.ActivityStack;

import java.util.HashMap;
import java.util.Map;

public class LoginByPwd extends LoginBaseActivity {


    /**
     * Starts as cn until a country is picked; this is what goes out as country_code, while the
     * label on screen shows the dial code.
     */
    private String countryIso = "cn";

    @BindView(R.id.login_by_pwd_password)
    EditText mPassword;
    @BindView(R.id.login_by_pwd_del)
    ImageView mDel;
    @BindView(R.id.login_by_pwd_input)
    EditText mPhone;
    @BindView(R.id.login_by_pwd_area_code)
    TextView mAreaCode;
    @BindView(R.id.login_by_pwd_login)
    TextView mLogin;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.hj;
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        mTitle.setText("返回");
    }

    @Override
    protected void setData() {
        super.setData();
        ActivityStack.getInstance().addActivity(this);
        setLoginButtonEnabled(false);
        // Watchers are attached after the button is disabled, and focus then goes to the phone
        // field.
        bindTextWatchers();
        mPhone.setFocusable(true);
        mPhone.setFocusableInTouchMode(true);
        mPhone.requestFocus();
    }


    @OnClick({R.id.login_by_phone, R.id.login_by_pwd_login, R.id.login_by_pwd_area_code_layout, R.id.login_by_pwd_del})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.login_by_phone:
                Intent intent = new Intent(LoginByPwd.this, LoginByPhone.class);
                // The same extra key and value that LoginByPhoneWithMsg reads as its action to
                // pick the login path.
                intent.putExtra("login_or_register", "flag_action_login");
                ActivityTransitionUtil.startActivityWithAnim(this, intent);
                break;
            case R.id.login_by_pwd_area_code_layout:
                Intent intentAreaCode = new Intent(LoginByPwd.this, LoginAreaCodeActivity.class);
                // Request code 1 is the one onActivityResult checks for.
                ActivityTransitionUtil.startActivityForResultWithAnim(this, intentAreaCode, 1);
                break;
            case R.id.login_by_pwd_login:
                submitLogin();
                break;
            case R.id.login_by_pwd_del:
                // Emptying the text fires the phone watcher, which hides this icon and disables
                // login.
                mPhone.setText("");
                break;
        }
    }

    private void submitLogin() {
        String phone = mPhone.getText().toString();
        String password = mPassword.getText().toString();
        // Only the network is checked here; emptiness is left to the watchers that gate the
        // button, and no format check is made.
        if (!NetUtil.getInstance().isNetworkAvailable(this)) {
            showAwesomeToast("没有网络");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("password", password);
            params.put("phone", phone);
            params.put("country_code", countryIso);
            presenter.login(params);
        }
    }

    private void bindTextWatchers() {
        mPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each watcher reads the other field fresh, so the rule holds whichever field
                // changed last, e.g. a filled phone with the password erased disables login.
                String phone = editable.toString();
                String password = mPassword.getText().toString();
                if (!TextUtils.isEmpty(phone)) {
                    mDel.setVisibility(View.VISIBLE);
                } else {
                    mDel.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
                    setLoginButtonEnabled(false);
                } else {
                    setLoginButtonEnabled(true);
                }
            }
        });

        mPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String password = editable.toString();
                String phone = mPhone.getText().toString();
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
                    setLoginButtonEnabled(false);
                } else {
                    setLoginButtonEnabled(true);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the request-1 picker counts. The ISO code replaces
        // countryIso even when the dial code is empty, in which case the label stays unchanged.
        if (resultCode == RESULT_OK && requestCode == 1) {
            AreaCodeBean bean1 = data.getParcelableExtra(AreaCodeBean.class.getSimpleName());
            final String areaCode = bean1.getDialCode();
            countryIso = bean1.getIso2();
            if (!TextUtils.isEmpty(areaCode)) {
                mAreaCode.setText(areaCode);
            }
        }
    }

    /**
     * Only clickability, background and text colour change here, unlike the SMS screen's version,
     * which also calls setEnabled.
     */
    private void setLoginButtonEnabled(boolean isEnabled) {
        mLogin.setClickable(isEnabled);
        mLogin.setBackgroundResource(isEnabled ? R.drawable.av : R.drawable.aw);
        mLogin.setTextColor(getResources().getColor(isEnabled ? R.color.ka : R.color.kj));
    }
}
