/*
 * Wires the bill-detail activity's views to its fields and attaches its handlers, on top of the
 * toolbar bindings set up by the superclass. The constructor finds each required view by id in the
 * source view and casts it into the activity's fields. It hooks a long-click on the order id, and
 * debounced clicks on two toolbar views that both call del. unbind reverses this: it clears the
 * fields, detaches the listeners, drops the held views and then lets the superclass release its
 * own bindings. A second unbind call throws.
 */
package com.belrilor.android.ui.activity.mine.wallet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class MineWalletBillDetailActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Held only until unbind; setting it to null is what marks the bindings as cleared.
   */
  private MineWalletBillDetailActivity target;

  /**
   * These views are kept only so unbind can remove the listeners set on them.
   */
  private View orderIdView;
  private View toolbarLayoutRightView;
  private View toolbarTvRightView;

  @UiThread
  public MineWalletBillDetailActivity_ViewBinding(MineWalletBillDetailActivity target,
      View source) {
    // The superclass binds the shared toolbar views before this class binds its own.
    super(target, source);
    this.target = target;

    View view;
    target.mInLayout = Utils.findRequiredViewAsType(source, R.id.mine_wallet_bill_detail_in_layout, "field 'mInLayout'", LinearLayout.class);
    target.mInMoney = Utils.findRequiredViewAsType(source, R.id.mine_wallet_bill_detail_in_money, "field 'mInMoney'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.mine_wallet_bill_detail_type, "field 'mType'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.mine_wallet_bill_detail_time, "field 'mTime'", TextView.class);
    // One lookup serves both the field and the long-click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.mine_wallet_bill_detail_orderid, "field 'mOrderId' and method 'onLongClick'");
    target.mOrderId = Utils.castView(view, R.id.mine_wallet_bill_detail_orderid, "field 'mOrderId'", TextView.class);
    orderIdView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The activity's return value is passed straight back to Android as whether the long press
        // was consumed.
        return target.onLongClick();
      }
    });
    target.mOrderIdLayout = Utils.findRequiredViewAsType(source, R.id.mine_wallet_bill_detail_orderid_layout, "field 'mOrderIdLayout'", RelativeLayout.class);
    target.mMoneyDes = Utils.findRequiredViewAsType(source, R.id.mine_wallet_bill_detail_description, "field 'mMoneyDes'", TextView.class);
    // Two separate toolbar views both route to del, so tapping either one triggers it; debouncing
    // drops rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.toolbar_layout_right, "method 'del'");
    toolbarLayoutRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.del();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_tv_right, "method 'del'");
    toolbarTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.del();
      }
    });
  }

  @Override
  public void unbind() {
    MineWalletBillDetailActivity target = this.target;
    // A second unbind fails here rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInLayout = null;
    target.mInMoney = null;
    target.mType = null;
    target.mTime = null;
    target.mOrderId = null;
    target.mOrderIdLayout = null;
    target.mMoneyDes = null;

    orderIdView.setOnLongClickListener(null);
    orderIdView = null;
    toolbarLayoutRightView.setOnClickListener(null);
    toolbarLayoutRightView = null;
    toolbarTvRightView.setOnClickListener(null);
    toolbarTvRightView = null;

    // The superclass is released last, after this class has dropped its own references.
    super.unbind();
  }
}
