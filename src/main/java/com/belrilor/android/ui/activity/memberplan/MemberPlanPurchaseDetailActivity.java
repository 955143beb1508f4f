/*
 * Shows one member-plan purchase record and runs its gift and refund flows. onResume asks the
 * presenter for a member detail (type 1 with a purchase id) or a selling detail. The matching show
 * callback turns the reply into a PurchaseDetailBean, and showPurchaseDetail renders it. Refunds
 * go through a dialog, then loadPreRefund, whose reply in showPreRefund either submits the refund
 * or opens a recharge dialog that pays through ChargePresenter. The payment outcome comes back via
 * AppConfig.pushToken on the next onResume, which then submits the refund.
 */
package com.belrilor.android.ui.activity.memberplan;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.contract.MemberPlanPurchaseRecordDetailContract;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.memberplan.PreRefundResultInfo;
import com.belrilor.android.data.bean.memberplan.PurchaseDetailBean;
import com.belrilor.android.data.bean.memberplan.PurchaseRecordRequestBean;
import com.belrilor.android.data.bean.memberplan.RefundRequestBean;
import com.belrilor.android.data.bean.memberplan.RefundRequestRequestBean;
import com.belrilor.android.data.bean.memberplan.RefundResultInfo;
import com.belrilor.android.data.bean.memberplan.RejectRefundRequestBean;
import com.belrilor.android.data.bean.memberplan.SellingDetailRequestBean;
import com.belrilor.android.data.bean.memberplan.SellingDetailResultInfo;
import com.belrilor.android.data.bean.memberplan.SendGiftPackRequestBean;
import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.bean.vip.MemberDetailInfoBean;
import com.belrilor.android.data.format.ContactSearchHelper;
import com.belrilor.android.im.session.SessionHelper;
import com.belrilor.android.presenter.ChargePresenter;
import com.belrilor.android.presenter.memberplan.MemberPlanPurchaseRecordDetailPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.activity.contact.UserInfoActivity;
import com.belrilor.android.ui.view.IChargeView;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.DateUtil;
import com.belrilor.android.util.DisplayTextFormatter;
import com.belrilor.android.util.ImageUtil;
import com.belrilor.android.util.PrefsUtil;
import com.belrilor.android.widget.dialog.ConsultProtocolDialog;
import com.belrilor.android.widget.dialog.GiveAwayDialog2;
import com.belrilor.android.widget.dialog.ReChargeVIPDialog;
import com.belrilor.android.widget.dialog.RefundDialog;
import com.belrilor.android.widget.dialog.RefundRequestDialog;
import com.belrilor.android.widget.dialog.RefundResponseDialog;
import com.belrilor.android.widget.webview.AgreeFunction;
import com.belrilor.android.widget.webview.CloseFunction;
import com.belrilor.android.widget.webview.RejectFunction;
import com.belrilor.lib.glide.transform.CircleCropTransformation;
import com.belrilor.lib.util.ActivityStack;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the listener for both presenters and for the gift, recharge and refund dialogs. Button
 * presses and network replies therefore all arrive as callbacks on this activity and share its
 * fields.
 */
public class MemberPlanPurchaseDetailActivity extends ToolbarActivity implements MemberPlanPurchaseRecordDetailContract.View
        , ChargePresenter.OnChargePayListener, IChargeView
        , GiveAwayDialog2.OnClickListener, ReChargeVIPDialog.OnClickDialogListener
        , RefundDialog.OnClickListener, RefundRequestDialog.OnClickListener
        , RefundResponseDialog.OnClickListener {

    @BindView(R.id.toolbar_tv_right)
    TextView mTvToolbarRight;
    @BindView(R.id.iv_avatar)
    ImageView mAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.tv_msg_num)
    TextView mTvMsgNum;
    @BindView(R.id.tv_audio_num)
    TextView mTvAudioNum;
    @BindView(R.id.tv_video_num)
    TextView mTvVideoNum;
    @BindView(R.id.v_area_divider)
    View mVAreaDivider;
    @BindView(R.id.tv_package_name)
    TextView mTvPackageName;
    @BindView(R.id.tv_package_price)
    TextView mTvPackagePrice;
    @BindView(R.id.tv_package_validity)
    TextView mTvPackageValidity;
    @BindView(R.id.tv_package_content)
    TextView mTvPackageContent;
    @BindView(R.id.tv_surplus_tag)
    TextView mTvSurplusTag;
    @BindView(R.id.tv_user_id)
    TextView mTvUserId;
    @BindView(R.id.tv_vip_bottom)
    TextView mTvVipBottom;
    @BindView(R.id.tv_give_away)
    TextView mTvGiveAway;
    @BindView(R.id.rl_buyer_area)
    RelativeLayout mRlBuyerArea;
    @BindView(R.id.ll_msg_area)
    LinearLayout mLlMsgArea;
    @BindView(R.id.ll_audio_area)
    LinearLayout mLlAudioArea;
    @BindView(R.id.ll_video_area)
    LinearLayout mLlVideoArea;
    @BindView(R.id.iv_package_status)
    ImageView mIvPackageStatus;
    @BindView(R.id.rl_to_give_away_record)
    RelativeLayout mRlToGiveAwayRecord;
    @BindView(R.id.tv_to_protocol)
    TextView mTvToProtocol;
    @BindView(R.id.iv_purchaser)
    ImageView mIvPurchaser;

    //presenter
    private MemberPlanPurchaseRecordDetailPresenter memberPlanPresenter;
    /**
     * Created lazily in onPurchaseSure, the first time a recharge is confirmed.
     */
    private ChargePresenter chargePresenter;

    /**
     * Read from the launching intent in setData. Its type, 1 versus anything else, picks the
     * layout and the load path. showSellingDetail writes the purchase id into it, and later refund
     * and gift calls parse that id with Integer.parseInt, which needs a numeric string.
     */
    private PurchaseRecordRequestBean purchaseRecordBean;

    /**
     * Created once in setData, so onClick and showPurchaseDetail use it without a null check.
     * onDestroy tears down its WebView.
     */
    private ConsultProtocolDialog consultProtocolDialog;

    /**
     * Created on the first toolbar-right tap for non-type-1 records and reused afterwards.
     */
    private RefundDialog refundDialog;

    //赠送者逻辑
    private GiveAwayDialog2 giveAwayDialog;
    private ReChargeVIPDialog rechargeVipDialog;

    //被赠送逻辑
    private RefundRequestDialog refundRequestDialog;
    private RefundResponseDialog refundResponseDialog;

    //用于接收target userId
    private String targetUserId;

    /**
     * Holds the last bean passed to showPurchaseDetail. The refund and recharge dialogs read its
     * price, so it is null until a detail reply has arrived.
     */
    private PurchaseDetailBean purchaseDetail;

    /**
     * View-only protocol link: the server's agreement URL with ?justview=1 appended. A selling
     * detail that carries a pending refund request, or no URL, leaves it unchanged.
     */
    private String agreementUrl;

    //用于跳过再次查询退款状态的逻辑
    private boolean skipPurchaseQuery = false;

    /**
     * Set in onResume when the payment result is "0" and cleared in showPreRefund once a reply
     * reports nothing to recharge. While it is set, showPreRefund counts retries instead of
     * opening the recharge dialog straight away.
     */
    private boolean awaitingPayReturn = false;

    //支付返回后查询欠费的次数 超过3次后提示延迟
    private int payRetryCount = 1;

    /**
     * Reason typed in the refund response dialog. It is kept so that the refund submitted after a
     * payment round trip in onResume still carries it. It stays empty until onAgree runs.
     */
    private String refundReason = "";

    /**
     * Uses base-class toolbar views. The right-hand label is made visible here but only gets its
     * text in showPurchaseDetail.
     */
    @Override
    protected void setToolbar() {
        this.mBack.setImageResource(R.mipmap.es);
        this.mRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.a7;
    }

    /**
     * One handler for all tappable views. Most cases rely on data a detail reply stored first:
     * targetUserId, purchaseDetail or agreementUrl.
     */
    @OnClick({R.id.rl_buyer_area, R.id.tv_give_away, R.id.tv_to_protocol
            , R.id.rl_to_give_away_record, R.id.tv_vip_bottom, R.id.toolbar_tv_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_buyer_area:
                // Passes a UserInfo that carries only the other user's id. targetUserId is null
                // until a detail reply has arrived.
                Intent intent = new Intent(this, UserInfoActivity.class);
                UserInfo otherUserInfo = new UserInfo();
                otherUserInfo.setId(targetUserId);
                intent.putExtra(UserInfo.class.getSimpleName(), otherUserInfo);
                ActivityTransitionUtil.startActivityWithAnim(this, intent);
                break;
            case R.id.tv_give_away:
                //弹起赠送窗
                if (giveAwayDialog == null) {
                    giveAwayDialog = new GiveAwayDialog2(this);
                }
                giveAwayDialog.setListener(this);
                giveAwayDialog.show();
                break;
            case R.id.tv_to_protocol:
                //弹起协议窗
                consultProtocolDialog.setAgreementUrl(agreementUrl);
                consultProtocolDialog.show();

                //设置On click
                if (agreementUrl != null) {
                    AgreeFunction agreeFunction = new AgreeFunction();
                    agreeFunction.setDialog(consultProtocolDialog);
                    consultProtocolDialog.addFunction(agreeFunction);

                    RejectFunction rejectFunction = new RejectFunction();
                    rejectFunction.setDialog(consultProtocolDialog);
                    consultProtocolDialog.addFunction(rejectFunction);

                    CloseFunction closeFunction = new CloseFunction();
                    closeFunction.setDialog(consultProtocolDialog);
                    consultProtocolDialog.addFunction(closeFunction);
                }
                break;
            case R.id.rl_to_give_away_record:
                // Opens the record list for the other user with fixed type 2, status 1 and filter
                // 2. Does nothing before targetUserId is known.
                if (!TextUtils.isEmpty(targetUserId)) {
                    PurchaseRecordRequestBean parcelable = new PurchaseRecordRequestBean();
                    parcelable.setType(2);
                    parcelable.setWyid(targetUserId);
                    parcelable.setStatus(1);
                    parcelable.setFilter(2);
                    Intent intent1 = new Intent(this, MemberPlanPurchaseRecordListActivity.class);
                    intent1.putExtra(PurchaseRecordRequestBean.class.getSimpleName(), parcelable);
                    ActivityTransitionUtil.startActivityWithAnim(this, intent1);
                }
                break;
            case R.id.tv_vip_bottom:
                if (!TextUtils.isEmpty(targetUserId)) {
                    // Starts a one-to-one chat with the other user, then applies the custom
                    // transition.
                    SessionHelper.startP2PSession(this, targetUserId);
                    overridePendingTransition(R.anim.y, R.anim.a0);
                }
                break;

            case R.id.toolbar_tv_right:
                // Type 1 opens the refund request dialog with the price text as displayed. Other
                // types open the refund dialog with the raw price from purchaseDetail, which must
                // already be set.
                if (purchaseRecordBean.getType() == 1) {
                    if (refundRequestDialog == null) {
                        refundRequestDialog = new RefundRequestDialog(this);
                    }
                    refundRequestDialog.setListener(this);
                    refundRequestDialog.show();
                    //设置价格
                    refundRequestDialog.setAmount(mTvPackagePrice.getText().toString().trim());
                } else {
                    if (refundDialog == null) {
                        refundDialog = new RefundDialog(this);
                    }
                    refundDialog.setListener(this);
                    refundDialog.show();
                    //设置价格
                    refundDialog.setAmount(purchaseDetail.getPrice());
                }
                break;
        }

    }

    @Override
    protected void setData() {
        // Registered here and unregistered in onDestroy, so ActivityStack tracks the activity for
        // its whole life.
        ActivityStack.getInstance().register(this);

        // onResume, onPause and the callbacks use the presenter without a null check, so they
        // depend on setData having created it first.
        if (memberPlanPresenter == null)
            memberPlanPresenter = new MemberPlanPurchaseRecordDetailPresenter(this);

        // Null if the intent lacks the extra. The type-dependent branches below and in onResume
        // then do nothing.
        purchaseRecordBean = getIntent().getParcelableExtra(PurchaseRecordRequestBean.class.getSimpleName());

        mTvToProtocol.getPaint().setUnderlineText(true);

        consultProtocolDialog = new ConsultProtocolDialog(this);

        //重新调整文案
        mTvSurplusTag.setText("套餐余量");

        // Type 1 shows the bottom chat button and hides the purchaser marker. Other types show the
        // marker. Each branch sets a different status image.
        if (purchaseRecordBean != null) {
            if (purchaseRecordBean.getType() == 1) {
                mTvVipBottom.setVisibility(View.VISIBLE);
                mIvPurchaser.setVisibility(View.GONE);
                mIvPackageStatus.setImageResource(R.mipmap.p);
            } else {
                mIvPurchaser.setVisibility(View.VISIBLE);
                mIvPackageStatus.setImageResource(R.mipmap.o);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens presenter subscriptions every time the screen comes forward. They are paired with
        // unsubscribeAll in onPause.
        memberPlanPresenter.initSubscriptions();

        //退款逻辑
        if (!TextUtils.isEmpty(AppConfig.pushToken)) {
            if ("0".equals(AppConfig.pushToken)) {
                //支付成功后提交退款
                awaitingPayReturn = true;
                // After a successful payment the refund is submitted directly, carrying the saved
                // refundReason. The purchase id must be numeric for parseInt.
                if (purchaseRecordBean != null) {
                    RefundRequestBean requestBean = new RefundRequestBean();
                    requestBean.setPurchase_id(Integer.parseInt(purchaseRecordBean.getPurchaseId()));
                    requestBean.setContent(refundReason);
                    memberPlanPresenter.submitRefund(AppConfig.vibrationEnabled, requestBean);
                }
            } else if ("-1".equals(AppConfig.pushToken)) {
                mToast.show("支付失败");
            } else if ("-2".equals(AppConfig.pushToken)) {
                mToast.show("支付取消");
            }
            AppConfig.pushToken = "";
        }

        // The detail is reloaded on every resume, so coming back from chat, profile or payment
        // refreshes the screen. A type 1 record without a purchase id also takes the
        // selling-detail path.
        if (purchaseRecordBean != null) {
            //做请求判断  : 如果是我购买的  那么走会员套餐详情的逻辑
            if (purchaseRecordBean.getType() == 1 && purchaseRecordBean.getPurchaseId() != null) {
                //会员详情的逻辑
                memberPlanPresenter.loadMemberDetail(purchaseRecordBean.getWyid());
            } else {
                //我销售的逻辑
                SellingDetailRequestBean requestBean = new SellingDetailRequestBean();
                requestBean.setWyid(purchaseRecordBean.getWyid());
                requestBean.setFolder(purchaseRecordBean.getFolder());
                memberPlanPresenter.loadSellingDetail(requestBean);
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        memberPlanPresenter.unsubscribeAll();
    }

    /**
     * Empty override; pointer capture changes have no effect on this screen.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    //VIP  我的消费记录  详情显示
    private void showPurchaseDetail(PurchaseDetailBean bean) {

        //保存当前bean
        purchaseDetail = bean;

        // The bottom button text is fixed, but setData only makes the button visible for type 1.
        mTvVipBottom.setText("开始咨询");

        // For type 1 the ID line shows the bean's user name. Otherwise it shows the current user's
        // username from AppConfig.currentUserInfo.
        if (purchaseRecordBean.getType() == 1) {
            //vip模式
            mTitle.setText(getResources().getString(R.string.ch));

            //隐藏赠送按钮
            mTvGiveAway.setVisibility(View.GONE);
            mRight.setText(getResources().getString(R.string.uk));
            mTvUserId.setText("ID : " + bean.getUserName());
        } else {
            mTitle.setText(getResources().getString(R.string.cj));
            mTvGiveAway.setVisibility(View.VISIBLE);
            mRight.setText(getResources().getString(R.string.uh));
            mTvUserId.setText("ID : " + AppConfig.currentUserInfo.getUsername());
        }
        mTvPackageName.setText(bean.getTitle());
        mTvPackageValidity.setText(bean.getValidity());
        mTvPackagePrice.setText(bean.getPrice());
        mTvPackageContent.setText(bean.getDescription());

        //赋值个人VIP信息
        ImageUtil.getInstance().loadUrl(this, bean.getAvatarUrl(), mAvatar, R.mipmap.bp, new CircleCropTransformation(this));
        mTvNickname.setText(bean.getName());
        mTvUsername.setText(getResources().getString(R.string.k9) + bean.getUserName());

        // bean.getArea() must be non-null, since trim is called on it. A blank area hides the
        // divider with INVISIBLE, which keeps the divider's space in the layout.
        if (TextUtils.isEmpty(bean.getArea().trim())) {
            mVAreaDivider.setVisibility(View.INVISIBLE);
        } else {
            mVAreaDivider.setVisibility(View.VISIBLE);
        }

        mTvArea.setText(bean.getArea());

        // These strings arrive already formatted by the show callbacks, including the "不限" label
        // and the unit suffixes.
        mTvMsgNum.setText(bean.getSmsNum());
        mTvAudioNum.setText(bean.getAudioLength());
        mTvVideoNum.setText(bean.getVideoLength());

        //判断哪些总剩余量是零  那么隐藏
        if (bean.getAudioSumLength() != null && bean.getAudioSumLength().trim().equals("0")) {
            mLlAudioArea.setVisibility(View.INVISIBLE);
        }

        if (bean.getVideoSumLength() != null && bean.getVideoSumLength().trim().equals("0")) {
            mLlVideoArea.setVisibility(View.INVISIBLE);
        }

        //设置咨询协议地址
        ChatStaticsResultInfo basicInfo = (ChatStaticsResultInfo) PrefsUtil.getSerializable("chat_basic_info");

        // If PrefsUtil has no cached chat info, this step is skipped. The URL is the cached base
        // followed by the current user's consult agreement id. onClick calls setAgreementUrl again
        // with agreementUrl before showing the dialog.
        if (basicInfo != null) {
            consultProtocolDialog.setAgreementUrl(basicInfo.getPackage_agreement_baseurl() + AppConfig.currentUserInfo.getConsult_agreement_id());
            AgreeFunction agreeFunction = new AgreeFunction();
            agreeFunction.setDialog(consultProtocolDialog);
            consultProtocolDialog.addFunction(agreeFunction);
        }

        mTvToProtocol.setText("\"" + bean.getName() + "\"的咨询协议");
    }

    @Override
    protected void onDestroy() {
        // Dialogs are released before unregistering and before the superclass tears down the
        // activity.
        releaseDialogs();
        ActivityStack.getInstance().unregister(this);
        super.onDestroy();
    }

    private void releaseDialogs() {
        // The WebView cleanup is posted to the view's queue, so it runs after the cancel below has
        // returned. It blanks the page, clears history, detaches the view from its parent,
        // destroys it and nulls the field.
        if (consultProtocolDialog != null) {
            if (consultProtocolDialog.webView != null) {
                consultProtocolDialog.webView.post(new Runnable() {
                    @Override
                    public void run() {
                        consultProtocolDialog.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                        consultProtocolDialog.webView.clearHistory();
                        ((ViewGroup) consultProtocolDialog.webView.getParent()).removeView(consultProtocolDialog.webView);
                        consultProtocolDialog.webView.destroy();
                        consultProtocolDialog.webView = null;
                    }
                });
            }
            consultProtocolDialog.cancel();
        }
        if (refundDialog != null) {
            refundDialog.cancel();
        }
        if (giveAwayDialog != null) {
            giveAwayDialog.cancel();
        }
        if (rechargeVipDialog != null) {
            // The recharge dialog's toast is dismissed before the dialog itself is cancelled.
            rechargeVipDialog.dismissToast();
            rechargeVipDialog.cancel();
        }

        if (refundRequestDialog != null) {
            refundRequestDialog.cancel();
        }
    }

    private void queryPurchaseStatus() {
        // Re-checks the balance while waiting for a payment to land. It is skipped once a
        // zero-recharge reply has set skipPurchaseQuery. The id comes from purchaseRecordBean.
        if (memberPlanPresenter != null && !skipPurchaseQuery) {
            memberPlanPresenter.loadPreRefund(AppConfig.vibrationEnabled, Integer.parseInt(purchaseRecordBean.getPurchaseId()));
        }
    }

    @Override
    public EditText getAmountInput() {
        // Returns null; this screen has no amount field, and the fee is read from the recharge
        // dialog.
        return null;
    }

    @Override
    public void onPurchaseSure() {
        // Dismisses the recharge dialog but keeps the reference, since the fee and payment state
        // are read from it just below.
        if (rechargeVipDialog != null && rechargeVipDialog.isShowing()) {
            rechargeVipDialog.dismiss();
        }
        if (chargePresenter == null)
            chargePresenter = new ChargePresenter(this, this);

        Map<String, String> params = new HashMap<>();
        params.put("fee", rechargeVipDialog.getRechargeMoney());
        int state = rechargeVipDialog.getState();

        // State 0 maps to the Alipay channel and 1 to WeChat. Any other state sends no channel
        // key, and the raw state is passed on as well.
        if (state == 0) {
            params.put("channel", "Alipay");
        } else if (state == 1) {
            params.put("channel", "WeChat");
        }
        // The charge presenter gets this activity both as its view and as its pay listener.
        chargePresenter.requestCharge(params, state, this);
    }

    @Override
    public void onPurchaseCancel() {
        if (rechargeVipDialog != null) {
            if (rechargeVipDialog.isShowing()) {
                rechargeVipDialog.dismiss();
            }
        }
    }

    /**
     * These charge callbacks do nothing. The payment outcome this screen acts on is read from
     * AppConfig.pushToken in onResume.
     */
    @Override
    public void onPayFinished(int result) {

    }

    @Override
    public TextView getBalanceText() {
        return null;
    }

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
    public void showSellingDetail(SellingDetailResultInfo info) {
        // Returns early and leaves the screen as it is on a null reply, or when the subscription
        // or any of the three detail counts is missing.
        if (info == null) {
            return;
        }

        if (info.getSubscription() == null || info.getDetail().getSms_num() == null || info.getDetail().getAudio_minutes() == null || info.getDetail().getVideo_minutes() == null) {
            return;
        }

        String purchaseId = info.getSubscription().getPurchase_id();

        // Stores the purchase id on the request bean, so the toolbar refund, gift and pre-refund
        // calls can use it.
        purchaseRecordBean.setPurchaseId(purchaseId);

        PurchaseDetailBean bean = new PurchaseDetailBean();

        String name = DisplayTextFormatter.getInstance().getUserDisplayName(info.getUserinfo());
        // Names are truncated with an ellipsis at a limit of 14 here, against 20 in
        // showMemberDetail.
        String fitName = DisplayTextFormatter.getInstance().truncateWithEllipsis(name, 14);
        bean.setName(fitName);
        bean.setAvatarUrl(info.getUserinfo().getAvatar());
        bean.setArea(getAddress(info.getUserinfo().getCountry(), info.getUserinfo().getProvince(), info.getUserinfo().getArea()));
        bean.setUserName(info.getUserinfo().getUsername());
        bean.setMemberPlanType(String.valueOf(purchaseRecordBean.getType()));
        bean.setPurchaseType(DisplayTextFormatter.getInstance().getMembershipName(Integer.parseInt(info.getSubscription().getType())));
        // Keeps the first ten characters of the formatted expiry timestamp after the fixed prefix.
        // A formatted string shorter than ten characters would make substring throw.
        bean.setValidity("有效期至" + DateUtil.formatTimestamp(info.getSubscription().getExpired_timestamp()).substring(0, 10));
        bean.setPrice(info.getDetail().getFee());
        bean.setDescription(info.getDetail().getDescription());
        String msgNum;
        // A value of exactly "999999" is shown as "不限". Any other value gets a unit string
        // appended: "30" becomes "30" followed by R.string.pb. Audio and video minutes follow the
        // same rule and share the unit R.string.p2.
        if (info.getSubscription().getSms_num().equals("999999")) {
            msgNum = "不限";
        } else {
            msgNum = info.getSubscription().getSms_num() + getResources().getString(R.string.pb);
        }

        String audioNum;
        if (info.getSubscription().getAudio_minutes().equals("999999")) {
            audioNum = "不限";
        } else {
            audioNum = info.getSubscription().getAudio_minutes() + getResources().getString(R.string.p2);
        }

        String videoNum;
        if (info.getSubscription().getVideo_minutes().equals("999999")) {
            videoNum = "不限";
        } else {
            videoNum = info.getSubscription().getVideo_minutes() + getResources().getString(R.string.p2);
        }
        bean.setSmsNum(msgNum);
        bean.setAudioLength(audioNum);
        bean.setVideoLength(videoNum);
        bean.setSmsSumNum(info.getSubscription().getSms_sum_num());
        bean.setAudioSumLength(info.getSubscription().getAudio_sum_minutes());
        bean.setVideoSumLength(info.getSubscription().getVideo_sum_minutes());
        bean.setPriviledgeDescription(info.getDetail().getPrerogatives());
        bean.setIs_my_member(info.getIs_my_member());
        bean.setTitle(info.getDetail().getTitle());

        //获取对方ID
        targetUserId = info.getUserinfo().getId();

        showPurchaseDetail(bean);

        // A pending refund request opens the reused response dialog, bound to that request after
        // show. agreementUrl is refreshed only when there is no such request.
        if (info.getRefund_request() != null) {
            if (refundResponseDialog == null) {
                refundResponseDialog = new RefundResponseDialog(this);
            }
            refundResponseDialog.setListener(this);
            refundResponseDialog.show();
            refundResponseDialog.bindRequest(info.getRefund_request());
        }else {
            if (info.getAgreement_url() != null) {
                agreementUrl = info.getAgreement_url() + "?justview=1";
            }
        }
    }

    @Override
    public void showMemberDetail(MemberDetailInfoBean detailInfoBean) {
        if (detailInfoBean == null) {
            return;
        }

        // Only subscription and userinfo are checked. getDetail() is used below without a check,
        // so the reply must carry it.
        if (detailInfoBean.getSubscription() == null || detailInfoBean.getUserinfo() == null) {
            return;
        }

        PurchaseDetailBean bean = new PurchaseDetailBean();

        String name = DisplayTextFormatter.getInstance().getUserDisplayName(detailInfoBean.getUserinfo());
        String fitName = DisplayTextFormatter.getInstance().truncateWithEllipsis(name, 20);
        bean.setName(fitName);

        bean.setAvatarUrl(detailInfoBean.getUserinfo().getAvatar());
        bean.setArea(getAddress(detailInfoBean.getUserinfo().getCountry(), detailInfoBean.getUserinfo().getProvince(), detailInfoBean.getUserinfo().getArea()));
        bean.setUserName(detailInfoBean.getUserinfo().getUsername());
        bean.setMemberPlanType(String.valueOf(purchaseRecordBean.getType()));
        bean.setValidity("有效期至" + DateUtil.formatTimestamp(detailInfoBean.getSubscription().getExpired_timestamp()).substring(0, 10));
        bean.setPrice(detailInfoBean.getDetail().getFee());
        bean.setDescription(detailInfoBean.getDetail().getDescription());
        //如果sms_num== 999999  那么就展示 不限
        String msgNum;
        if (detailInfoBean.getDetail().getSms_num().equals("999999")) {
            msgNum = "不限";
        } else {
            msgNum = detailInfoBean.getDetail().getSms_num() + getResources().getString(R.string.pb);
        }

        // Audio and video use the subscription's sum minutes with the unit appended and no
        // "999999" check. showSellingDetail instead reads the non-sum fields.
        String audioNum = detailInfoBean.getSubscription().getAudio_sum_minutes() + getResources().getString(R.string.p2);
        String videoNum = detailInfoBean.getSubscription().getVideo_sum_minutes() + getResources().getString(R.string.p2);

        bean.setSmsNum(msgNum);
        bean.setAudioLength(audioNum);
        bean.setVideoLength(videoNum);
        bean.setPriviledgeDescription(detailInfoBean.getDetail().getPrerogatives());
        bean.setIs_my_member(detailInfoBean.getIs_my_member());
        bean.setTitle(detailInfoBean.getDetail().getTitle());


        targetUserId = detailInfoBean.getUserinfo().getId();

        // Set on every member reply, whereas showSellingDetail sets it only when no refund request
        // is pending.
        agreementUrl = detailInfoBean.getAgreement_url() + "?justview=1";

        showPurchaseDetail(bean);
    }

    @Override
    public void onGiftPackSent(int result) {
        // Result 1 counts as sent. Any other result shows the R.string.lm message and leaves the
        // gift dialog open.
        if (result == 1) {
            mToast.show(getResources().getString(R.string.vp));
            //重新更新详情 (set before the dismiss below, which calls it)
            giveAwayDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Reloads with the same wyid and folder that onResume uses, so the detail
                    // reflects the sent gift.
                    SellingDetailRequestBean bean = new SellingDetailRequestBean();
                    bean.setWyid(purchaseRecordBean.getWyid());
                    bean.setFolder(purchaseRecordBean.getFolder());
                    memberPlanPresenter.loadSellingDetail(bean);
                }
            });
            //关闭赠送窗
            if (giveAwayDialog != null) {
                if (giveAwayDialog.isShowing()) {
                    giveAwayDialog.dismiss();
                }
            }
        } else {
            mToast.show(getResources().getString(R.string.lm));
        }
    }

    @Override
    public void onRefundRequestResult(int result) {
        // Only result 1 shows a toast; other results are ignored silently.
        if (result == 1) {
            mToast.show(getResources().getString(R.string.ul));
        }
    }

    @Override
    public void onCloseClick(View view) {
        // Shared close handler for all four dialog listener interfaces. It dismisses whichever of
        // them is showing, without releasing them.
        if (giveAwayDialog != null) {
            if (giveAwayDialog.isShowing()) {
                giveAwayDialog.dismiss();
            }
        }

        if (refundDialog != null) {
            if (refundDialog.isShowing()) {
                refundDialog.dismiss();
            }
        }

        if (refundRequestDialog != null) {
            if (refundRequestDialog.isShowing()) {
                refundRequestDialog.dismiss();
            }
        }

        if (refundResponseDialog != null) {
            if (refundResponseDialog.isShowing()) {
                refundResponseDialog.dismiss();
            }
        }
    }

    @Override
    public void onRefundRequested(View view, RefundRequestRequestBean bean) {
        // The purchase id comes from purchaseRecordBean and must be numeric. The dialog is
        // dismissed right after the request is sent, not after its reply.
        bean.setPurchase_id(Integer.parseInt(purchaseRecordBean.getPurchaseId()));
        memberPlanPresenter.requestRefund(bean);
        //关闭刷新UI
        if (refundRequestDialog != null) {
            if (refundRequestDialog.isShowing()) {
                refundRequestDialog.dismiss();
            }
        }
    }

    @Override
    public void onConfirm(View view, SendGiftPackRequestBean sendGiftPackRequestBean) {
        // The gift is sent only once a purchase id is known; for selling records,
        // showSellingDetail stores it. Otherwise the tap does nothing.
        if (purchaseRecordBean != null) {
            if (purchaseRecordBean.getPurchaseId() != null) {
                sendGiftPackRequestBean.setPurchase_id(Integer.parseInt(purchaseRecordBean.getPurchaseId()));
                memberPlanPresenter.sendGiftPack(AppConfig.vibrationEnabled, sendGiftPackRequestBean);
            }
        }
    }

    /**
     * The purchase id comes from the refund response dialog, not from purchaseRecordBean. The
     * reason is saved first because showPreRefund, or onResume after a payment, submits it later.
     */
    @Override
    public void onAgree(View view, String refundReason) {
        //记录退款原因
        this.refundReason = refundReason;
        // Accepting a refund first checks the balance. showPreRefund then either submits the
        // refund or asks for a recharge.
        memberPlanPresenter.loadPreRefund(AppConfig.vibrationEnabled, refundResponseDialog.getPurchaseId());
    }

    //退款逻辑
    private void showRechargeDialog(String rechargeMoney) {
        // The recharge dialog is reused. It shows the plan price from purchaseDetail as the
        // purchase amount and the server's recharge figure as the amount to pay. Double.valueOf
        // requires rechargeMoney to be numeric.
        if (rechargeVipDialog == null) {
            rechargeVipDialog = new ReChargeVIPDialog(this);
        }
        rechargeVipDialog.setListener(this);
        rechargeVipDialog.show();

        //设置购买项
        String userName = purchaseDetail.getPrice();
        rechargeVipDialog.setPurchaseMoney(userName);
        //录入预支付金钱
        String preRechargeMoney = String.valueOf(ContactSearchHelper.getInstance().formatTwoDecimals(Double.valueOf(rechargeMoney)));
        rechargeVipDialog.setRechargeMoney(preRechargeMoney);
        //设置文案
        rechargeVipDialog.setPurchaseTitle("退款并终止咨询套餐");
    }

    @Override
    public void showPreRefund(PreRefundResultInfo info) {
        // A null reply is ignored. The recharge figure is parsed as a float. A null or non-numeric
        // value lands in the catch and leaves m at 0, which takes the submit branch.
        if (info != null) {
            String rechargeMoney = info.getRecharge();
            float m = 0;
            try {
                m = Float.valueOf(rechargeMoney);
            } catch (Exception e) {
                e.printStackTrace();
            }

            //无需充值时直接提交退款
            if (m == 0) {
                // When this reply follows a payment, the flags are reset: skipPurchaseQuery stops
                // further balance polling and payRetryCount returns to 1.
                if (awaitingPayReturn) {
                    //检查完成 开始退款
                    skipPurchaseQuery = true;
                    awaitingPayReturn = false;
                    payRetryCount = 1;
                }

                com.belrilor.android.data.bean.memberplan.RefundRequestBean bean = new com.belrilor.android.data.bean.memberplan.RefundRequestBean();
                bean.setPurchase_id(Integer.parseInt(purchaseRecordBean.getPurchaseId()));
                bean.setContent(refundReason);
                memberPlanPresenter.submitRefund(AppConfig.vibrationEnabled, bean);
            } else {
                // While a payment is pending, each non-zero reply adds one to payRetryCount, which
                // starts at 1. Counts 2 and 3 poll again through queryPurchaseStatus. Count 4
                // shows the delay toast without polling. Counts of 5 or more open the recharge
                // dialog. With no pending payment, the dialog opens at once.
                if (awaitingPayReturn) {
                    payRetryCount++;

                    if (payRetryCount <= 3) {
                        //继续查询
                        queryPurchaseStatus();
                    } else if (payRetryCount == 4) {
                        //重复次数 提醒用户充值情况可能有延迟
                        showAwesomeToast("充值可能会有延迟，请稍后进行核实");
                    } else {
                        showRechargeDialog(rechargeMoney);
                    }
                } else {
                    showRechargeDialog(rechargeMoney);
                }
            }
        }
    }

    @Override
    public void showRefundResult(RefundResultInfo info) {
        // info must be non-null. Only status 1 counts as success, and the activity finishes when
        // the toast closes, so the message is seen first. Any other status does nothing.
        if (info.getStatus() == 1) {
            mToast.show(getResources().getString(R.string.un));
            mToast.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
        }
    }

    @Override
    public void onReject(View view, String reason) {
        // Uses the purchase id bound into the response dialog and the reason typed there.
        RejectRefundRequestBean rejectRefundRequestBean = new RejectRefundRequestBean();
        rejectRefundRequestBean.setPurchase_id(refundResponseDialog.getPurchaseId());
        rejectRefundRequestBean.setContent(reason);
        memberPlanPresenter.rejectRefund(rejectRefundRequestBean);
    }

    @Override
    public void onConfirm(View view, String refundAmount) {
        // Closes the refund dialog and starts the balance check for this record. The result
        // arrives in showPreRefund.
        if (refundDialog != null && refundDialog.isShowing()) {
            refundDialog.dismiss();
        }
        memberPlanPresenter.loadPreRefund(AppConfig.vibrationEnabled, Integer.parseInt(purchaseRecordBean.getPurchaseId()));
    }

    @Override
    public void onRejectRefundResult(int statusCode) {
        // Codes 1 and 1001 show a toast and close the response dialog once the toast closes. Any
        // other code closes the dialog at once without a message.
        if (statusCode == 1) {
            mToast.show("已拒绝退款申请");
            mToast.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    refundResponseDialog.dismiss();
                }
            });
        } else if (statusCode == 1001) {
            mToast.show("您已经拒绝过本次退款了");
            mToast.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    refundResponseDialog.dismiss();
                }
            });
        } else {
            refundResponseDialog.dismiss();
        }
    }
}
