/*
 * Shows settings for one contact opened from the blacklist list. It starts from the UserInfo extra
 * and reloads that user on every resume; getUserInfoData stores the result and sets four switches
 * from the contact flags, where "1" means on. The do-not-disturb, pin and star switches send set
 * or cancel requests from onCheckedChanged. The blacklist switch ignores its own toggling. A
 * release sends a cancel request if it is on; if it is off, it asks for confirmation first. Each
 * result callback shows a toast when the result is 1. The pin, star and blacklist callbacks also
 * send a local broadcast, and the blacklist callbacks flip the switch themselves.
 */
package com.belrilor.android.ui.activity.mine.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.BelriLorApp;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.user.BeenComplaintInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.presenter.UserInfoPresenter;
import com.belrilor.android.presenter.UserInfoSettingsPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.activity.contact.UserRemarkActivity;
import com.belrilor.android.ui.activity.home.ComplaintActivity;
import com.belrilor.android.ui.view.IUserInfoSettingsView;
import com.belrilor.android.ui.view.IUserInfoView;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.widget.dialog.AndroidCommonDialog;
import com.belrilor.lib.widght.SwitchButton;

public class MineSettingsBlackContactsSetInfoActivity extends ToolbarActivity implements IUserInfoSettingsView, IUserInfoView, AndroidCommonDialog.OnClickDialogListener, SwitchButton.OnCheckedChangeListener {

    @BindView(R.id.mine_settings_black_contacts_set_info_remarks)
    RelativeLayout mRemarks;
    @BindView(R.id.mine_settings_black_contacts_set_info_add_black)
    SwitchButton mSwitchBtnAddBlack;
    @BindView(R.id.mine_settings_black_contacts_set_info_no_disturbing)
    SwitchButton mSwitchBtnNoDisturb;
    @BindView(R.id.mine_settings_black_contacts_set_info_stick)
    SwitchButton mSwitchBtnStick;
    @BindView(R.id.mine_settings_black_contacts_set_info_star_target)
    SwitchButton mSwitchBtnStarTarget;

    private UserInfoSettingsPresenter settingsPresenter;
    private UserInfo userInfo;
    private UserInfoPresenter userInfoPresenter;
    private AndroidCommonDialog confirmDialog;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Only the user id from this extra is used to request fresh data; the switches are set
        // only after getUserInfoData delivers a loaded user.
        userInfo = extras.getParcelable(UserInfo.class.getSimpleName());
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ik;
    }

    @Override
    protected void setToolbar() {

        mBack.setImageResource(R.mipmap.es);
        mTitle.setText(getResources().getString(R.string.lg));
    }

    @Override
    protected void setData() {

        settingsPresenter = new UserInfoSettingsPresenter(this);
        // Subscriptions are set up before any switch can send a request.
        settingsPresenter.initSubscriptions();

        //设置监听
        mSwitchBtnStarTarget.setOnCheckedChangeListener(this);
        mSwitchBtnStick.setOnCheckedChangeListener(this);
        mSwitchBtnNoDisturb.setOnCheckedChangeListener(this);
        // Returning true for every touch keeps the switch from toggling itself; its state changes
        // only in showSettingSeven and showSettingEight after the server confirms.
        mSwitchBtnAddBlack.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    // Checked means the contact is currently blacklisted, so a release asks for
                    // removal at once; adding goes through the confirmation dialog instead.
                    if (mSwitchBtnAddBlack.isChecked()) {

                        String uId = "";
                        if (userInfo != null) {
                            uId = userInfo.getId();
                        }

                        settingsPresenter.cancelBlackList(AppConfig.vibrationEnabled, uId);
                    } else {
                        // The dialog is created once and reused; its text and colors are applied
                        // again on each opening, after show().
                        if (confirmDialog == null) {
                            confirmDialog = new AndroidCommonDialog(MineSettingsBlackContactsSetInfoActivity.this);
                            confirmDialog.setOnClickDialogListener(MineSettingsBlackContactsSetInfoActivity.this);
                        }
                        confirmDialog.show();
                        confirmDialog.setContentText(getResources().getString(R.string.ej));
                        confirmDialog.setContentColor(getResources().getColor(R.color.hr));
                        confirmDialog.setSureColor(getResources().getColor(R.color.hr));
                        confirmDialog.setCancelColor(getResources().getColor(R.color.in));
                    }

                }
                return true;
            }
        });

    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {

        // An empty id is sent when no user was received.
        String uId = "";
        if (userInfo != null) {
            uId = userInfo.getId();
        }

        // Each case maps the new state directly: for example, turning the pin switch off calls
        // cancelStickTop, and its result arrives in showSettingFour.
        switch (view.getId()) {
            case R.id.mine_settings_black_contacts_set_info_no_disturbing:
                if (!isChecked) {
                    settingsPresenter.cancelNoDisturbing(AppConfig.vibrationEnabled, uId);
                } else {

                    settingsPresenter.setNoDisturbing(AppConfig.vibrationEnabled, uId);
                }
                break;
            case R.id.mine_settings_black_contacts_set_info_stick:
                if (!isChecked) {
                    settingsPresenter.cancelStickTop(AppConfig.vibrationEnabled, uId);
                } else {

                    settingsPresenter.setStickTop(AppConfig.vibrationEnabled, uId);
                }

                break;
            case R.id.mine_settings_black_contacts_set_info_star_target:
                if (!isChecked) {
                    settingsPresenter.cancelStarUser(AppConfig.vibrationEnabled, uId);

                } else {

                    settingsPresenter.setStarUser(AppConfig.vibrationEnabled, uId);
                }
                break;
        }
    }


    @OnClick({R.id.mine_settings_black_contacts_set_info_remarks, R.id.mine_settings_black_contacts_set_info_complaint})
    public void click(View view) {
        Intent info;
        switch (view.getId()) {

            case R.id.mine_settings_black_contacts_set_info_remarks:  //用户备注
                info = new Intent(MineSettingsBlackContactsSetInfoActivity.this, UserRemarkActivity.class);
                info.putExtra(UserInfo.class.getSimpleName(), userInfo);
                ActivityTransitionUtil.startActivityWithAnim(MineSettingsBlackContactsSetInfoActivity.this, info);
                break;

            case R.id.mine_settings_black_contacts_set_info_complaint: //投诉
                info = new Intent(MineSettingsBlackContactsSetInfoActivity.this, ComplaintActivity.class);
                BeenComplaintInfo complaintInfo = new BeenComplaintInfo();
                // userInfo is used here without a null check.
                complaintInfo.setComplaint_id(userInfo.getId());
                // The type "1" marks the complaint as being about a user.
                complaintInfo.setComplaint_type("1"); //1是用户
                info.putExtra("been_complaint_info_extra_name", complaintInfo);
                ActivityTransitionUtil.startActivityWithAnim(MineSettingsBlackContactsSetInfoActivity.this, info);
                break;
        }
    }

    @Override
    public void showSettingOne(int result) {

        if (result == 1) {
            showAwesomeToast("消息免打扰已取消");
        }
    }

    @Override
    public void showSettingTwo(int result) {
        if (result == 1) {
            showAwesomeToast("消息免打扰已开启");

        }
    }

    @Override
    public void showSettingThree(int result) {
        if (result == 1) {
            showAwesomeToast("置顶聊天已开启");
            // The codes passed to broadcastSettingChange are 0 pin on, 1 pin off, 2 star on, 3
            // star off, 4 added to blacklist, 5 removed from blacklist.
            broadcastSettingChange(0);
        }
    }

    @Override
    public void showSettingFour(int result) {
        if (result == 1) {
            showAwesomeToast("置顶聊天已取消");
            broadcastSettingChange(1);
        }
    }

    @Override
    public void showSettingFive(int result) {
        if (result == 1) {
            showAwesomeToast("特别关心已开启");
            broadcastSettingChange(2);
        }
    }

    @Override
    public void showSettingSix(int result) {
        if (result == 1) {
            showAwesomeToast("特别关心已取消");
            broadcastSettingChange(3);
        }
    }

    @Override
    public void showSettingSeven(int result) {

        if (result == 1) {

            broadcastSettingChange(4);
            showAwesomeToast("已加入黑名单");
            // The switch flips only after a confirmed result, so it goes from off to on here and
            // from on to off in showSettingEight.
            mSwitchBtnAddBlack.setChecked(!mSwitchBtnAddBlack.isChecked());
        }
    }

    @Override
    public void showSettingEight(int result) {
        if (result == 1) {

            broadcastSettingChange(5);
            showAwesomeToast("已移除黑名单");
            mSwitchBtnAddBlack.setChecked(!mSwitchBtnAddBlack.isChecked());
        }
    }


    private void refreshSwitches() {
        if (userInfo != null) {
            // The data session is attached before the contact record is read just below.
            if (userInfo.getDaoSession() == null) {
                userInfo.__setDaoSession(BelriLorApp.getDaoSession());
            }

            if (userInfo.getContactInfo() != null) {

                // Any value other than "1", including null, leaves the switch off.
                mSwitchBtnAddBlack.setChecked("1".equals(userInfo.getContactInfo().getBlack_status()));
                mSwitchBtnNoDisturb.setChecked("1".equals(userInfo.getContactInfo().getDisturb()));
                mSwitchBtnStick.setChecked("1".equals(userInfo.getContactInfo().getSticktop()));
                mSwitchBtnStarTarget.setChecked("1".equals(userInfo.getContactInfo().getStar_status()));

            }
        }
    }


    @Override
    public void getUserInfoData(UserInfo info) {
        super.getUserInfoData(info);
        if (info != null) {
            userInfo = info;
            refreshSwitches();
        }
    }

    /**
     * Sends a local broadcast carrying the user id as "uid_extra_name" under an action chosen by
     * optionCode; for example, showSettingFour passes 1, which sends "cancel.stick.top". A code
     * outside 0 to 5 sends the intent with no action.
     */
    private void broadcastSettingChange(int optionCode) {

        Intent intent = new Intent();
        intent.putExtra("uid_extra_name", userInfo.getId());

        switch (optionCode) {

            case 0:
                intent.setAction("set.stick.top");
                break;
            case 1:
                intent.setAction("cancel.stick.top");
                break;
            case 2:
                intent.setAction("set.star");
                break;
            case 3:
                intent.setAction("cancel.star");
                break;
            case 4:
                intent.setAction("add.black.list");
                break;
            case 5:
                intent.setAction("remove.black.list");
                break;
        }

        //广播
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }


    @Override
    public void onAndroidCommonDialogCancel() {
        if (null != confirmDialog && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }

    @Override
    public void onAndroidCommonDialogSure() {

        if (null != confirmDialog && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }

        // The dialog is closed first, then the add request is sent; an empty id is used when no
        // user is present.
        String uuid = "";
        if (userInfo != null) {
            uuid = userInfo.getId();
        }
        settingsPresenter.setBlackList(AppConfig.vibrationEnabled, uuid);
    }

    @Override
    protected void onDestroy() {

        if (settingsPresenter != null) {
            settingsPresenter.release();
        }

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (userInfo != null) {

            // The presenter is created on the first resume and reused; the load runs on every
            // resume, so the switches follow the latest stored state rather than the extra alone.
            if (userInfoPresenter == null) {
                userInfoPresenter = new UserInfoPresenter(this, this);
            }
            userInfoPresenter.loadUserInfo(userInfo.getId());
        }
    }
}
