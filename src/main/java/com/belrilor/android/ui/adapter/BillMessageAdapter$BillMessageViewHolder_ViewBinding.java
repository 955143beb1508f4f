/*
 * Binds the money and time TextViews of a BillMessageAdapter.BillMessageViewHolder by id under a
 * source view, and nulls them on unbind. A missing id or wrong view type makes the lookup throw. A
 * second unbind throws IllegalStateException because the target is already null.
 */
package com.belrilor.android.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;

public class BillMessageAdapter$BillMessageViewHolder_ViewBinding implements Unbinder {
  private BillMessageAdapter.BillMessageViewHolder target;

  @UiThread
  public BillMessageAdapter$BillMessageViewHolder_ViewBinding(
      BillMessageAdapter.BillMessageViewHolder target, View source) {
    this.target = target;

    target.mMoney = Utils.findRequiredViewAsType(source, R.id.item_bill_message_money, "field 'mMoney'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_bill_message_time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillMessageAdapter.BillMessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.mMoney = null;
    target.mTime = null;
  }
}
