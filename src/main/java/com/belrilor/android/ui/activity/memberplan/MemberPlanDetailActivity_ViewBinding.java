/*
 * Wires MemberPlanDetailActivity's views to its fields and its click handling using ButterKnife.
 * The constructor looks up 24 views in source and stores them on the target. It also attaches
 * debounced click listeners to eight views, and every one of those listeners forwards to
 * target.onClick. The eight clicked views are also kept in this object's own fields so that unbind
 * can later detach their listeners. The base ToolbarActivity_ViewBinding is bound first and
 * cleared last, and unbind may run only once after construction.
 */
package com.belrilor.android.ui.activity.memberplan;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;
import com.belrilor.android.widget.EnhancedCircleImageView;

public class MemberPlanDetailActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * The activity whose fields are filled in. unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private MemberPlanDetailActivity target;

  /**
   * This field and the seven View fields below hold each view that got a click listener, so unbind
   * can remove it. The purchase-record view has no matching field on the target.
   */
  private View viewMemberPlanHead;

  private View viewGiveAwaySmsJoin;

  private View viewGiveAwayAudioJoin;

  private View viewGiveAwayVideoJoin;

  private View viewGiveAwaySmsRecruit;

  private View viewGiveAwayAudioRecruit;

  private View viewGiveAwayVideoRecruit;

  private View viewPurchaseRecord;

  /**
   * Touches views, so it must run on the main thread. Each findRequired call throws
   * IllegalStateException naming the quoted field or method when the id is absent from source.
   * castView throws when the view is not of the given class. As a result, a layout missing any of
   * these ids fails here rather than later through a null field.
   */
  @UiThread
  public MemberPlanDetailActivity_ViewBinding(MemberPlanDetailActivity target, View source) {
    // Binds the toolbar views held by the base class before this class's own views.
    super(target, source);

    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener.
    View view;
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvLittleWindowUid = Utils.findRequiredViewAsType(source, R.id.tv_little_window_uid, "field 'mTvLittleWindowUid'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mLlJoin = Utils.findRequiredViewAsType(source, R.id.ll_join, "field 'mLlJoin'", LinearLayout.class);
    target.mLlRecruit = Utils.findRequiredViewAsType(source, R.id.ll_recruit, "field 'mLlRecruit'", LinearLayout.class);
    target.mTvSmsPriviledgeJoin = Utils.findRequiredViewAsType(source, R.id.tv_sms_priviledge_join, "field 'mTvSmsPriviledgeJoin'", TextView.class);
    target.mTvAudioPriviledgeJoin = Utils.findRequiredViewAsType(source, R.id.tv_audio_priviledge_join, "field 'mTvAudioPriviledgeJoin'", TextView.class);
    target.mTvVideoPriviledgeJoin = Utils.findRequiredViewAsType(source, R.id.tv_video_priviledge_join, "field 'mTvVideoPriviledgeJoin'", TextView.class);
    target.mTvSmsPriviledgeRecruit = Utils.findRequiredViewAsType(source, R.id.tv_sms_priviledge_recruit, "field 'mTvSmsPriviledgeRecruit'", TextView.class);
    target.mTvAudioPriviledgeRecruit = Utils.findRequiredViewAsType(source, R.id.tv_audio_priviledge_recruit, "field 'mTvAudioPriviledgeRecruit'", TextView.class);
    target.mTvVideoPriviledgeRecruit = Utils.findRequiredViewAsType(source, R.id.tv_video_priviledge_recruit, "field 'mTvVideoPriviledgeRecruit'", TextView.class);
    target.mTvOtherPriviledge = Utils.findRequiredViewAsType(source, R.id.tv_other_priviledge, "field 'mTvOtherPriviledge'", TextView.class);
    target.mTvOtherPriviledgeLayout = Utils.findRequiredViewAsType(source, R.id.tv_other_priviledge_layout, "field 'mTvOtherPriviledgeLayout'", LinearLayout.class);
    // Looked up as a plain View and then cast, because the same instance serves the typed field,
    // the saved reference and setOnClickListener.
    view = Utils.findRequiredView(source, R.id.eiv_member_plan_head, "field 'mEivMemberPlanHead' and method 'onClick'");
    target.mEivMemberPlanHead = Utils.castView(view, R.id.eiv_member_plan_head, "field 'mEivMemberPlanHead'", EnhancedCircleImageView.class);
    viewMemberPlanHead = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // handled, so a quick double tap calls onClick once. All eight listeners call the same method,
    // so the activity must tell the views apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    // The six give-away views, three for join and three for recruit, each follow the same find,
    // cast, save and listen steps as the head image.
    view = Utils.findRequiredView(source, R.id.tv_give_away_sms_join, "field 'mTvGiveAwaySmsJoin' and method 'onClick'");
    target.mTvGiveAwaySmsJoin = Utils.castView(view, R.id.tv_give_away_sms_join, "field 'mTvGiveAwaySmsJoin'", TextView.class);
    viewGiveAwaySmsJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_give_away_audio_join, "field 'mTvGiveAwayAudioJoin' and method 'onClick'");
    target.mTvGiveAwayAudioJoin = Utils.castView(view, R.id.tv_give_away_audio_join, "field 'mTvGiveAwayAudioJoin'", TextView.class);
    viewGiveAwayAudioJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_give_away_video_join, "field 'mTvGiveAwayVideoJoin' and method 'onClick'");
    target.mTvGiveAwayVideoJoin = Utils.castView(view, R.id.tv_give_away_video_join, "field 'mTvGiveAwayVideoJoin'", TextView.class);
    viewGiveAwayVideoJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_give_away_sms_recruit, "field 'mTvGiveAwaySmsRecruit' and method 'onClick'");
    target.mTvGiveAwaySmsRecruit = Utils.castView(view, R.id.tv_give_away_sms_recruit, "field 'mTvGiveAwaySmsRecruit'", TextView.class);
    viewGiveAwaySmsRecruit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_give_away_audio_recruit, "field 'mTvGiveAwayAudioRecruit' and method 'onClick'");
    target.mTvGiveAwayAudioRecruit = Utils.castView(view, R.id.tv_give_away_audio_recruit, "field 'mTvGiveAwayAudioRecruit'", TextView.class);
    viewGiveAwayAudioRecruit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_give_away_video_recruit, "field 'mTvGiveAwayVideoRecruit' and method 'onClick'");
    target.mTvGiveAwayVideoRecruit = Utils.castView(view, R.id.tv_give_away_video_recruit, "field 'mTvGiveAwayVideoRecruit'", TextView.class);
    viewGiveAwayVideoRecruit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvJoinTime = Utils.findRequiredViewAsType(source, R.id.tv_join_time, "field 'mTvJoinTime'", TextView.class);
    target.mTvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'mTvExpireTime'", TextView.class);
    // Bound only for its click, so the target gets no field for this view and unbind nulls none
    // for it.
    view = Utils.findRequiredView(source, R.id.tv_purchase_record, "method 'onClick'");
    viewPurchaseRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local so the field is cleared before the work below. A second call then
    // finds null and throws.
    MemberPlanDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 24 view fields set in the constructor, so the activity holds no views after
    // teardown.
    target.mTvNickname = null;
    target.mTvLittleWindowUid = null;
    target.mTvArea = null;
    target.mVDivider = null;
    target.mLlJoin = null;
    target.mLlRecruit = null;
    target.mTvSmsPriviledgeJoin = null;
    target.mTvAudioPriviledgeJoin = null;
    target.mTvVideoPriviledgeJoin = null;
    target.mTvSmsPriviledgeRecruit = null;
    target.mTvAudioPriviledgeRecruit = null;
    target.mTvVideoPriviledgeRecruit = null;
    target.mTvOtherPriviledge = null;
    target.mTvOtherPriviledgeLayout = null;
    target.mEivMemberPlanHead = null;
    target.mIvStatus = null;
    target.mTvGiveAwaySmsJoin = null;
    target.mTvGiveAwayAudioJoin = null;
    target.mTvGiveAwayVideoJoin = null;
    target.mTvGiveAwaySmsRecruit = null;
    target.mTvGiveAwayAudioRecruit = null;
    target.mTvGiveAwayVideoRecruit = null;
    target.mTvJoinTime = null;
    target.mTvExpireTime = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // target, so leaving them on the views would keep the activity reachable through them.
    viewMemberPlanHead.setOnClickListener(null);
    viewMemberPlanHead = null;
    viewGiveAwaySmsJoin.setOnClickListener(null);
    viewGiveAwaySmsJoin = null;
    viewGiveAwayAudioJoin.setOnClickListener(null);
    viewGiveAwayAudioJoin = null;
    viewGiveAwayVideoJoin.setOnClickListener(null);
    viewGiveAwayVideoJoin = null;
    viewGiveAwaySmsRecruit.setOnClickListener(null);
    viewGiveAwaySmsRecruit = null;
    viewGiveAwayAudioRecruit.setOnClickListener(null);
    viewGiveAwayAudioRecruit = null;
    viewGiveAwayVideoRecruit.setOnClickListener(null);
    viewGiveAwayVideoRecruit = null;
    viewPurchaseRecord.setOnClickListener(null);
    viewPurchaseRecord = null;

    // Clears the base bindings last, the reverse of the constructor's order.
    super.unbind();
  }
}
