/*
 * Connects the HisVIPActivity screen's views to its fields and its click handler through
 * ButterKnife, then releases them again. The constructor lets the parent binding run first, then
 * looks up each view by resource id in source, casts it to the field's type and stores it on the
 * activity. Seven views also get a debounced listener that forwards to activity.click. The views
 * that carry listeners are kept in this object's own fields so that unbind can detach them, and
 * unbind may run only once after the constructor, clearing the activity's fields before handing on
 * to the parent's unbind.
 */
package com.belrilor.android.ui.activity.mine.vip;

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

public class HisVIPActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Target activity, set to null by unbind; that null is how a second unbind is detected.
   */
  private HisVIPActivity activity;

  /**
   * Views that received a click listener, kept only so unbind can remove it; views bound without a
   * listener need no entry here.
   */
  private View vipBottomView;
  private View toolbarRightView;
  private View protocolView;
  private View giveAwayRecordView;
  private View toolbarLeftView;
  private View backView;
  private View toolbarIvRightView;

  @UiThread
  public HisVIPActivity_ViewBinding(final HisVIPActivity activity, View source) {
    // The parent binding runs first and handles whatever the ToolbarActivity base declares; this
    // constructor only adds the views of this screen.
    super(activity, source);

    this.activity = activity;

    View view;
    // findRequiredView throws an IllegalStateException naming the description string if the id is
    // absent from source, so a layout that drops this id fails when the screen binds rather than
    // later.
    view = Utils.findRequiredView(source, R.id.tv_vip_bottom, "field 'mTvVipBottom' and method 'click'");
    // castView throws if the found view is not a TextView; the same View reference is reused for
    // the listener below.
    activity.mTvVipBottom = Utils.castView(view, R.id.tv_vip_bottom, "field 'mTvVipBottom'", TextView.class);
    vipBottomView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been released on the main thread, so a quick double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.click(p0);
      }
    });
    // toolbar_tv_right gets both a field and a listener, unlike the three toolbar ids further
    // down, which are bound for clicks only.
    view = Utils.findRequiredView(source, R.id.toolbar_tv_right, "field 'mTvToolbarRight' and method 'click'");
    activity.mTvToolbarRight = Utils.castView(view, R.id.toolbar_tv_right, "field 'mTvToolbarRight'", TextView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.click(p0);
      }
    });
    // Display-only views: findRequiredViewAsType does the lookup and cast in one step with the
    // same failure on a missing id or wrong type, and no listener is attached, so unbind only
    // nulls them.
    activity.mIvCardBg = Utils.findRequiredViewAsType(source, R.id.iv_card_bg, "field 'mIvCardBg'", ImageView.class);
    activity.mTvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'mTvPackageName'", TextView.class);
    activity.mTvPackageValidity = Utils.findRequiredViewAsType(source, R.id.tv_package_validity, "field 'mTvPackageValidity'", TextView.class);
    activity.mTvLimitedNum = Utils.findRequiredViewAsType(source, R.id.tv_limited_num, "field 'mTvLimitedNum'", TextView.class);
    activity.mTvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_price, "field 'mTvPackagePrice'", TextView.class);
    activity.mIvPackageStatus = Utils.findRequiredViewAsType(source, R.id.iv_package_status, "field 'mIvPackageStatus'", ImageView.class);
    activity.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatar'", ImageView.class);
    activity.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    activity.mTvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'mTvUserId'", TextView.class);
    activity.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    activity.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    activity.mTvPackageContent = Utils.findRequiredViewAsType(source, R.id.tv_package_content, "field 'mTvPackageContent'", TextView.class);
    activity.mTvGiveAway = Utils.findRequiredViewAsType(source, R.id.tv_give_away, "field 'mTvGiveAway'", TextView.class);
    activity.mTvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'mTvMsgNum'", TextView.class);
    activity.mTvAudioNum = Utils.findRequiredViewAsType(source, R.id.tv_audio_num, "field 'mTvAudioNum'", TextView.class);
    activity.mTvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'mTvVideoNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_protocol, "field 'mTvToProtocol' and method 'click'");
    activity.mTvToProtocol = Utils.castView(view, R.id.tv_to_protocol, "field 'mTvToProtocol'", TextView.class);
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_give_away_record, "field 'mRlToGiveAwayRecord' and method 'click'");
    activity.mRlToGiveAwayRecord = Utils.castView(view, R.id.rl_to_give_away_record, "field 'mRlToGiveAwayRecord'", RelativeLayout.class);
    giveAwayRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.click(p0);
      }
    });
    // Bound as a plain View with no cast, since no specific widget type is requested for the
    // divider.
    activity.mVAreaDivider = Utils.findRequiredView(source, R.id.v_area_divider, "field 'mVAreaDivider'");
    activity.mIvPurchaser = Utils.findRequiredViewAsType(source, R.id.iv_purchaser, "field 'mIvPurchaser'", ImageView.class);
    activity.mTvSurplusTag = Utils.findRequiredViewAsType(source, R.id.tv_surplus_tag, "field 'mTvSurplusTag'", TextView.class);
    activity.mLlMsgArea = Utils.findRequiredViewAsType(source, R.id.ll_msg_area, "field 'mLlMsgArea'", LinearLayout.class);
    activity.mLlAudioArea = Utils.findRequiredViewAsType(source, R.id.ll_audio_area, "field 'mLlAudioArea'", LinearLayout.class);
    activity.mLlVideoArea = Utils.findRequiredViewAsType(source, R.id.ll_video_area, "field 'mLlVideoArea'", LinearLayout.class);
    // These three toolbar ids get no field, the description names only the method, and
    // activity.click must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.toolbar_layout_left, "method 'click'");
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_iv_right, "method 'click'");
    toolbarIvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copy the target and null the field before any other step, so a repeated unbind hits the
    // exception below instead of clearing twice.
    HisVIPActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    // Nulling the activity's references lets the views be released even if the activity object is
    // still reachable.
    target.mTvVipBottom = null;
    target.mTvToolbarRight = null;
    target.mIvCardBg = null;
    target.mTvPackageName = null;
    target.mTvPackageValidity = null;
    target.mTvLimitedNum = null;
    target.mTvPackagePrice = null;
    target.mIvPackageStatus = null;
    target.mAvatar = null;
    target.mTvNickname = null;
    target.mTvUserId = null;
    target.mTvUsername = null;
    target.mTvArea = null;
    target.mTvPackageContent = null;
    target.mTvGiveAway = null;
    target.mTvMsgNum = null;
    target.mTvAudioNum = null;
    target.mTvVideoNum = null;
    target.mTvToProtocol = null;
    target.mRlToGiveAwayRecord = null;
    target.mVAreaDivider = null;
    target.mIvPurchaser = null;
    target.mTvSurplusTag = null;
    target.mLlMsgArea = null;
    target.mLlAudioArea = null;
    target.mLlVideoArea = null;

    // Removing each listener drops the anonymous class's hold on the activity through its captured
    // activity parameter.
    vipBottomView.setOnClickListener(null);
    vipBottomView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    giveAwayRecordView.setOnClickListener(null);
    giveAwayRecordView = null;
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    backView.setOnClickListener(null);
    backView = null;
    toolbarIvRightView.setOnClickListener(null);
    toolbarIvRightView = null;

    // Parent cleanup runs last, after this screen's own fields and listeners are cleared.
    super.unbind();
  }
}
