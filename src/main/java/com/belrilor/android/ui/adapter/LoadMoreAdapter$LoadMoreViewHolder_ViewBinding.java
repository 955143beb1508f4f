/*
 * ButterKnife view binder for a LoadMoreAdapter row. The constructor finds the clickable container
 * and four parallel template blocks, each with a layout, a circular avatar, a name and a profile
 * text, and assigns them to the holder's fields. unbind clears the same seventeen fields, detaches
 * the holder and can run only once.
 */
package com.belrilor.android.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.widget.EnhancedCircleImageView;

public class LoadMoreAdapter$LoadMoreViewHolder_ViewBinding implements Unbinder {
  private LoadMoreAdapter.LoadMoreViewHolder target;

  @UiThread
  public LoadMoreAdapter$LoadMoreViewHolder_ViewBinding(LoadMoreAdapter.LoadMoreViewHolder target,
      View source) {
    this.target = target;

    // This is the container LoadMoreAdapter wires to the whole-row click. Every lookup throws when
    // the id is missing from the row layout or the view is of another class, so the layout must
    // contain all seventeen views even though only one template is visible at a time.
    target.mFlLoadMore = Utils.findRequiredViewAsType(source, R.id.fl_load_more, "field 'mFlLoadMore'", FrameLayout.class);
    // Template 1 group, the block shown for template type 0, with its avatar, name and profile
    // views.
    target.mLlTemplate1 = Utils.findRequiredViewAsType(source, R.id.ll_template_1, "field 'mLlTemplate1'", LinearLayout.class);
    target.mAvatarTemplate1 = Utils.findRequiredViewAsType(source, R.id.search_result_avatar_template_1, "field 'mAvatarTemplate1'", EnhancedCircleImageView.class);
    target.mNameTemplate1 = Utils.findRequiredViewAsType(source, R.id.search_result_name_template_1, "field 'mNameTemplate1'", TextView.class);
    target.mProfileTemplate1 = Utils.findRequiredViewAsType(source, R.id.search_result_profile_template_1, "field 'mProfileTemplate1'", TextView.class);
    // Template 2 group, shown for template type 1.
    target.mLlTemplate2 = Utils.findRequiredViewAsType(source, R.id.ll_template_2, "field 'mLlTemplate2'", LinearLayout.class);
    target.mAvatarTemplate2 = Utils.findRequiredViewAsType(source, R.id.search_result_avatar_template_2, "field 'mAvatarTemplate2'", EnhancedCircleImageView.class);
    target.mNameTemplate2 = Utils.findRequiredViewAsType(source, R.id.search_result_name_template_2, "field 'mNameTemplate2'", TextView.class);
    target.mProfileTemplate2 = Utils.findRequiredViewAsType(source, R.id.search_result_profile_template_2, "field 'mProfileTemplate2'", TextView.class);
    // Template 3 group, shown for template type 2.
    target.mLlTemplate3 = Utils.findRequiredViewAsType(source, R.id.ll_template_3, "field 'mLlTemplate3'", LinearLayout.class);
    target.mAvatarTemplate3 = Utils.findRequiredViewAsType(source, R.id.search_result_avatar_template_3, "field 'mAvatarTemplate3'", EnhancedCircleImageView.class);
    target.mNameTemplate3 = Utils.findRequiredViewAsType(source, R.id.search_result_name_template_3, "field 'mNameTemplate3'", TextView.class);
    target.mProfileTemplate3 = Utils.findRequiredViewAsType(source, R.id.search_result_profile_template_3, "field 'mProfileTemplate3'", TextView.class);
    // Template 4 group, shown for template type 3.
    target.mLlTemplate4 = Utils.findRequiredViewAsType(source, R.id.ll_template_4, "field 'mLlTemplate4'", LinearLayout.class);
    target.mAvatarTemplate4 = Utils.findRequiredViewAsType(source, R.id.search_result_avatar_template_4, "field 'mAvatarTemplate4'", EnhancedCircleImageView.class);
    target.mNameTemplate4 = Utils.findRequiredViewAsType(source, R.id.search_result_name_template_4, "field 'mNameTemplate4'", TextView.class);
    target.mProfileTemplate4 = Utils.findRequiredViewAsType(source, R.id.search_result_profile_template_4, "field 'mProfileTemplate4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadMoreAdapter.LoadMoreViewHolder target = this.target;
    // Calling unbind twice throws rather than clearing a holder that is already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound, releasing the row's views from the
    // holder.
    target.mFlLoadMore = null;
    target.mLlTemplate1 = null;
    target.mAvatarTemplate1 = null;
    target.mNameTemplate1 = null;
    target.mProfileTemplate1 = null;
    target.mLlTemplate2 = null;
    target.mAvatarTemplate2 = null;
    target.mNameTemplate2 = null;
    target.mProfileTemplate2 = null;
    target.mLlTemplate3 = null;
    target.mAvatarTemplate3 = null;
    target.mNameTemplate3 = null;
    target.mProfileTemplate3 = null;
    target.mLlTemplate4 = null;
    target.mAvatarTemplate4 = null;
    target.mNameTemplate4 = null;
    target.mProfileTemplate4 = null;
  }
}
