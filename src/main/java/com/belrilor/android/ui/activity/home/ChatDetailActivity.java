/*
 * Shows a chat contact's profile header and per-contact switches (do-not-disturb, stick on top,
 * star, blacklist), plus entries to the profile, chat bill and complaint screens. The contact
 * comes from the intent extras and is reloaded on every resume through a user-info presenter,
 * whose getUserInfoData callback redraws the header and switch states. Switch changes go to a
 * settings presenter, which answers through the showSetting callbacks. Those callbacks show a
 * toast and then either sync the message-notify flag with the NIM friend service or send a local
 * broadcast carrying the account. The account string is the key shared by the presenter calls, the
 * notify call, the broadcasts and the bill and complaint screens.
 */
package com.belrilor.android.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.belrilor.android.BelriLorApp;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.user.BeenComplaintInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.presenter.UserInfoPresenter;
import com.belrilor.android.presenter.UserInfoSettingsPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.activity.contact.UserInfoActivity;
import com.belrilor.android.ui.view.IUserInfoSettingsView;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.DisplayTextFormatter;
import com.belrilor.android.util.ImageUtil;
import com.belrilor.android.widget.dialog.AndroidCommonDialog;
import com.belrilor.lib.glide.transform.CircleCropTransformation;
import com.belrilor.lib.widght.SwitchButton;

public class ChatDetailActivity extends ToolbarActivity implements IUserInfoSettingsView, AndroidCommonDialog.OnClickDialogListener {
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.user_name)
    TextView username;
    @BindView(R.id.user_id)
    TextView userid;

    /**
     * Contact shown on this screen: first the copy from the intent, then replaced by each non-null
     * result of loadUserInfo.
     */
    private UserInfo userInfo;
    /**
     * Falls back to the user's id when the "account" extra is empty, so it can stay null only when
     * neither extra was given.
     */
    private String account;

    @BindView(R.id.rl_chat_bill)
    RelativeLayout mRlChatBill;
    @BindView(R.id.sw_no_disturbing)
    SwitchButton mSwNoDisturbing;
    @BindView(R.id.sw_always_on_top)
    SwitchButton mSwAlwaysOnTop;
    @BindView(R.id.sw_set_star)
    SwitchButton mSwSetStar;
    @BindView(R.id.sw_set_black)
    SwitchButton mSwSetBlack;
    @BindView(R.id.rl_complaint)
    RelativeLayout mRlComplaint;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;

    /**
     * Blacklist confirmation dialog, created on first use and then reused, with this activity as
     * its click listener.
     */
    private AndroidCommonDialog commonDialog;
    private UserInfoSettingsPresenter settingsPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ab;
    }

    @Override
    protected void setToolbar() {
        mToolbarTitle.setText("聊天详情");
        mToolbarBack.setImageResource(R.mipmap.es);
    }

    @Override
    protected void setData() {
        // The settings presenter must exist before the listeners are bound, because every listener
        // calls it.
        settingsPresenter = new UserInfoSettingsPresenter(this);
        settingsPresenter.initSubscriptions();
        bindSwitchListeners();
    }

    /**
     * The three plain switches forward their new checked state straight to the presenter; the
     * blacklist switch instead handles touches itself, so its state changes only after the server
     * answers.
     */
    private void bindSwitchListeners() {
        mSwNoDisturbing.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (!isChecked) {
                    // 取消免打扰
                    settingsPresenter.cancelNoDisturbing(AppConfig.vibrationEnabled, account);
                } else {
                    // 开启免打扰
                    settingsPresenter.setNoDisturbing(AppConfig.vibrationEnabled, account);
                }
            }
        });
        mSwAlwaysOnTop.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (!isChecked) {
                    // 取消置顶
                    settingsPresenter.cancelStickTop(AppConfig.vibrationEnabled, account);
                } else {
                    // 开启置顶
                    settingsPresenter.setStickTop(AppConfig.vibrationEnabled, account);
                }
            }
        });
        mSwSetStar.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (!isChecked) {
                    // 取消标星
                    settingsPresenter.cancelStarUser(AppConfig.vibrationEnabled, account);
                } else {
                    // 标记星好
                    settingsPresenter.setStarUser(AppConfig.vibrationEnabled, account);
                }
            }
        });

        // Returning true consumes every touch, so the switch never toggles itself. On release, an
        // unchecked switch asks for confirmation before blacklisting, while a checked one is taken
        // off the blacklist without asking.
        mSwSetBlack.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP) {
                    if (!mSwSetBlack.isChecked()) {
                        // 加入黑名单
                        if (commonDialog == null) {
                            commonDialog = new AndroidCommonDialog(ChatDetailActivity.this);
                            commonDialog.setOnClickDialogListener(ChatDetailActivity.this);
                        }

                        // Text and colours are applied after show(), and again on every showing.
                        commonDialog.show();
                        commonDialog.setContentText("加入黑名单，您将不再收到对方信息");
                        commonDialog.setContentColor(getResources().getColor(R.color.hr));
                        commonDialog.setSureColor(getResources().getColor(R.color.hr));
                        commonDialog.setCancelColor(getResources().getColor(R.color.in));
                    } else {
                        // 移除黑名单
                        settingsPresenter.cancelBlackList(AppConfig.vibrationEnabled, account);
                    }
                }
                return true;
            }
        });
    }

    private void setNotifyEnabled(boolean enabled) {
        // All three callbacks are empty, so the screen does not react to the outcome of this
        // request.
        NIMClient.getService(FriendService.class).setMessageNotify(account, enabled).setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Object param) {
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /**
     * 显示用户信息
     */
    private void showUserInfo() {
        if (userInfo != null) {
            String avatarUrl = userInfo.getAvatar();
            ImageUtil.getInstance().loadUrl(this, avatarUrl, avatar, R.mipmap.bp, new CircleCropTransformation(this), true);
            // 小窗号
            String userName = userInfo.getUsername();
            // The id line is set only when a username exists; an empty username leaves the
            // layout's text as it is.
            if (!TextUtils.isEmpty(userName) && userid != null) {
                userid.setText("小窗号：" + userName);
            }
            if (username != null) {
                username.setText(DisplayTextFormatter.getInstance().getUserDisplayName(userInfo));
            }
            // Attach the app session before contact info is read, in case this object has none.
            if (userInfo.getDaoSession() == null) {
                userInfo.setDaoSession(BelriLorApp.getDaoSession());
            }
            // Each switch is on only for the string "1", and any other value, null included, turns
            // it off. Nothing changes when there is no contact info.
            if (userInfo.getContactInfo() != null) {
                mSwSetBlack.setChecked("1".equals(userInfo.getContactInfoForRam().getBlack_status()));
                mSwNoDisturbing.setChecked("1".equals(userInfo.getContactInfoForRam().getDisturb()));
                mSwAlwaysOnTop.setChecked("1".equals(userInfo.getContactInfoForRam().getSticktop()));
                mSwSetStar.setChecked("1".equals(userInfo.getContactInfoForRam().getStar_status()));
            }
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Both extras are optional. A parcel that carries only UserInfo still yields an account
        // through the id fallback below.
        userInfo = extras.getParcelable(UserInfo.class.getSimpleName());
        account = extras.getString("account");
        if (userInfo != null) {
            if (TextUtils.isEmpty(account)) {
                account = userInfo.getId();
            }
        }
    }

    @Override
    public void getUserInfoData(UserInfo userInfo) {
        // Null results are dropped, so a failed reload keeps the last user shown.
        if (userInfo != null) {
            this.userInfo = userInfo;
            showUserInfo();
        }
    }

    /**
     * 0-- 置顶
     * 1-- 不需要置顶
     * 2-- 标为特别关注
     * 3-- 取消特别关注
     * 4-- 加入黑名单
     * 5-- 取消黑名单
     *
     * @param state
     */
    private void broadcastStateChange(int state) {
        // Example: state 2 gives action "set.star" with uid_extra_name set to the account. A state
        // outside 0–5 leaves the action unset, but the intent is still sent.
        Intent intent = new Intent();
        intent.putExtra("uid_extra_name", account);
        switch (state) {
            case 0:
                // stick top
                intent.setAction("set.stick.top");
                break;
            case 1:
                // stick cancel
                intent.setAction("cancel.stick.top");
                break;
            case 2:
                // star set
                intent.setAction("set.star");
                break;
            case 3:
                // star cancel
                intent.setAction("cancel.star");
                break;
            case 4:
                // black set
                intent.setAction("add.black.list");
                break;
            case 5:
                // black cancel
                intent.setAction("remove.black.list");
                break;
        }
        // Sent through LocalBroadcastManager, so only receivers inside this app see it.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void showSettingOne(int result) {
        // 取消免打挠
        if (result == 1) {
            showAwesomeToast("消息免打扰已取消");
        }
        setNotifyEnabled(true);
    }

    @Override
    public void showSettingTwo(int result) {
        // 设置消息免打扰
        if (result == 1) {
            showAwesomeToast("消息免打扰已开启");
        }
        setNotifyEnabled(false);
    }

    @Override
    public void showSettingThree(int result) {
        // 设置置顶聊天
        if (result == 1) {
            showAwesomeToast("置顶聊天已开启");
            broadcastStateChange(0);
        }
    }

    @Override
    public void showSettingFour(int result) {
        // 取消置顶聊天
        if (result == 1) {
            showAwesomeToast("置顶聊天已取消");
            broadcastStateChange(1);
        }
    }

    @Override
    public void showSettingFive(int result) {
        // 设置特别关注
        if (result == 1) {
            showAwesomeToast("特别关注已开启");
            broadcastStateChange(2);
        }
    }

    @Override
    public void showSettingSix(int result) {
        // 取消特别关注
        if (result == 1) {
            showAwesomeToast("特别关注已取消");
            broadcastStateChange(3);
        }
    }

    @Override
    public void showSettingSeven(int result) {
        // 设置黑名单
        if (result == 1) {
            broadcastStateChange(4);
            showAwesomeToast("已加入黑名单");
            mSwSetBlack.setChecked(!mSwSetBlack.isChecked());
        }
    }

    @Override
    public void showSettingEight(int result) {
        // 移除黑名单
        if (result == 1) {
            broadcastStateChange(5);
            showAwesomeToast("已移除黑名单");
            mSwSetBlack.setChecked(!mSwSetBlack.isChecked());
        }
    }

    @OnClick({R.id.rl_chat_bill, R.id.rl_complaint, R.id.user_info_layout})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.user_info_layout:
                // The profile screen gets the whole UserInfo, which is still the intent copy if
                // the first reload has not returned yet.
                intent = new Intent(this, UserInfoActivity.class);
                intent.putExtra(UserInfo.class.getSimpleName(), userInfo);
                ActivityTransitionUtil.startActivityWithAnim(this, intent);
                break;
            case R.id.rl_chat_bill:
                intent = new Intent(this, SingleBillActivity.class);
                // This global flag is set before the bill screen opens and is cleared again in
                // this activity's onDestroy.
                AppConfig.isCollecting = true;
                intent.putExtra("wyid", account);
                intent.putExtra("displayCounterPart", DisplayTextFormatter.getInstance().getNickOrUsername(userInfo));
                ActivityTransitionUtil.startActivityWithAnim(this, intent);
                break;
            case R.id.rl_complaint:
                intent = new Intent(this, ComplaintActivity.class);
                BeenComplaintInfo complaintInfo = new BeenComplaintInfo();
                complaintInfo.setComplaint_id(account);
                // The complaint target is the account with target type "1"; ComplaintActivity
                // copies both into its prepare data.
                complaintInfo.setComplaint_type("1");
                intent.putExtra("been_complaint_info_extra_name", complaintInfo);
                ActivityTransitionUtil.startActivityWithAnim(this, intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the global bill flag, releases the presenter and closes the dialog before the
        // base teardown runs.
        AppConfig.isCollecting = false;
        if (settingsPresenter != null) {
            settingsPresenter.release();
        }
        if (commonDialog != null) {
            commonDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onAndroidCommonDialogCancel() {
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }

    }

    @Override
    public void onAndroidCommonDialogSure() {
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
        settingsPresenter.setBlackList(AppConfig.vibrationEnabled, account);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is created once and reused. Loading on every resume refreshes the header
        // and switches after the user returns from another screen.
        if (mUserInfoPresenter == null) {
            mUserInfoPresenter = new UserInfoPresenter(this, this);
        }
        mUserInfoPresenter.loadUserInfo(account);
    }
}
