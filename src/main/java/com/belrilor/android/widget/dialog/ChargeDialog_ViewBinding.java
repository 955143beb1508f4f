/*
 * Connects ChargeDialog's fields and its click method to the inflated layout. The close and
 * confirm views are each looked up once, cast into their fields, and given a debouncing listener
 * that passes the tapped view to click. The amount text is only bound to a field. unbind reverses
 * all of this, nulling the fields and detaching both listeners.
 */
package com.belrilor.android.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;

public class ChargeDialog_ViewBinding implements Unbinder {
  private ChargeDialog target;

  private View closeView;
  private View sureView;

  @UiThread
  public ChargeDialog_ViewBinding(ChargeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mine_wallet_charge_close, "field 'mClose' and method 'click'");
    target.mClose = Utils.castView(view, R.id.mine_wallet_charge_close, "field 'mClose'", ImageView.class);
    // Kept so unbind can still reach the view to remove its listener after the target's own field
    // is cleared.
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_wallet_charge_sure, "field 'mSure' and method 'click'");
    target.mSure = Utils.castView(view, R.id.mine_wallet_charge_sure, "field 'mSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.mine_wallet_charge_money, "field 'mMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeDialog target = this.target;
    // A second unbind throws rather than touching an already cleared dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.mSure = null;
    target.mMoney = null;

    closeView.setOnClickListener(null);
    closeView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
