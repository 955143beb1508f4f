/*
 * Wires the eight view fields of an AccountAdapter.AccountViewHolder to views found by id under a
 * source view, and clears them again on unbind. The constructor fills every field at once. unbind
 * may run only once: a second call finds the target already null and throws IllegalStateException.
 * Each lookup goes through ButterKnife's Utils, which throws an exception naming the field when a
 * required id is missing or the view has another type.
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

public class AccountAdapter$AccountViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is null once unbind has run, which is how a repeat call is caught.
   */
  private AccountAdapter.AccountViewHolder target;

  @UiThread
  public AccountAdapter$AccountViewHolder_ViewBinding(AccountAdapter.AccountViewHolder target,
      View source) {
    this.target = target;

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.main_menu_find_account_item_avatar, "field 'mAvatar'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.main_menu_find_account_item_name, "field 'mName'", TextView.class);
    target.mProfile = Utils.findRequiredViewAsType(source, R.id.main_menu_find_account_item_profile, "field 'mProfile'", TextView.class);
    target.mItemLL = Utils.findRequiredViewAsType(source, R.id.main_menu_find_account_item_ll, "field 'mItemLL'", LinearLayout.class);
    target.mTvSearchHead = Utils.findRequiredViewAsType(source, R.id.tv_search_result_head, "field 'mTvSearchHead'", TextView.class);
    target.mTvViewMore = Utils.findRequiredViewAsType(source, R.id.tv_view_more, "field 'mTvViewMore'", TextView.class);
    // mVDividerMore is declared as a plain View, so it is looked up without the type-checked
    // variant.
    target.mVDividerMore = Utils.findRequiredView(source, R.id.v_divider_more, "field 'mVDividerMore'");
    target.mRlViewMore = Utils.findRequiredViewAsType(source, R.id.rl_view_more, "field 'mRlViewMore'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountAdapter.AccountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call stops at the null check above.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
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
