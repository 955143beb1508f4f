/*
 * Butter Knife view binding for WalletItemFragment. The constructor looks up the balance, charge,
 * withdraw, tip and tip-layout views, and each must exist with the right type. Clicks on charge,
 * withdraw and the bill layout are routed to the fragment's click method through
 * DebouncingOnClickListener. The three clickable views are kept so unbind can detach their
 * listeners after it nulls the fragment's fields. unbind may run only once.
 */
package com.belrilor.android.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;

public class WalletItemFragment_ViewBinding implements Unbinder {
  private WalletItemFragment target;

  /**
   * Kept only so unbind can detach the click listener; the other two view fields serve the same
   * purpose.
   */
  private View chargeView;

  private View withdrawView;

  private View billView;

  @UiThread
  public WalletItemFragment_ViewBinding(final WalletItemFragment target, View source) {
    this.target = target;

    target.mBalance = Utils.findRequiredViewAsType(source, R.id.mine_wallet_balance, "field 'mBalance'", TextView.class);
    View view;
    // findRequiredView and castView are separate steps because the same view fills a field and
    // also gets a click listener; the description names both in any error.
    view = Utils.findRequiredView(source, R.id.mine_wallet_charge, "field 'mCharge' and method 'click'");
    target.mCharge = Utils.castView(view, R.id.mine_wallet_charge, "field 'mCharge'", TextView.class);
    chargeView = view;
    // DebouncingOnClickListener drops taps that follow a handled tap too quickly, so a double tap
    // leads to a single click call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_wallet_withdraw, "field 'mWithDraw' and method 'click'");
    target.mWithDraw = Utils.castView(view, R.id.mine_wallet_withdraw, "field 'mWithDraw'", TextView.class);
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mWalletTip = Utils.findRequiredViewAsType(source, R.id.mine_wallet_tip, "field 'mWalletTip'", TextView.class);
    target.mWalletTipLayout = Utils.findRequiredViewAsType(source, R.id.mine_wallet_balance_tip_layout, "field 'mWalletTipLayout'", LinearLayout.class);
    // The bill layout has no field in the fragment; only its click is bound.
    view = Utils.findRequiredView(source, R.id.mine_wallet_balance_bill_layout, "method 'click'");
    billView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletItemFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBalance = null;
    target.mCharge = null;
    target.mWithDraw = null;
    target.mWalletTip = null;
    target.mWalletTipLayout = null;

    // Removing the listeners stops the views from holding the fragment after unbind.
    chargeView.setOnClickListener(null);
    chargeView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    billView.setOnClickListener(null);
    billView = null;
  }
}
