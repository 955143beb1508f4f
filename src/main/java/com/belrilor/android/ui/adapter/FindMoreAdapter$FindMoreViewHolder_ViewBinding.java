/*
 * Connects a FindMoreAdapter.FindMoreViewHolder's view fields to the child views of one item
 * layout, and later detaches them. The constructor looks up each id under the given source view
 * and stores the result in the holder. unbind reverses this once, setting the same eight fields
 * back to null.
 */
package com.belrilor.android.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;

public class FindMoreAdapter$FindMoreViewHolder_ViewBinding implements Unbinder {

  private FindMoreAdapter.FindMoreViewHolder target;

  @UiThread
  public FindMoreAdapter$FindMoreViewHolder_ViewBinding(FindMoreAdapter.FindMoreViewHolder target,
      View source) {
    this.target = target;

    // Every lookup here is required: Butter Knife's findRequiredView calls throw, naming the
    // field, if the id is absent under source, so the layout and these ids must stay in step.
    target.mAvatar = Utils.findRequiredViewAsType(source,
        R.id.main_menu_find_account_item_avatar, "field 'mAvatar'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source,
        R.id.main_menu_find_account_item_name, "field 'mName'", TextView.class);
    target.mProfile = Utils.findRequiredViewAsType(source,
        R.id.main_menu_find_account_item_profile, "field 'mProfile'", TextView.class);
    target.mItemLL = Utils.findRequiredViewAsType(source,
        R.id.main_menu_find_account_item_ll, "field 'mItemLL'", LinearLayout.class);
    target.mTvSearchHead = Utils.findRequiredViewAsType(source,
        R.id.tv_search_result_head, "field 'mTvSearchHead'", TextView.class);
    target.mTvViewMore = Utils.findRequiredViewAsType(source,
        R.id.tv_view_more, "field 'mTvViewMore'", TextView.class);
    // The divider is kept as a plain View, so no type check is made beyond finding it.
    target.mVDividerMore = Utils.findRequiredView(source,
        R.id.v_divider_more, "field 'mVDividerMore'");
    target.mRlViewMore = Utils.findRequiredViewAsType(source,
        R.id.rl_view_more, "field 'mRlViewMore'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the fields means a second unbind call fails the null check and
    // throws instead of clearing the fields again.
    FindMoreAdapter.FindMoreViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mAvatar = null;
    target.mName = null;
    target.mProfile = null;
    target.mItemLL = null;
    target.mTvSearchHead = null;
    target.mTvViewMore = null;
    target.mVDividerMore = null;
    target.mRlViewMore = null;
  }
}
