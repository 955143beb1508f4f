/*
 * Fills the seven view fields of a BillAdapter.BillViewHolder from views found by id under a
 * source view, and nulls them again on unbind. Each lookup checks the view's type through
 * ButterKnife's Utils and throws when the id is missing. unbind may run only once: a second call
 * finds the target already cleared and throws IllegalStateException.
 */
package com.belrilor.android.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;

public class BillAdapter$BillViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private BillAdapter.BillViewHolder target;

  @UiThread
  public BillAdapter$BillViewHolder_ViewBinding(BillAdapter.BillViewHolder target, View source) {
    this.target = target;

    target.mItemRL = Utils.findRequiredViewAsType(source, R.id.item_bill_rl, "field 'mItemRL'", RelativeLayout.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.item_bill_date, "field 'mDate'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_bill_time, "field 'mTime'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_bill_title, "field 'mTitle'", TextView.class);
    target.mTitle2 = Utils.findRequiredViewAsType(source, R.id.item_bill_title2, "field 'mTitle2'", TextView.class);
    target.mInMoney = Utils.findRequiredViewAsType(source, R.id.item_bill_spend_money, "field 'mInMoney'", TextView.class);
    target.mArrows = Utils.findRequiredViewAsType(source, R.id.item_bill_arrows, "field 'mArrows'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillAdapter.BillViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind stops at the check above.
    this.target = null;

    // Releases each view reference held by the holder.
    target.mItemRL = null;
    target.mDate = null;
    target.mTime = null;
    target.mTitle = null;
    target.mTitle2 = null;
    target.mInMoney = null;
    target.mArrows = null;
  }
}
