/*
 * Binds the charge activity's next button and amount input on top of the toolbar bindings. The
 * next button gets a debounced click that calls next. unbind clears both fields and detaches the
 * click listener, then releases the superclass bindings; a second call throws.
 */
package com.belrilor.android.ui.activity.mine.wallet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class MineWalletChargeActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private MineWalletChargeActivity target;

  private View nextView;

  @UiThread
  public MineWalletChargeActivity_ViewBinding(MineWalletChargeActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // One lookup serves both the mNext field and the click handler.
    view = Utils.findRequiredView(source, R.id.mine_wallet_charge_next, "field 'mNext' and method 'next'");
    target.mNext = Utils.castView(view, R.id.mine_wallet_charge_next, "field 'mNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    // No listener is attached to the amount field here; its input listeners come from the
    // presenter.
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.mine_wallet_charge_money, "field 'mMoney'", EditText.class);
  }

  @Override
  public void unbind() {
    MineWalletChargeActivity target = this.target;
    // A second unbind fails here rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNext = null;
    target.mMoney = null;

    nextView.setOnClickListener(null);
    nextView = null;

    // The superclass releases the toolbar bindings after this class's own references are gone.
    super.unbind();
  }
}
