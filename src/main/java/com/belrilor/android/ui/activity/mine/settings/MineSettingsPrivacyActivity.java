/*
 * Privacy screen with a single switch. setData asks the presenter to load the user info for the
 * stored uid. When any non-null info arrives, the switch is turned on. The switch's change
 * listener is this activity, and its onCheckedChanged does nothing, so toggling sends nothing.
 */
package com.belrilor.android.ui.activity.mine.settings;

import butterknife.BindView;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.presenter.UserInfoPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.util.PrefsUtil;
import com.belrilor.lib.widght.SwitchButton;

public class MineSettingsPrivacyActivity extends ToolbarActivity implements SwitchButton.OnCheckedChangeListener {
    private UserInfo userInfo;

    @BindView(R.id.mine_settings_privacy_switch_button)
    SwitchButton mSwitchButton;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ip;
    }

    @Override
    public void getUserInfoData(UserInfo data) {
        if (data != null) {
            userInfo = data;
            applyUserSwitch();
        }
    }

    private void applyUserSwitch() {
        if (userInfo != null) {
            // The switch is checked whenever user info arrives; none of its fields are read.
            mSwitchButton.setChecked(true);
        }
    }

    @Override
    protected void setData() {
        // Reuses a presenter if the base class already made one, and creates one otherwise.
        if (mUserInfoPresenter == null) {
            mUserInfoPresenter = new UserInfoPresenter(this, this);
        }
        mUserInfoPresenter.loadUserInfo(PrefsUtil.getString2("uid"));
        // The listener is attached after the load is started, but the loaded data can still
        // trigger it through setChecked.
        mSwitchButton.setOnCheckedChangeListener(this);
    }

    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.es);
        mTitle.setText("隐私");
    }

    @Override
    public void onCheckedChanged(SwitchButton button, boolean checked) {
    }
}
