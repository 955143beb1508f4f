/*
 * Shows a user's consultation package and drives its purchase: the owner's own view offers
 * editing, anyone else's view offers sharing, chat or buying. setData asks the presenter for the
 * member detail. showMemberDetail copies the reply into a HisVipBean and binds it to the views,
 * then asks for chat statics, whose callbacks store the agreement URLs the protocol dialog opens.
 * Buying runs agreement dialog, then onPurchaseClick, then showPurchasePreInfo, which picks a
 * first-purchase notice, a recharge dialog or a purchase dialog. After a payment it polls the
 * purchase status a bounded number of times, using isPaying, retryCount and isRequestDone.
 */
package com.belrilor.android.ui.activity.mine.vip;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.UpdateAppInfoBean;
import com.belrilor.android.data.bean.memberplan.HisVipBean;
import com.belrilor.android.data.bean.memberplan.PurchaseRecordRequestBean;
import com.belrilor.android.data.bean.memberplan.Subscription;
import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.bean.vip.MemberDetailInfoBean;
import com.belrilor.android.data.bean.vip.PurchasePreInfoBean;
import com.belrilor.android.data.format.ContactSearchHelper;
import com.belrilor.android.im.session.SessionHelper;
import com.belrilor.android.presenter.ChargePresenter;
import com.belrilor.android.presenter.HisVIPPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.activity.contact.UserInfoActivity;
import com.belrilor.android.ui.activity.login.LoginByPhone;
import com.belrilor.android.ui.activity.memberplan.MemberPlanDetailActivity;
import com.belrilor.android.ui.activity.memberplan.MemberPlanPurchaseRecordListActivity;
import com.belrilor.android.ui.activity.mine.card.MineSharedActivity;
import com.belrilor.android.ui.adapter.memberplan.MemberPlanHisVipAdapter;
import com.belrilor.android.ui.view.IChargeView;
import com.belrilor.android.ui.view.ICommonStaticView;
import com.belrilor.android.ui.view.IHisVIPView;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.DisplayTextFormatter;
import com.belrilor.android.util.ImageUtil;
import com.belrilor.android.util.PrefsUtil;
import com.belrilor.android.widget.dialog.AndroidCommonDialog;
import com.belrilor.android.widget.dialog.ConsultProtocolDialog;
import com.belrilor.android.widget.dialog.PurchaseVIPDialog;
import com.belrilor.android.widget.dialog.ReChargeVIPDialog;
import com.belrilor.android.widget.webview.AgreeFunction;
import com.belrilor.android.widget.webview.BaseFunction;
import com.belrilor.android.widget.webview.CloseFunction;
import com.belrilor.android.widget.webview.RejectFunction;
import com.belrilor.lib.glide.transform.CircleCropTransformation;
import com.belrilor.lib.util.ActivityStack;

import java.util.HashMap;
import java.util.Map;

/**
 * The activity is the view for both presenters and the listener for every dialog and WebView
 * function it opens, so user actions and server replies all come back into these methods.
 */
public class HisVIPActivity extends ToolbarActivity implements
        ChargePresenter.OnChargePayListener, MemberPlanHisVipAdapter.OnAvatarClickLisenter,
        MemberPlanHisVipAdapter.OnJoinButtonClickListener, IChargeView, ICommonStaticView,
        IHisVIPView, AndroidCommonDialog.OnClickDialogListener, PurchaseVIPDialog.OnClickDialogListener,
        ReChargeVIPDialog.OnClickDialogListener, BaseFunction.OnActionListener {

    @BindView(R.id.iv_avatar)
    ImageView mAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.tv_user_id)
    TextView mTvUserId;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.tv_msg_num)
    TextView mTvMsgNum;
    @BindView(R.id.tv_audio_num)
    TextView mTvAudioNum;
    @BindView(R.id.tv_video_num)
    TextView mTvVideoNum;
    @BindView(R.id.ll_msg_area)
    LinearLayout mLlMsgArea;
    @BindView(R.id.ll_audio_area)
    LinearLayout mLlAudioArea;
    @BindView(R.id.ll_video_area)
    LinearLayout mLlVideoArea;
    @BindView(R.id.v_area_divider)
    View mVAreaDivider;
    @BindView(R.id.tv_package_name)
    TextView mTvPackageName;
    @BindView(R.id.tv_give_away)
    TextView mTvGiveAway;
    @BindView(R.id.tv_package_price)
    TextView mTvPackagePrice;
    @BindView(R.id.tv_package_validity)
    TextView mTvPackageValidity;
    @BindView(R.id.tv_to_protocol)
    TextView mTvToProtocol;
    @BindView(R.id.tv_vip_bottom)
    TextView mTvVipBottom;
    @BindView(R.id.tv_package_content)
    TextView mTvPackageContent;
    @BindView(R.id.iv_purchaser)
    ImageView mIvPurchaser;
    @BindView(R.id.rl_to_give_away_record)
    RelativeLayout mRlToGiveAwayRecord;
    @BindView(R.id.iv_card_bg)
    ImageView mIvCardBg;
    @BindView(R.id.iv_package_status)
    ImageView mIvPackageStatus;
    @BindView(R.id.tv_surplus_tag)
    TextView mTvSurplusTag;
    @BindView(R.id.toolbar_tv_right)
    TextView mTvToolbarRight;
    @BindView(R.id.tv_limited_num)
    TextView mTvLimitedNum;


    /**
     * Created once in setData; started in showMemberDetail and stopped in onPause.
     */
    private HisVIPPresenter presenter;
    private AndroidCommonDialog commonDialog;
    private PurchaseVIPDialog purchaseDialog;
    private ReChargeVIPDialog rechargeDialog;
    private ConsultProtocolDialog consultProtocolDialog;
    /**
     * Latest pre-purchase reply; showRechargeDialog reads its recharge amount, so it must be set
     * before that dialog opens.
     */
    private PurchasePreInfoBean purchasePreInfo;
    /**
     * Set by showMemberDetail; the share intents, buildHisVipBean, the purchase dialogs and
     * showHisChatStatics all read it.
     */
    private MemberDetailInfoBean memberDetailInfo;
    private ChargePresenter chargePresenter;
    /**
     * Filled as a side effect of buildHisVipBean; showHisChatStatics treats non-null as proof that
     * a detail was built.
     */
    private UserInfo userInfo;
    /**
     * uid is the package owner's id from the extras. agreementUrl opens the agreement with agree
     * and reject actions; protocolUrl is the same address with "?justview=1" for viewing only.
     */
    private String uid, agreementUrl, protocolUrl;
    private int sellingId = 0;
    /**
     * Read from the "scan_no_login" extra and defaults to true when that extra is absent.
     */
    private boolean isLogin = true;//true登录状态 false未登录状态
    private boolean visitHisVip = false;
    private boolean isFromMine = false;

    private boolean isRequestDone = false;//false没有请求，true请求完成
    private boolean isPaying = false;//false表示没支付完成，true表示支付完成
    /**
     * Starts at 1 and is incremented before each check in showPurchaseDetail's sibling
     * showPurchasePreInfo, so after a payment the status is re-queried when it reaches 2 and 3,
     * and a delay toast is shown at 4.
     */
    private int retryCount = 1;//尝试轮询的次数，最多三次
    /**
     * Static, so it is shared by every instance: set when the edit screen is opened, then onResume
     * reloads the detail once and clears it.
     */
    private static boolean isModifiedView = false;


    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The selling id arrives as a string and is parsed here; a missing or non-numeric value
        // throws NumberFormatException.
        sellingId = Integer.valueOf(extras.getString("member_selling"));
        uid = extras.getString("uid");
        isLogin = extras.getBoolean("scan_no_login", true);
        visitHisVip = extras.getBoolean("visit_his_vip", false);
        isFromMine = extras.getBoolean("isFromMine", false);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.a7;
    }


    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.es);
        mTvToolbarRight.setTextColor(getResources().getColor(R.color.h5));
    }

    @Override
    protected void setData() {
        // Registered with the activity stack here and removed again in onDestroy.
        ActivityStack.getInstance().addActivity(this);
        if (presenter == null)
            presenter = new HisVIPPresenter(this, this);

        // Uses the owner's uid field; the local variable declared next shadows it.
        presenter.loadMemberDetail(uid);

        // Id of the logged-in user from preferences, compared with the owner's uid to choose
        // between the own view and the visitor view.
        String uid = PrefsUtil.getString2("uid");
        mTvToProtocol.getPaint().setUnderlineText(true);

        mTvSurplusTag.setText("套餐包含");
        // Visitor view whenever the screen was opened without login, no user id is stored, or the
        // stored id differs from the owner's.
        if (!isLogin || TextUtils.isEmpty(uid) || !uid.equals(this.uid)) {// 查看别人
            mTitle.setText("咨询套餐");
            mTvVipBottom.setVisibility(View.VISIBLE);
            mIvPurchaser.setVisibility(View.GONE);
            mRightIV.setVisibility(View.VISIBLE);
            mTvToolbarRight.setVisibility(View.GONE);
            mRightIV.setImageResource(R.mipmap.eg);
            mRlToGiveAwayRecord.setVisibility(View.GONE);
        } else {// 查看自己的
            mTitle.setText("我的咨询套餐");
            mTvVipBottom.setVisibility(View.VISIBLE);
            mIvPurchaser.setVisibility(View.GONE);
            mRlToGiveAwayRecord.setVisibility(View.GONE);

            // Only the own view loads a remote card background, with a local placeholder.
            ImageUtil.getInstance().loadUrl(this, "http://static.vipcard.example/app/vip.png",
                    mIvCardBg, R.mipmap.co);

            mRightIV.setVisibility(View.GONE);
            // In the own view the right toolbar text replaces the share icon and opens the edit
            // screen.
            mTvToolbarRight.setText(getResources().getString(R.string.gz));
        }
    }

    /**
     * Called only with the result of buildHisVipBean; an empty bean, built when the detail is
     * missing, leaves the texts unset.
     */
    private void bindHisVip(HisVipBean vip) {
        mTvVipBottom.setText(vip.getButtonString());

        mTvPackageName.setText(vip.getTitle());
        // expiredTime holds a duration label, so the prefix alone decides whether it reads as a
        // period ("有效期") or an end point ("有效期至").
        if (visitHisVip) {
            mTvPackageValidity.setText("有效期" + vip.getExpiredTime());

        } else {
            mTvPackageValidity.setText("有效期至" + vip.getExpiredTime());
        }

        // When the purchase flag is 0 the sale limit is shown, e.g. overload_num 20 gives "限售20份".
        if (vip.getShowPurchaseButton() == 0) {
            mTvLimitedNum.setVisibility(View.VISIBLE);
            mTvLimitedNum.setText("限售" + vip.getOverload_num() + "份");
        } else {
            mTvLimitedNum.setVisibility(View.GONE);
        }

        mTvUserId.setText("ID : " + vip.getUsername());
        mTvPackagePrice.setText(vip.getTypePrice());
        mTvPackageContent.setText(vip.getPriviledgeIntroduction());

        ImageUtil.getInstance().loadUrl(this, vip.getAvatar(), mAvatar,
                R.mipmap.bp, new CircleCropTransformation(this));

        mTvNickname.setText(vip.getRemark());
        mTvUsername.setText("小窗号：" + vip.getUsername());
        mTvArea.setText(vip.getAddress());
        // INVISIBLE rather than GONE keeps the row's layout fixed when there is no address.
        if (TextUtils.isEmpty(vip.getAddress())) {
            mVAreaDivider.setVisibility(View.INVISIBLE);
        } else {
            mVAreaDivider.setVisibility(View.VISIBLE);
        }

        mTvMsgNum.setText(vip.getSmsNum());
        mTvAudioNum.setText(vip.getAudioLength());
        mTvVideoNum.setText(vip.getVideoLength());

        // The remark is cut to 8 characters by the formatter, then quoted and followed by the
        // agreement label.
        mTvToProtocol.setText("\"" + DisplayTextFormatter.getInstance().truncateWithEllipsis(vip.getRemark(), 8) + "\"的咨询协议");
        // Audio and video rows are hidden only when the formatted text is exactly "0分钟", so this
        // depends on formatDuration's output wording.
        mLlAudioArea.setVisibility(vip.getAudioLength().equals("0分钟") ? View.INVISIBLE : View.VISIBLE);
        mLlVideoArea.setVisibility(vip.getVideoLength().equals("0分钟") ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * One handler for the toolbar buttons, the agreement link, the gift record row and the bottom
     * button.
     */
    @OnClick({R.id.toolbar_layout_left, R.id.toolbar_back, R.id.toolbar_tv_right, R.id.toolbar_iv_right,
            R.id.tv_to_protocol, R.id.rl_to_give_away_record, R.id.tv_vip_bottom})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.toolbar_layout_left:
            case R.id.toolbar_back:
                // With login and the debug flag set, closing first opens the profile of
                // AppConfig.userName; the screen finishes in either case.
                if (isLogin && AppConfig.isDebug) {
                    Intent intent = new Intent(this, UserInfoActivity.class);
                    intent.putExtra("scan_username", AppConfig.userName);

                    startActivity(intent);
                    overridePendingTransition(R.anim.x, R.anim.a0);
                }
                finish();
                break;
            case R.id.toolbar_tv_right:
                // Sets the static flag along with the extra so that returning here triggers a
                // reload in onResume.
                Intent intent = new Intent(this, MineVIPCreateActivity.class);
                intent.putExtra("isModifiedView", true);
                isModifiedView = true;
                ActivityTransitionUtil.startActivityWithAnim(this, intent);
                break;
            case R.id.toolbar_iv_right:
                Intent mIntent = new Intent(this, MineSharedActivity.class);
                mIntent.putExtra("flag_title", "分享“咨询套餐”");
                mIntent.putExtra("flag_action", "1");
                mIntent.putExtra("flag_action_id", sellingId);
                // Passes the owner's user info, or null when the detail has not arrived yet.
                mIntent.putExtra(UserInfo.class.getSimpleName(), memberDetailInfo == null ? null : memberDetailInfo.getUserinfo());
                ActivityTransitionUtil.startActivityWithAnim(this, mIntent);
                break;
            case R.id.tv_to_protocol:
                // Depends on consultProtocolDialog having been created by one of the show
                // callbacks and on protocolUrl set in showHisChatStatics.
                consultProtocolDialog.setAgreementUrl(protocolUrl);
                consultProtocolDialog.show();
                // Loading an empty page first clears whatever the dialog's WebView showed last
                // before the new URL loads.
                consultProtocolDialog.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                consultProtocolDialog.webView.loadUrl(protocolUrl);
                CloseFunction closeFunction = new CloseFunction();
                closeFunction.setDialog(consultProtocolDialog);
                // View-only mode: only a close action is attached, no agree or reject.
                consultProtocolDialog.addFunction(closeFunction);

                break;
            case R.id.rl_to_give_away_record:
                // Owner's gift records: type 1, status 1, filter 2, opened only when the owner uid
                // is known.
                if (!TextUtils.isEmpty(uid)) {
                    PurchaseRecordRequestBean requestBean = new PurchaseRecordRequestBean();
                    requestBean.setType(1);
                    requestBean.setWyid(uid);
                    requestBean.setStatus(1);
                    requestBean.setFilter(2);

                    Intent intent1 = new Intent(this, MemberPlanPurchaseRecordListActivity.class);
                    intent1.putExtra(PurchaseRecordRequestBean.class.getSimpleName(), requestBean);
                    ActivityTransitionUtil.startActivityWithAnim(this, intent1);
                }
                break;
            case R.id.tv_vip_bottom://底部按钮
                // The server's button string picks the action: "分享" shares, any text with "¥"
                // opens the agreement and leads to purchase, and "套餐咨询" opens a one-to-one chat
                // with the owner.
                if (mTvVipBottom.getText().equals("分享")) {
                    Intent mIntent1 = new Intent(this, MineSharedActivity.class);
                    mIntent1.putExtra("flag_title", "分享“咨询套餐”");
                    mIntent1.putExtra("flag_action", "1");
                    mIntent1.putExtra("flag_action_id", sellingId);
                    mIntent1.putExtra(UserInfo.class.getSimpleName(), memberDetailInfo == null ? null : memberDetailInfo.getUserinfo());
                    ActivityTransitionUtil.startActivityWithAnim(this, mIntent1);
                } else if (mTvVipBottom.getText().toString().contains("¥")) {
                    //查看他的咨询协议
                    onJoinButtonClick();
                } else if (mTvVipBottom.getText().equals("套餐咨询")) {
                    SessionHelper.startP2PSession(this, uid);
                    overridePendingTransition(R.anim.y, R.anim.a0);
                }
                break;
        }
    }

    /**
     * Needs both purchasePreInfo and memberDetailInfo set. The dialog is created once and reused,
     * and it is shown before its texts are set.
     */
    private void showRechargeDialog() {
        float rechargeMoney = purchasePreInfo.getRecharge();
        if (rechargeDialog == null) {
            rechargeDialog = new ReChargeVIPDialog(this);
            rechargeDialog.setListener(this);
        }
        rechargeDialog.show();
        String purchaseMoney = memberDetailInfo.getDetail().getFee();
        rechargeDialog.setPurchaseMoney(purchaseMoney);
        // The recharge amount is formatted to two decimals and turned into text by concatenating
        // it with "".
        rechargeDialog.setRechargeMoney(ContactSearchHelper.getInstance().formatTwoDecimals(rechargeMoney)+"");
        rechargeDialog.setPurchaseTitle("购买他的咨询套餐");
    }

    /**
     * Maps the server detail onto the display bean. If the detail or its inner part is null, an
     * empty bean comes back and userInfo is left unchanged.
     */
    private HisVipBean buildHisVipBean() {
        HisVipBean vip = new HisVipBean();
        if (memberDetailInfo != null && memberDetailInfo.getDetail() != null) {
            userInfo = memberDetailInfo.getUserinfo();
            vip.setAvatar(userInfo.getAvatar());
            // Logged-in viewers get the formatter's display name; otherwise the first non-empty of
            // nickname, username and id is used, or "" if all three are empty.
            if (isLogin) {
                vip.setRemark(DisplayTextFormatter.getInstance().getUserDisplayName(userInfo));
            } else {
                String nickname = "";
                if (!TextUtils.isEmpty(userInfo.getNickname())) {
                    nickname = userInfo.getNickname();
                } else if (!TextUtils.isEmpty(userInfo.getUsername())) {
                    nickname = userInfo.getUsername();
                } else if (!TextUtils.isEmpty(userInfo.getId())) {
                    nickname = userInfo.getId();
                }
                vip.setRemark(nickname);
            }
            vip.setUsername(userInfo.getUsername());
            vip.setUid(uid);
            vip.setAddress(getAddress(userInfo.getCountry(), userInfo.getProvince(), userInfo.getArea()));
            // The plan type is a numeric string parsed here; both the membership name and the
            // duration label come from it.
            vip.setMemberPlanPurchaseType(DisplayTextFormatter.getInstance().getMembershipName(Integer.parseInt(memberDetailInfo.getDetail().getType())));
            vip.setMemberPlanPurchaseTypeDescription(DisplayTextFormatter.getInstance().getDurationLabel(Integer.parseInt(memberDetailInfo.getDetail().getType())));
            vip.setTypePrice(memberDetailInfo.getDetail().getFee());
            vip.setTypeIntroduction(memberDetailInfo.getDetail().getDescription());
            // The same formatter handles message count, audio minutes and video minutes, with a
            // different second argument for each.
            vip.setSmsNum(DisplayTextFormatter.getInstance().formatDuration(memberDetailInfo.getDetail().getSms_num(), 0));
            vip.setAudioLength(DisplayTextFormatter.getInstance().formatDuration(memberDetailInfo.getDetail().getAudio_minutes(), 1));
            vip.setVideoLength(DisplayTextFormatter.getInstance().formatDuration(memberDetailInfo.getDetail().getVideo_minutes(), 2));
            vip.setPriviledgeIntroduction(memberDetailInfo.getDetail().getDescription());
            vip.setLogin(isLogin);
            vip.setExpiredTime(DisplayTextFormatter.getInstance().getDurationLabel(Integer.parseInt(memberDetailInfo.getDetail().getType())));
            vip.setMemberDetailInfoBean(memberDetailInfo);
            vip.setSubscription(memberDetailInfo.getSubscription());

            vip.setTitle(memberDetailInfo.getDetail().getTitle());
            vip.setRecruit(String.valueOf(memberDetailInfo.getDetail().getRecruit()));
            vip.setRecruit_num(String.valueOf(memberDetailInfo.getDetail().getRecruit_num()));

            vip.setOverload_num(String.valueOf(memberDetailInfo.getDetail().getOverload_num()));
            vip.setPackage_agreement_id(memberDetailInfo.getDetail().getPackage_agreement_id());

            // These two values drive bindHisVip's limit row and the bottom button's behaviour in
            // click.
            vip.setButtonString(memberDetailInfo.getButton_string());
            vip.setShowPurchaseButton(memberDetailInfo.getShowPurchaseButton());

        }
        return vip;
    }



    /**
     * Opens the owner's profile. A visitor who is not logged in also clears the global login,
     * debug and username values in AppConfig first.
     */
    @Override
    public void onAvatarClick() {
        Intent intent = new Intent(this, UserInfoActivity.class);
        intent.putExtra("scan_username", uid);
        intent.putExtra("scan_no_login", isLogin);
        if (!isLogin) {
            AppConfig.isLoggedIn = false;
            AppConfig.isDebug = false;
            AppConfig.userName = "";
        }
        ActivityTransitionUtil.startActivityWithAnim(this, intent);
    }

    /**
     * Runs only after showHisChatStatics has set agreementUrl. Agreeing reaches onActionAgree and
     * then onPurchaseClick; rejecting reaches onActionReject.
     */
    @Override
    public void onJoinButtonClick() {
        if (agreementUrl != null) {
            consultProtocolDialog.setAgreementUrl(agreementUrl);
            consultProtocolDialog.show();
            consultProtocolDialog.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            consultProtocolDialog.webView.loadUrl(agreementUrl);
            AgreeFunction agreeFunction = new AgreeFunction();
            agreeFunction.setDialog(consultProtocolDialog);
            agreeFunction.setActionListener(this);
            RejectFunction rejectFunction = new RejectFunction();
            rejectFunction.setDialog(consultProtocolDialog);
            rejectFunction.setActionListener(this);

            consultProtocolDialog.addFunction(agreeFunction);
            consultProtocolDialog.addFunction(rejectFunction);
        }
    }

    /**
     * This screen has no amount input or balance text, so both IChargeView getters return null.
     */
    @Override
    public EditText getAmountInput() {
        return null;
    }

    @Override
    public TextView getBalanceText() {
        return null;
    }

    /**
     * The charge callbacks do nothing; the payment outcome arrives through onPayFinished and the
     * pushToken check in onResume.
     */
    @Override
    public void onChargeStart() {
    }

    @Override
    public void onChargeSuccess() {
    }

    @Override
    public void onChargeFailed() {

    }

    @Override
    public void showAppUpdate(UpdateAppInfoBean updateAppInfoBean) {

    }

    /**
     * Replaces the protocol dialog and gives it a view-only URL built from the base address; the
     * URL is not stored in a field.
     */
    @Override
    public void showChatStatics(ChatStaticsResultInfo chatStaticsResultInfo) {
        if (chatStaticsResultInfo != null) {
            String agreementUrl = chatStaticsResultInfo.getPackage_agreement_baseurl() + "?justview=1";
            consultProtocolDialog = new ConsultProtocolDialog(this);
            consultProtocolDialog.setAgreementUrl(agreementUrl);
        }
    }

    /**
     * Every detail load, including reloads after a purchase or an edit, rebuilds the dialog and
     * rebinds all views before requesting chat statics.
     */
    @Override
    public void showMemberDetail(MemberDetailInfoBean memberDetail) {
        if (memberDetail != null) {
            consultProtocolDialog = new ConsultProtocolDialog(this);
            memberDetailInfo = memberDetail;

            HisVipBean vip = buildHisVipBean();
            bindHisVip(vip);

            presenter.start();
            presenter.loadChatStatics(AppConfig.vibrationEnabled);
        }
    }

    /**
     * Expects memberDetailInfo to be set, which showMemberDetail does before requesting statics.
     * agreementUrl is stored only once buildHisVipBean has filled userInfo, while protocolUrl is
     * always refreshed.
     */
    @Override
    public void showHisChatStatics(ChatStaticsResultInfo chatStaticsResultInfo) {
        if (chatStaticsResultInfo != null) {
            consultProtocolDialog = new ConsultProtocolDialog(this);
            if (userInfo != null) {
                agreementUrl = memberDetailInfo.getAgreement_url();
            }

            // The "?justview=1" suffix marks the URL used for viewing only.
            protocolUrl = memberDetailInfo.getAgreement_url() + "?justview=1";
        }
    }

    /**
     * Acts only on status 1. A first purchase shows a notice whose confirm button leads to the
     * recharge dialog. Otherwise a non-zero recharge means more money is needed, and zero means
     * the balance covers the fee.
     */
    @Override
    public void showPurchasePreInfo(PurchasePreInfoBean purchasePre) {
        if (purchasePre != null) {
            purchasePreInfo = purchasePre;
            if (1 == purchasePre.getStatus()) {
                if (purchasePre.getFirstpurchase() == 1) {//第一次购买
                    if (commonDialog == null) {
                        commonDialog = new AndroidCommonDialog(this);
                        commonDialog.setOnClickDialogListener(this);
                    }
                    commonDialog.show();

                    commonDialog.setContentText("您所支付的钱将直接进入对方钱包，小窗只提供通讯服务，如遇纠纷，由双方自行协商，诈骗行为可向小窗投诉。");
                    commonDialog.setContentColor(getResources().getColor(R.color.hr));
                    commonDialog.setSureColor(getResources().getColor(R.color.hr));
                    commonDialog.setCancelColor(getResources().getColor(R.color.in));
                } else {
                    if (purchasePre.getRecharge() != 0) {//需要补充金额
                        // after a payment, poll the purchase status a few more times
                        if (isPaying && ++retryCount <= 3) {
                            queryPurchaseStatus();
                        } else if (isPaying && retryCount == 4) {
                            showAwesomeToast("充值可能会有延迟，请稍后进行核实");
                        } else {
                            showRechargeDialog();
                        }
                    } else {//余额充足
                        // Funds are now enough, so polling ends: isRequestDone blocks further
                        // queries and the counter goes back to 1.
                        if (isPaying) {
                            isRequestDone = true;
                            isPaying = false;
                            retryCount = 1;
                        }
                        //购买
                        if (purchaseDialog == null) {
                            purchaseDialog = new PurchaseVIPDialog(this);
                            purchaseDialog.setListener(this);
                        }
                        // The purchase dialog shows the plan fee; confirming it calls onSure.
                        purchaseDialog.show();
                        String purchaseMoney = memberDetailInfo.getDetail().getFee();
                        purchaseDialog.setMoney(purchaseMoney);
                    }
                }
            }
        }
    }

    /**
     * On success it toasts, reloads the detail so the buttons refresh, and sends the local
     * broadcast "type.100" to any registered receivers.
     */
    @Override
    public void showPurchaseDetail(PurchasePreInfoBean detail) {
        if (detail != null && detail.getStatus() == 1) {
            showAwesomeToast("购买成功，咨询套餐已生效");
            if (this.presenter != null) {
                this.presenter.loadMemberDetail(uid);
            }
            Intent i = new Intent("type.100");
            LocalBroadcastManager.getInstance(this).sendBroadcast(i);
        }
    }

    /**
     * Nothing in this class sets isRequestDone back to false, so once it is true no further query
     * is made from here.
     */
    private void queryPurchaseStatus() {
        if (presenter != null && !isRequestDone) {
            presenter.loadPurchaseInfo(sellingId);
        }
    }

    /**
     * 支付完成
     */
    @Override
    public void onPayFinished(int status) {
        // The status argument is ignored; every finished payment starts a status query.
        isPaying = true;
        queryPurchaseStatus();
    }

    /**
     * Confirm on the recharge dialog. The dialog is dismissed but its amount and state are still
     * read from the same object.
     */
    @Override
    public void onPurchaseSure() {
        if (rechargeDialog != null && rechargeDialog.isShowing()) {
            rechargeDialog.dismiss();
        }

        if (chargePresenter == null) {
            chargePresenter = new ChargePresenter(this, this);
        }

        Map<String, String> params = new HashMap<>();
        params.put("fee", rechargeDialog.getRechargeMoney());
        int state = rechargeDialog.getState();
        // State 0 sends "Alipay" and 1 sends "WeChat"; any other state sends the request without a
        // channel. The activity is passed as the pay listener, so onPayFinished follows.
        if (0 == state) {
            params.put("channel", "Alipay");
        } else if (1 == state) {
            params.put("channel", "WeChat");
        }
        chargePresenter.requestCharge(params, state, this);
    }

    @Override
    public void onPurchaseCancel() {
        if (rechargeDialog != null && rechargeDialog.isShowing()) {
            rechargeDialog.dismiss();
        }
    }

    /**
     * A logged-in viewer with purchase flag 1 opens the plan detail screen. Other logged-in
     * viewers request pre-purchase info for showPurchasePreInfo. A visitor without login is sent
     * to phone login.
     */
    private void onPurchaseClick() {
        Intent intent = null;
        if (isLogin) {//登录状态
            if (memberDetailInfo != null && 1 == memberDetailInfo.getShowPurchaseButton()) {//查看详情
                intent = new Intent(this, MemberPlanDetailActivity.class);
                PurchaseRecordRequestBean request = new PurchaseRecordRequestBean();
                request.setType(1);
                Subscription subscription = memberDetailInfo.getSubscription();
                if (subscription != null) {
                    request.setWyid(subscription.getWyid());
                    // The subscription status is a numeric string parsed here; without a
                    // subscription, wyid and status stay unset.
                    request.setStatus(Integer.parseInt(subscription.getStatus()));
                }
                request.setFilter(1);
                intent.putExtra(PurchaseRecordRequestBean.class.getSimpleName(), request);
            } else {
                if (presenter != null) {
                    presenter.loadPurchasePre(sellingId);
                }
            }
        } else {
            // The activity was already added to the stack in setData, so this adds it a second
            // time.
            ActivityStack.getInstance().addActivity(this);
            Intent loginIntent = new Intent(this, LoginByPhone.class);
            loginIntent.putExtra("login_or_register", "flag_action_login");
            ActivityTransitionUtil.startActivityWithAnim(this, loginIntent);
        }
        if (intent != null)
            ActivityTransitionUtil.startActivityWithAnim(this, intent);
    }


    /**
     * Cancel on the purchase dialog only closes it.
     */
    @Override
    public void onCancel() {
        if (purchaseDialog != null && purchaseDialog.isShowing()) {
            purchaseDialog.dismiss();
        }
    }

    /**
     * Confirm on the purchase dialog closes it and asks the presenter to carry out the purchase
     * for sellingId.
     */
    @Override
    public void onSure() {
        if (purchaseDialog != null && purchaseDialog.isShowing()) {
            purchaseDialog.dismiss();
        }
        if (presenter != null) {
            presenter.loadPurchaseInfo(sellingId);
        }
    }

    @Override
    protected void onDestroy() {
        // Dialogs are cancelled so none outlives the window. The recharge dialog's toast is
        // dismissed as well, and the activity leaves the stack before the superclass teardown.
        if (commonDialog != null) {
            commonDialog.cancel();
        }

        if (purchaseDialog != null) {
            purchaseDialog.cancel();
        }

        if (rechargeDialog != null) {
            rechargeDialog.dismissToast();
            rechargeDialog.cancel();
        }
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key mirrors the toolbar back button in the login-plus-debug case and is
        // consumed; otherwise the default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isLogin && AppConfig.isDebug) {
                Intent intent = new Intent(this, UserInfoActivity.class);
                intent.putExtra("scan_username", AppConfig.userName);

                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.x, R.anim.a0);
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        // Pairs with presenter.start in showMemberDetail.
        if (presenter != null) {
            presenter.stop();
        }
        super.onPause();
    }

    // 购买意向 提示取消
    @Override
    public void onAndroidCommonDialogCancel() {
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
    }

    @Override // 购买意向 提示确定
    public void onAndroidCommonDialogSure() {
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
        // Accepting the first-purchase notice continues straight to the recharge dialog.
        showRechargeDialog();
    }

    @Override
    public void onActionAgree() {
        // Reached from the agreement dialog's agree action added in onJoinButtonClick.
        onPurchaseClick();
    }

    /**
     * Closing and rejecting need no extra work here; the attached functions handle the dialog.
     */
    @Override
    public void onActionClose() {

    }

    @Override
    public void onActionReject() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // AppConfig.pushToken carries a payment result back to this screen. "0" sets isPaying so
        // the next pre-purchase reply is treated as a check after payment, "-1" and "-2" show
        // failure and cancel toasts, and the token is cleared so it is handled once.
        if (!TextUtils.isEmpty(AppConfig.pushToken)) {
            if ("0".equals(AppConfig.pushToken)) {
                isPaying = true;
            } else if ("-1".equals(AppConfig.pushToken)) {
                mToast.show("支付失败");
            } else if ("-2".equals(AppConfig.pushToken)) {
                mToast.show("支付取消");
            }

            AppConfig.pushToken = "";
        }

        // Set when the edit screen was opened from here; the reload shows the edited package.
        if (isModifiedView) {
            presenter.loadMemberDetail(uid);
            isModifiedView = false;
        }
    }

}
