/*
 * Manages two notification switches: one for receiving new messages and one for showing message
 * details. The starting state comes from the user record stored locally and is applied straight
 * away to NetEase IM through NIMClient. Flipping a switch only sends the push or pushdetail field
 * to the server. Only when showFieldResult reports success is the switch that changed last applied
 * to the local config and to the SDK, and the user info then fetched again.
 */
package com.belrilor.android.ui.activity.mine.settings;

import butterknife.BindView;

import com.iveryone.app.android.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.belrilor.android.data.DataRepository;
import com.belrilor.android.data.bean.Action1;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.im.prefs.NotificationConfigStore;
import com.belrilor.android.presenter.UserInfoFieldPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.view.IUserInfoFiledView;
import com.belrilor.android.util.PrefsUtil;
import com.belrilor.lib.widght.SwitchButton;

import java.util.HashMap;
import java.util.Map;

public class MineSettingsNewMessageActivity extends ToolbarActivity implements IUserInfoFiledView {
    @BindView(R.id.mine_settings_new_message_receive)
    SwitchButton newMessageNotify;
    @BindView(R.id.mine_settings_new_message_notify)
    SwitchButton showMessageNotify;
    private UserInfoFieldPresenter presenter;
    // 0: receive switch changed last, 1: detail switch changed last
    private int notifySource = 0;

    /**
     * Detail on (true) gives titleOnlyShowAppName true and hideContent false; detail off gives the
     * reverse. The store's hide flag and the saved status-bar config are written first, and then
     * the same config is handed to the SDK.
     */
    private void applyNotificationConfig(boolean titleOnlyShowAppName) {
        NotificationConfigStore.setHideContent(!titleOnlyShowAppName);
        StatusBarNotificationConfig config = NotificationConfigStore.getStatusBarConfig();
        config.titleOnlyShowAppName = titleOnlyShowAppName;
        config.hideContent = !titleOnlyShowAppName;
        NotificationConfigStore.saveStatusBarConfig(config);
        NIMClient.updateStatusBarNotificationConfig(config);
    }

    private void applyReceiveSwitch(boolean notifyEnabled) {
        setNotificationEnabled(notifyEnabled);
    }

    /**
     * Any exception from the store or the SDK is printed and swallowed, so the switch stays as the
     * user left it.
     */
    private void setNotificationEnabled(boolean notifyEnabled) {
        try {
            cachePushEnabled(notifyEnabled);
            NIMClient.toggleNotification(notifyEnabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void cachePushEnabled(boolean notifyEnabled) {
        NotificationConfigStore.saveNotificationToggle(notifyEnabled);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.io;
    }

    @Override
    protected void setData() {
        // The presenter is created before the listeners are attached, so their null checks pass
        // from the start.
        presenter = new UserInfoFieldPresenter(this, this);
        UserInfo userInfo = DataRepository.getInstance().queryFullUserInfo(PrefsUtil.getString2("uid"));
        if (userInfo != null) {
            // The switches are set before their listeners exist, so these initial values do not
            // send any server update.
            newMessageNotify.setChecked(userInfo.getPush() == 1);
            showMessageNotify.setChecked(userInfo.getPushdetail() == 1);
            applyReceiveSwitch(userInfo.getPush() == 1);
            applyNotificationConfig(userInfo.getPushdetail() == 1);
        }
        newMessageNotify.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean temp) {
                if (presenter != null) {
                    notifySource = 0;
                    Map<String, String> map = new HashMap<>();
                    // Sends "1" or "0".
                    String push = String.valueOf(temp ? "1" : "0");
                    map.put("push", push);
                    // Turning receiving off also sends pushdetail 0 to the server; the detail
                    // switch itself is not moved here.
                    if (!temp) {
                        String pushDetail = String.valueOf(0);
                        map.put("pushdetail", pushDetail);
                    }
                    presenter.updateUserInfoField(map);
                }
            }
        });
        showMessageNotify.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean temp) {
                if (presenter != null) {
                    notifySource = 1;
                    Map<String, String> map = new HashMap<>();
                    String pushDetail = String.valueOf(temp ? "1" : "0");
                    map.put("pushdetail", pushDetail);
                    presenter.updateUserInfoField(map);
                }
            }
        });
    }

    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.es);
        mTitle.setText("新消息通知");
    }

    @Override
    public void showFieldResult(Action1 data) {
        // Saved: the switch changed last is applied to the local notification config, and the
        // stored user is read again so the switches show the saved values on the next visit.
        if ("1".equals(data.getStatus())) {
            // notifySource shows which switch changed last. If both change before a reply arrives,
            // only the later one is applied when the reply comes.
            if (notifySource == 0) {
                applyReceiveSwitch(newMessageNotify.isChecked());
            } else {
                applyNotificationConfig(showMessageNotify.isChecked());
            }
            obtainUserInfo(PrefsUtil.getString2("uid"), true);
        }
    }
}
