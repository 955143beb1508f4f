/*
 * Lets the user enter a new username and submit it. Each text change reruns validateInput, which
 * turns the toolbar's right "done" text on or off. Tapping done validates again, creates an
 * AccountModifyPresenter on first use and sends the text under key "username". The presenter
 * answers through showModifyResult or errorMsg. On success, showModifyResult writes the name into
 * AppConfig.currentUserInfo, persists it with saveData and closes the screen.
 */
package com.belrilor.android.ui.activity.mine.settings;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.Action1;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.presenter.AccountModifyPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.view.IAccountModifyView;
import com.belrilor.lib.util.ValidationUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Desc: 个人信息
 */
public class MineSettingsAccountActivity extends ToolbarActivity implements IAccountModifyView {
    @BindView(R.id.mine_settings_account_input)
    EditText mInput;
    /**
     * Created on the first valid done tap and reused for later submissions.
     */
    AccountModifyPresenter presenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.id;
    }

    @Override
    protected void setData() {
        // Only afterTextChanged acts, so validation runs once per edit on the final text.
        mInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = editable.toString();
                validateInput(str);
            }
        });
    }

    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.es);
        mTitle.setText("备注信息");
        mRight.setText("完成");
        // Done starts disabled and is enabled only after an edit passes validation.
        setDoneEnabled(false);
    }

    @OnClick({R.id.toolbar_layout_right, R.id.toolbar_tv_right})
    public void done() {
        String s = mInput.getText().toString();
        // setDoneEnabled only changes mRight, while done is also wired to the right layout, so the
        // input is checked again before anything is sent.
        if (validateInput(s)) {
            if (presenter == null) {
                presenter = new AccountModifyPresenter(this, this);
            }
            Map<String, String> map = new HashMap<>();
            map.put("username", s);
            presenter.modifyAccount(map);
        }
    }

    /**
     * Returns whether the input is valid and, as a side effect, sets the done state to match.
     */
    private boolean validateInput(String str) {
        if (ValidationUtils.isValidInput(str)) {
            setDoneEnabled(true);
            return true;
        } else {
            setDoneEnabled(false);
        }
        return false;
    }

    private void setDoneEnabled(boolean enabled) {
        if (enabled) {
            mRight.setEnabled(true);
            mRight.setClickable(true);
            // Enabled uses the opaque colour; disabled uses the same colour with alpha 0x99, about
            // 60% opacity.
            mRight.setTextColor(Color.parseColor("#FECB00"));
        } else {
            mRight.setEnabled(false);
            mRight.setClickable(false);
            mRight.setTextColor(Color.parseColor("#99FECB00"));
        }
    }

    @Override
    public void showModifyResult(Action1 info) {
        // Only status "1" counts as success; any other status, or a null reply, leaves the screen
        // open with nothing saved.
        if (info != null && "1".equals(info.getStatus())) {
            showAwesomeToast("悟言号修改成功～");
            UserInfo userInfo = AppConfig.currentUserInfo;
            if (userInfo != null) {
                // The stored name is read from the input field when the reply arrives.
                userInfo.setUsername(mInput.getText().toString());
                saveData(userInfo);
            }
            finish();
        }
    }

    @Override
    public void errorMsg(String code, String msg) {
        super.errorMsg(code, msg);
        if("2040".equals(code)){
            showAwesomeToast(msg);
        }else {
            showAwesomeToast(msg);
        }
    }
}
