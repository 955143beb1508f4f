/*
 * Connects ReChargeVIPDialog to its inflated layout. The constructor looks up the three text views
 * and stores them into the dialog's package-visible fields. It then attaches debounced click
 * listeners to the cancel and confirm buttons, and both call the dialog's onClick. unbind undoes
 * this once, clearing the fields and listeners.
 */
package com.belrilor.android.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;

public class ReChargeVIPDialog_ViewBinding implements Unbinder {
  private ReChargeVIPDialog target;

  private View cancelView;

  private View sureView;

  @UiThread
  public ReChargeVIPDialog_ViewBinding(final ReChargeVIPDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or has the wrong type; the quoted string
    // names the field in that error.
    target.mPurchaseTitle = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_title, "field 'mPurchaseTitle'", TextView.class);
    target.mPurchaseMoney = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_money, "field 'mPurchaseMoney'", TextView.class);
    target.mRechargeMoney = Utils.findRequiredViewAsType(source, R.id.dialog_recharge_money, "field 'mRechargeMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_purchase_cancel, "method 'onClick'");
    cancelView = view;
    // ButterKnife's debouncing listener drops a second click arriving in the same frame, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_purchase_sure, "method 'onClick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReChargeVIPDialog target = this.target;
    // The target reference is cleared before the fields, so a second unbind fails fast here
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPurchaseTitle = null;
    target.mPurchaseMoney = null;
    target.mRechargeMoney = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
