/*
 * Screen for setting or changing the login password. Whether a password already exists comes from
 * the setpass field of the UserInfo passed in the extras. That flag decides whether the
 * old-password row is shown, which title appears, whether the old password must be filled in and
 * whether it is sent. A text watcher on all three inputs turns the save button on or off. A
 * successful save marks the local user record as having a password and closes the screen after a
 * delay.
 */
package com.belrilor.android.ui.activity.mine.settings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.data.DataRepository;
import com.belrilor.android.data.bean.Action1;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.presenter.UserInfoFieldPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.view.IUserInfoFiledView;

import java.util.HashMap;
import java.util.Map;

public class MineSettingsPwdSetActivity extends ToolbarActivity implements IUserInfoFiledView {
    @BindView(R.id.mine_settings_login_pwd_set_input_old_layout)
    LinearLayout mOldPwdSetLayout;
    @BindView(R.id.mine_settings_login_pwd_set_input_old)
    EditText mInputPwdOld;
    @BindView(R.id.mine_settings_login_pwd_set_input)
    EditText mInputPwd;
    @BindView(R.id.mine_settings_login_pwd_set_input_sure)
    EditText mInputPwdSure;
    UserInfoFieldPresenter presenter;

    /**
     * True only when the passed user has setpass "1"; with no user passed it stays false and the
     * screen works in set mode.
     */
    private boolean isPasswordSet = false;

    private UserInfo userInfo;

    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Recomputed after any edit in any of the three fields. For example, in set mode with
            // new "abc" and confirm "abc" saving is enabled; in change mode with the old field
            // empty it stays disabled. A mismatch, such as "abc" against "abd", also disables it.
            String oldPwd = mInputPwdOld.getText().toString();
            String pwd = mInputPwd.getText().toString();
            String pwdName = mInputPwdSure.getText().toString();
            changeSaveBtnStatus((!isPasswordSet || !TextUtils.isEmpty(oldPwd))
                    && !TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(pwdName)
                    && pwd.equals(pwdName));
        }
    };

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The user is stored under its class's simple name. setData and setToolbar read
        // isPasswordSet, so this has to run before them.
        userInfo = (UserInfo) extras.getParcelable(UserInfo.class.getSimpleName());
        if (userInfo != null){
            isPasswordSet = "1".equals(userInfo.getSetpass());
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.in;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // hasUnsavedChanges returns false, so the hardware back key always goes on to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && hasUnsavedChanges()) {
            showDataChangeDialog();
            if (dialog != null) {
                dialog.setContentText("确认退出设置登录密码");
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void setData() {
        // Saving stays disabled until the watcher finds valid input.
        changeSaveBtnStatus(false);
        // The old-password row appears only when a password already exists.
        mOldPwdSetLayout.setVisibility(isPasswordSet ? View.VISIBLE : View.GONE);
        mInputPwdOld.addTextChangedListener(inputWatcher);
        mInputPwd.addTextChangedListener(inputWatcher);
        mInputPwdSure.addTextChangedListener(inputWatcher);
    }

    @Override
    protected void setToolbar() {
        mTitle.setText(isPasswordSet ? "修改登录密码" : "设置登录密码");
        mRight.setText("保存");
    }

    @Override
    public void showFieldResult(Action1 data) {
        // setpass is written locally only the first time a password is set; changing an existing
        // password leaves the record as it is.
        if ("1".equals(data.getStatus())) {
            if (userInfo != null && !isPasswordSet) {
                userInfo.setSetpass("1");
                DataRepository.getInstance().updateUserInfo(userInfo);
            }
            showAwesomeToast("密码设置成功");
            finishWithDelay();
        }
    }

    @OnClick({R.id.toolbar_layout_left, R.id.toolbar_back, R.id.toolbar_layout_right, R.id.toolbar_tv_right})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.toolbar_layout_left:
            case R.id.toolbar_back:
                // As in onKeyDown, this branch is never taken, so the toolbar back button finishes
                // the screen directly.
                if (hasUnsavedChanges()) {
                    showDataChangeDialog();
                    if (dialog != null) {
                        dialog.setContentText("确认退出设置登录密码");
                    }
                } else {
                    finish();
                }
                break;
            case R.id.toolbar_layout_right:
            case R.id.toolbar_tv_right:
                // The inputs are not checked again here; the confirm field is not sent.
                submitPassword();
                break;
        }
    }

    private void submitPassword() {
        String oldPwd = mInputPwdOld.getText().toString();
        String pwd = mInputPwd.getText().toString();
        Map<String, String> map = new HashMap<>();
        // The old password is sent only when one already exists.
        if (isPasswordSet) {
            map.put("oldpassword", oldPwd);
        }
        map.put("password", pwd);
        // The presenter is created on the first save and reused after that.
        if (presenter == null) {
            presenter = new UserInfoFieldPresenter(this, this);
        }
        presenter.updateUserInfoField(map);
    }

    @Override
    public void errorMsg(String status, String message) {
        // Both branches show the server's message as a toast, whatever the status.
        super.errorMsg(status, message);
        if ("2039".equals(status)) {
            showAwesomeToast(message);
        } else {
            showAwesomeToast(message);
        }
    }

    @Override
    public void onAndroidCommonDialogSure() {
        // Confirming the leave dialog closes the screen without saving.
        super.onAndroidCommonDialogSure();
        finish();
    }

    @Override
    public void onAndroidCommonDialogCancel() {
        super.onAndroidCommonDialogCancel();
    }

    private boolean hasUnsavedChanges() {
        // Always returns false, so no leave dialog is ever shown.
        return false;
    }
}
