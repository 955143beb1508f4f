/*
 * Binds the bill-search activity's input, list, empty view and refresh layout into its fields, and
 * attaches a debounced click on the cancel view that calls click. It implements Unbinder directly
 * and has no superclass bindings. unbind clears the four fields, removes the cancel listener and
 * drops the view, and a second call throws.
 */
package com.belrilor.android.ui.activity.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.iveryone.app.android.R;

public class MineWalletBillSearchActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the cleared marker checked on the next call.
   */
  private MineWalletBillSearchActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View cancelView;

  @UiThread
  public MineWalletBillSearchActivity_ViewBinding(MineWalletBillSearchActivity target,
      View source) {
    this.target = target;

    target.mInput = Utils.findRequiredViewAsType(source, R.id.mine_wallet_bill_search_input, "field 'mInput'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mine_wallet_bill_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoDataLL = Utils.findRequiredViewAsType(source, R.id.mine_wallet_bill_no_data_ll, "field 'mNoDataLL'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_wallet_bill_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mine_wallet_bill_search_cancel, "method 'click'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is forwarded to click; repeat taps in quick succession are dropped by
        // the debouncing listener.
        target.click(p0);
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this one as well.
   */
  @CallSuper
  @Override
  public void unbind() {
    MineWalletBillSearchActivity target = this.target;
    // Calling unbind twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInput = null;
    target.mRecyclerView = null;
    target.mNoDataLL = null;
    target.mRefreshLayout = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
