/*
 * Binds MineVIPActivity's @BindView fields and its @OnClick method to views in the given source
 * tree through ButterKnife, and undoes that in unbind. After the parent binding runs, each field
 * is looked up by id and cast to its declared type. The five ids listed in the activity's @OnClick
 * get a debounced listener that calls activity.click, which switches on the view id. Those five
 * views are also held here so unbind can remove their listeners, and unbind throws if called a
 * second time.
 */
package com.belrilor.android.ui.activity.mine.vip;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;
import com.belrilor.lib.widght.SwitchButton;

public class MineVIPActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Null after unbind; that null is what makes a second unbind throw.
   */
  private MineVIPActivity activity;

  /**
   * Views with click listeners attached, held only so unbind can detach them.
   */
  private View cardBgView;
  private View draftLayoutView;
  private View helpView;
  private View createVipView;
  private View recruitLayoutView;

  @UiThread
  public MineVIPActivity_ViewBinding(final MineVIPActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    View view;
    // A missing id or a view of another type makes these lookups throw, naming the field in the
    // message, so the layout must keep every id below.
    activity.mContentLayout = Utils.findRequiredViewAsType(source, R.id.mine_vip_content_layout, "field 'mContentLayout'", RelativeLayout.class);
    activity.mCreateVIPLayout = Utils.findRequiredViewAsType(source, R.id.mine_vip_create_vip_layout, "field 'mCreateVIPLayout'", LinearLayout.class);
    activity.mCardLayout = Utils.findRequiredViewAsType(source, R.id.mine_vip_layout_card, "field 'mCardLayout'", LinearLayout.class);
    // The activity installs its own touch listener on this switch in setData, so the binding
    // attaches no click here.
    activity.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.mine_vip_layout_card_switch_button, "field 'mSwitchButton'", SwitchButton.class);
    activity.mCardSellingStatus = Utils.findRequiredViewAsType(source, R.id.mine_vip_layout_card_selling_status, "field 'mCardSellingStatus'", TextView.class);
    activity.mRecruitNum = Utils.findRequiredViewAsType(source, R.id.mine_vip_layout_card_recruit_num, "field 'mRecruitNum'", TextView.class);
    activity.mRecruitTotal = Utils.findRequiredViewAsType(source, R.id.mine_vip_layout_card_recruit_total, "field 'mRecruitTotal'", TextView.class);
    // The card background is both a field and a click target; its click opens the preview screen
    // once package data is loaded.
    view = Utils.findRequiredView(source, R.id.iv_card_bg, "field 'mIvCardBg' and method 'click'");
    activity.mIvCardBg = Utils.castView(view, R.id.iv_card_bg, "field 'mIvCardBg'", ImageView.class);
    cardBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.click(p0);
      }
    });
    activity.mTvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'mTvPackageName'", TextView.class);
    activity.mTvPackageValidity = Utils.findRequiredViewAsType(source, R.id.tv_package_validity, "field 'mTvPackageValidity'", TextView.class);
    activity.mTvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_price, "field 'mTvPackagePrice'", TextView.class);
    activity.mTvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'mTvUserId'", TextView.class);
    activity.mTvLimitedNum = Utils.findRequiredViewAsType(source, R.id.tv_limited_num, "field 'mTvLimitedNum'", TextView.class);
    // The draft card is likewise both a field, because showVipInfo toggles its visibility, and a
    // click target.
    view = Utils.findRequiredView(source, R.id.mine_vip_layout_card_draft_layout, "field 'mCVDraftLayout' and method 'click'");
    activity.mCVDraftLayout = Utils.castView(view, R.id.mine_vip_layout_card_draft_layout, "field 'mCVDraftLayout'", CardView.class);
    draftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.click(p0);
      }
    });
    // Help, create and recruit areas have no field in the activity, only the click route, so click
    // alone tells them apart by id.
    view = Utils.findRequiredView(source, R.id.mine_vip_help, "method 'click'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_vip_create_vip, "method 'click'");
    createVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_vip_layout_card_recruit_layout, "method 'click'");
    recruitLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineVIPActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind fail on the check above.
    activity = null;

    target.mContentLayout = null;
    target.mCreateVIPLayout = null;
    target.mCardLayout = null;
    target.mSwitchButton = null;
    target.mCardSellingStatus = null;
    target.mRecruitNum = null;
    target.mRecruitTotal = null;
    target.mIvCardBg = null;
    target.mTvPackageName = null;
    target.mTvPackageValidity = null;
    target.mTvPackagePrice = null;
    target.mTvUserId = null;
    target.mTvLimitedNum = null;
    target.mCVDraftLayout = null;

    // Detaching the listeners drops their captured reference to the activity.
    cardBgView.setOnClickListener(null);
    cardBgView = null;
    draftLayoutView.setOnClickListener(null);
    draftLayoutView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    createVipView.setOnClickListener(null);
    createVipView = null;
    recruitLayoutView.setOnClickListener(null);
    recruitLayoutView = null;

    // The parent binding is released last, after this screen's own fields and listeners.
    super.unbind();
  }
}
