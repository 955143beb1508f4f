/*
 * Butter Knife binding for the purchase-detail screen. The constructor looks up each required view
 * in source by id, casts it, and stores it on the activity's fields. Clicks on six of those views
 * are routed to the activity's single onClick handler. unbind reverses this: it nulls the
 * activity's fields, detaches the six listeners, and then lets the toolbar base binding release
 * its own views. The constructor must run before the activity touches any bound field, and unbind
 * may run only once.
 */
package com.belrilor.android.ui.activity.memberplan;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class MemberPlanPurchaseDetailActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private MemberPlanPurchaseDetailActivity target;

  /**
   * These six views carry click listeners. They are kept here only so unbind can detach those
   * listeners after the activity's own fields are nulled.
   */
  private View vipBottomView;
  private View toolbarRightView;
  private View giveAwayView;
  private View toProtocolView;
  private View giveAwayRecordView;
  private View buyerAreaView;

  @UiThread
  public MemberPlanPurchaseDetailActivity_ViewBinding(MemberPlanPurchaseDetailActivity target,
      View source) {
    // The base binding runs first, so the toolbar views it binds are in place before this screen's
    // views are looked up.
    super(target, source);

    this.target = target;

    View view;
    // Fails with an exception naming this field and method when the layout lacks the id, rather
    // than leaving a null field behind.
    view = Utils.findRequiredView(source, R.id.tv_vip_bottom, "field 'mTvVipBottom' and method 'onClick'");
    target.mTvVipBottom = Utils.castView(view, R.id.tv_vip_bottom, "field 'mTvVipBottom'", TextView.class);
    vipBottomView = view;
    // DebouncingOnClickListener drops a click that comes too soon after a previous one and
    // forwards the rest. All six views reach the same onClick, which receives the clicked view as
    // its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_tv_right, "field 'mTvToolbarRight' and method 'onClick'");
    target.mTvToolbarRight = Utils.castView(view, R.id.toolbar_tv_right, "field 'mTvToolbarRight'", TextView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one step. A widget of the wrong type in
    // the layout fails here, with the field name in the message.
    target.mTvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'mTvPackageName'", TextView.class);
    target.mTvPackageValidity = Utils.findRequiredViewAsType(source, R.id.tv_package_validity, "field 'mTvPackageValidity'", TextView.class);
    target.mTvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_price, "field 'mTvPackagePrice'", TextView.class);
    target.mIvPackageStatus = Utils.findRequiredViewAsType(source, R.id.iv_package_status, "field 'mIvPackageStatus'", ImageView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatar'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mTvPackageContent = Utils.findRequiredViewAsType(source, R.id.tv_package_content, "field 'mTvPackageContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_give_away, "field 'mTvGiveAway' and method 'onClick'");
    target.mTvGiveAway = Utils.castView(view, R.id.tv_give_away, "field 'mTvGiveAway'", TextView.class);
    giveAwayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'mTvMsgNum'", TextView.class);
    target.mTvAudioNum = Utils.findRequiredViewAsType(source, R.id.tv_audio_num, "field 'mTvAudioNum'", TextView.class);
    target.mTvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'mTvVideoNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_protocol, "field 'mTvToProtocol' and method 'onClick'");
    target.mTvToProtocol = Utils.castView(view, R.id.tv_to_protocol, "field 'mTvToProtocol'", TextView.class);
    toProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_give_away_record, "field 'mRlToGiveAwayRecord' and method 'onClick'");
    target.mRlToGiveAwayRecord = Utils.castView(view, R.id.rl_to_give_away_record, "field 'mRlToGiveAwayRecord'", RelativeLayout.class);
    giveAwayRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buyer_area, "field 'mRlBuyerArea' and method 'onClick'");
    target.mRlBuyerArea = Utils.castView(view, R.id.rl_buyer_area, "field 'mRlBuyerArea'", RelativeLayout.class);
    buyerAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlMsgArea = Utils.findRequiredViewAsType(source, R.id.ll_msg_area, "field 'mLlMsgArea'", LinearLayout.class);
    target.mLlAudioArea = Utils.findRequiredViewAsType(source, R.id.ll_audio_area, "field 'mLlAudioArea'", LinearLayout.class);
    target.mLlVideoArea = Utils.findRequiredViewAsType(source, R.id.ll_video_area, "field 'mLlVideoArea'", LinearLayout.class);
    // Left as a plain View because no cast is requested; only the view's presence in the layout is
    // checked.
    target.mVAreaDivider = Utils.findRequiredView(source, R.id.v_area_divider, "field 'mVAreaDivider'");
    target.mIvPurchaser = Utils.findRequiredViewAsType(source, R.id.iv_purchaser, "field 'mIvPurchaser'", ImageView.class);
    target.mTvSurplusTag = Utils.findRequiredViewAsType(source, R.id.tv_surplus_tag, "field 'mTvSurplusTag'", TextView.class);
    target.mTvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'mTvUserId'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberPlanPurchaseDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the binding no longer holds the
    // activity.
    this.target = null;

    target.mTvVipBottom = null;
    target.mTvToolbarRight = null;
    target.mTvPackageName = null;
    target.mTvPackageValidity = null;
    target.mTvPackagePrice = null;
    target.mIvPackageStatus = null;
    target.mAvatar = null;
    target.mTvNickname = null;
    target.mTvUsername = null;
    target.mTvArea = null;
    target.mTvPackageContent = null;
    target.mTvGiveAway = null;
    target.mTvMsgNum = null;
    target.mTvAudioNum = null;
    target.mTvVideoNum = null;
    target.mTvToProtocol = null;
    target.mRlToGiveAwayRecord = null;
    target.mRlBuyerArea = null;
    target.mLlMsgArea = null;
    target.mLlAudioArea = null;
    target.mLlVideoArea = null;
    target.mVAreaDivider = null;
    target.mIvPurchaser = null;
    target.mTvSurplusTag = null;
    target.mTvUserId = null;

    // Listeners are removed before the references are dropped, so the detached views no longer
    // call back into the activity.
    vipBottomView.setOnClickListener(null);
    vipBottomView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    giveAwayView.setOnClickListener(null);
    giveAwayView = null;
    toProtocolView.setOnClickListener(null);
    toProtocolView = null;
    giveAwayRecordView.setOnClickListener(null);
    giveAwayRecordView = null;
    buyerAreaView.setOnClickListener(null);
    buyerAreaView = null;

    // Toolbar base views are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
