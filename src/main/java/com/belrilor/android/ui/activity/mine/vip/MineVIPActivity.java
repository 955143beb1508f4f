/*
 * Shows the signed-in user's own consultation package: either a prompt to create one or a card
 * with its name, price, validity, sale counts and an on/off sale switch. onResume asks
 * VipPresenter to loadVip; a bean passed to showMineVip is kept, its help URL saved, and
 * showVipInfo picks which layout to show and fills the card. The sale switch never toggles itself
 * on touch: turning it off goes through a confirmation dialog, turning it on calls updateVipSwitch
 * directly, and only a successful result in showVipActionResult flips the switch and status text.
 * Clicks on the card, help, create, recruit and draft areas each start another screen.
 */
package com.belrilor.android.ui.activity.mine.vip;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.Action1;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.bean.vip.MineVIPBean;
import com.belrilor.android.data.bean.vip.MineVIPDetail;
import com.belrilor.android.data.bean.vip.MineVIPReviewBean;
import com.belrilor.android.im.activity.WebViewActivity;
import com.belrilor.android.presenter.VipPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.view.IVIPView;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.DisplayTextFormatter;
import com.belrilor.android.widget.dialog.AndroidCommonDialog;
import com.belrilor.lib.widght.SwitchButton;

public class MineVIPActivity extends ToolbarActivity implements IVIPView, AndroidCommonDialog.OnClickDialogListener {

    @BindView(R.id.mine_vip_content_layout)
    RelativeLayout mContentLayout;

    @BindView(R.id.mine_vip_create_vip_layout)
    LinearLayout mCreateVIPLayout;

    @BindView(R.id.mine_vip_layout_card)
    LinearLayout mCardLayout;

    @BindView(R.id.mine_vip_layout_card_switch_button)
    SwitchButton mSwitchButton;

    //是否出售中
    @BindView(R.id.mine_vip_layout_card_selling_status)
    TextView mCardSellingStatus;

    @BindView(R.id.mine_vip_layout_card_recruit_num)
    TextView mRecruitNum;

    @BindView(R.id.mine_vip_layout_card_recruit_total)
    TextView mRecruitTotal;

    //卡背景
    @BindView(R.id.iv_card_bg)
    ImageView mIvCardBg;

    @BindView(R.id.tv_package_name)
    TextView mTvPackageName;

    @BindView(R.id.tv_package_validity)
    TextView mTvPackageValidity;

    @BindView(R.id.tv_package_price)
    TextView mTvPackagePrice;

    @BindView(R.id.tv_user_id)
    TextView mTvUserId;

    @BindView(R.id.tv_limited_num)
    TextView mTvLimitedNum;

    @BindView(R.id.mine_vip_layout_card_draft_layout)
    CardView mCVDraftLayout;

    /**
     * Confirmation dialog for stopping sales; created once in showVipInfo when a card is shown,
     * opened by the switch's touch listener, dismissed by either dialog callback and cancelled in
     * onDestroy.
     */
    private AndroidCommonDialog sellDialog;

    /**
     * Last non-null bean from showMineVip; the card-background click reads it and starts nothing
     * while it is still null.
     */
    private MineVIPBean vipBean;

    private String helpUrl;

    private VipPresenter vipPresenter;

    /**
     * Id of the shown package, sent with every updateVipSwitch call; stays null until showVipInfo
     * fills it.
     */
    private String sellingId;

    /**
     * Mirrors the switch: true while the package is on sale, set from getRecruit() == 1 and
     * inverted after each successful switch update.
     */
    private boolean recruiting = false;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.it;
    }

    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.es);
        mTitle.setText("咨询套餐");
    }

    @Override
    protected void setData() {
        // Created only once, even if setData runs again, so onResume and the callbacks keep using
        // one presenter.
        if (vipPresenter == null) {
            vipPresenter = new VipPresenter(this, this);
        }
        // Returning true consumes every touch event, so the SwitchButton never changes its own
        // checked state; the decision is made on ACTION_UP from the current state and the visible
        // change waits for the update result.
        mSwitchButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Checked means on sale, so this tap is a request to stop, which needs
                    // confirmation; the request itself is sent from onAndroidCommonDialogSure.
                    if (mSwitchButton.isChecked()) {
                        sellDialog.show();
                        sellDialog.setContentColor(getResources().getColor(R.color.hr));
                        sellDialog.setSureColor(getResources().getColor(R.color.hr));
                        sellDialog.setCancelColor(getResources().getColor(R.color.in));
                        sellDialog.setContentText("将停止咨询套餐出售");
                    } else {
                        if (vipPresenter != null) {
                            // Status 1 asks to resume selling, with no confirmation step.
                            vipPresenter.updateVipSwitch(String.valueOf(1), sellingId);
                        }
                    }
                }
                return true;
            }
        });
    }

    @OnClick({R.id.mine_vip_help, R.id.mine_vip_create_vip, R.id.mine_vip_layout_card_recruit_layout, R.id.iv_card_bg, R.id.mine_vip_layout_card_draft_layout})
    public void click(View view) {
        // Stays null for an unmatched id or when the card has no loaded data, and then no screen
        // is started.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_card_bg:
                if (vipBean != null) {
                    MineVIPDetail vipDetail = vipBean.getDetailFromMine();
                    if (vipDetail != null) {
                        // Opens the package as others see it: the package id and owner uid
                        // identify it, and the two boolean flags are passed for HisVIPActivity to
                        // read.
                        intent = new Intent(this, HisVIPActivity.class);
                        intent.putExtra("member_selling", String.valueOf(vipDetail.getId()));
                        intent.putExtra("uid", vipDetail.getUid());
                        intent.putExtra("scan_no_login", true);
                        intent.putExtra("visit_his_vip", true);
                    }

                }
                break;
            case R.id.mine_vip_create_vip:
                intent = new Intent(this, MineVIPCreateActivity.class);
                break;
            case R.id.mine_vip_help:
                intent = new Intent(this, WebViewActivity.class);
                // helpUrl comes from the last bean passed to showMineVip; before any bean arrives
                // it has no value.
                intent.putExtra("webview_url", helpUrl);
                break;
            case R.id.mine_vip_layout_card_recruit_layout:
                intent = new Intent(this, PrivilegeRelativeActivity.class);
                intent.putExtra("member_plan_action", "member_plan_recruit");
                break;
            case R.id.mine_vip_layout_card_draft_layout:
                intent = new Intent(this, MineVIPCreateActivity.class);
                // Same create screen as above but with the vip_draft flag set; this card is only
                // visible when the presenter reports a cached user.
                intent.putExtra("vip_draft", true);
                break;
        }
        if (intent != null) {
            ActivityTransitionUtil.startActivityWithAnim(this, intent);
        }
    }


    @Override
    public void showMineVip(MineVIPBean vip) {
        // A null result leaves the previous bean, help URL and layout in place.
        if (vip == null) {
            return;
        }
        vipBean = vip;
        helpUrl = vipBean.getHelpUrl();
        showVipInfo(vipBean);
    }

    @Override
    public void showMineVipReview(MineVIPReviewBean status) {

    }

    @Override
    public void showVipActionResult(Action1 actionResult) {
        // Only status "1" counts as success; a null result or any other status leaves the switch
        // and label unchanged, and putting the literal first means a null status is never
        // dereferenced.
        if (actionResult != null && "1".equals(actionResult.getStatus())) {
            // Because the touch listener never toggled the switch, the new state is the opposite
            // of the current one: a checked switch plus a successful stop gives false and "(已暂停)".
            recruiting = !mSwitchButton.isChecked();
            mSwitchButton.setChecked(recruiting);
            mCardSellingStatus.setText(recruiting ? "(出售中)" : "(已暂停)");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the card after returning from the create, draft or
        // preview screens.
        if (vipPresenter != null) {
            vipPresenter.loadVip();
        }
    }

    @Override
    public void onAndroidCommonDialogCancel() {
        // Cancelling only closes the dialog; the switch stays checked because its touch was
        // consumed.
        if (sellDialog != null && sellDialog.isShowing()) {
            sellDialog.dismiss();
        }
    }

    @Override
    public void onAndroidCommonDialogSure() {
        if (sellDialog != null && sellDialog.isShowing()) {
            sellDialog.dismiss();
        }
        if (vipPresenter != null) {
            // Status 0 asks to stop selling; the switch changes only when showVipActionResult sees
            // success.
            vipPresenter.updateVipSwitch(String.valueOf(0), sellingId);
        }
    }

    private void showVipInfo(MineVIPBean vipBean) {
        MineVIPDetail vipDetail = vipBean.getDetailFromMine();
        // A detail without a uid is treated the same as no package: the create prompt is shown on
        // its own background color and nothing else is filled.
        if (vipDetail == null || (vipDetail != null && vipDetail.getUid() == null)) {
            mCreateVIPLayout.setVisibility(View.VISIBLE);
            mCardLayout.setVisibility(View.GONE);
            mContentLayout.setBackgroundColor(getResources().getColor(R.color.ka));
            return;
        }
        mCreateVIPLayout.setVisibility(View.GONE);
        mCardLayout.setVisibility(View.VISIBLE);
        mContentLayout.setBackgroundColor(getResources().getColor(R.color.ji));
        // The dialog is made on the first card display and reused; its colors and text are set
        // each time it is shown.
        if (sellDialog == null) {
            sellDialog = new AndroidCommonDialog(this);
            sellDialog.setOnClickDialogListener(this);
        }
        mTvPackageName.setText(vipDetail.getTitle());
        mTvPackagePrice.setText(vipDetail.getFee());
        UserInfo user = AppConfig.currentUserInfo;
        // The ID line uses the current user's username, not the package; with no user or an empty
        // username the previous text stays.
        if (user != null && !TextUtils.isEmpty(user.getUsername())) {
            mTvUserId.setText("ID : " + user.getUsername());
        }
        String details = vipDetail.getType();
        if (!TextUtils.isEmpty(details)) {
            // Starts at 0 so a type that is not a whole number still gets a label: for "30" the
            // formatter receives 30, for "abc" the exception is printed and it receives 0. The
            // finally block sets the text in both cases, while an empty type leaves the old text.
            Integer duration = 0;
            try {
                duration = Integer.valueOf(details);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mTvPackageValidity.setText("有效期" + DisplayTextFormatter.getInstance().getDurationLabel(duration));
            }
        }
        // Any recruit value other than 1, such as 0, shows the switch off and the status as
        // paused.
        recruiting = vipDetail.getRecruit() == 1;
        mSwitchButton.setChecked(recruiting);
        mCardSellingStatus.setText(recruiting ? "(出售中)" : "(已暂停)");
        sellingId = vipDetail.getId();
        mRecruitNum.setText(String.valueOf(vipDetail.getRecruit_num()));
        mRecruitTotal.setText(String.valueOf(vipDetail.getOverload_num()));
        // The overload number is both the total beside the recruit count and the limit text, so 50
        // gives "限售50份".
        mTvLimitedNum.setText("限售" + String.valueOf(vipDetail.getOverload_num()) + "份");

        // vipPresenter was created in setData; the draft card shows only when the presenter
        // reports a cached user.
        if (vipPresenter.hasCachedUser()) {
            mCVDraftLayout.setVisibility(View.VISIBLE);
        } else {
            mCVDraftLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancel before super.onDestroy so a dialog still showing is not left attached to the
        // window of a destroyed activity.
        if (sellDialog != null) {
            sellDialog.cancel();
        }
        super.onDestroy();
    }
}
