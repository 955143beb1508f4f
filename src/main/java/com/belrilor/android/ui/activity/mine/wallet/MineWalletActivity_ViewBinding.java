/*
 * Butter Knife view binding for the wallet screen: the constructor stores the balance texts, bill
 * list and notice views in the activity's fields and sends taps on six views to the activity's
 * click method. Each required lookup fails if the view is missing or has the wrong type. The
 * clickable views are also kept in this object's own fields so that unbind can remove their
 * listeners after clearing the activity's fields. unbind must run only once, and the parent class
 * releases its bindings last.
 */
package com.belrilor.android.ui.activity.mine.wallet;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class MineWalletActivity_ViewBinding extends ToolbarActivity_ViewBinding {

    private MineWalletActivity target;

    @UiThread
    public MineWalletActivity_ViewBinding(MineWalletActivity target, View source) {
        super(target, source);
        this.target = target;
        target.mWalletBalance = Utils.findRequiredViewAsType(source, R.id.wallet_balance, "field 'mWalletBalance'", TextView.class);
        target.mEnergyPoolBalance = Utils.findRequiredViewAsType(source, R.id.wallet_energy_pool_balance, "field 'mEnergyPoolBalance'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.wallet_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The notice bar is both a bound field and a click source, so it is looked up once and
        // then cast.
        View brushLayoutView = Utils.findRequiredView(source, R.id.wallet_brush_layout, "field 'mBrushLayout' and method 'click'");
        target.mBrushLayout = Utils.castView(brushLayoutView, R.id.wallet_brush_layout, "field 'mBrushLayout'", LinearLayout.class);
        this.brushLayoutView = brushLayoutView;
        // A debouncing listener keeps a quick double tap from running click twice.
        brushLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.mBrushTip = Utils.findRequiredViewAsType(source, R.id.wallet_brush_tip, "field 'mBrushTip'", TextView.class);
        target.mBrushArrows = Utils.findRequiredViewAsType(source, R.id.wallet_brush_arrows, "field 'mBrushArrows'", ImageView.class);

        // The next five lookups reuse one local variable, and each view is copied into its own
        // field before its listener is set.
        View view = Utils.findRequiredView(source, R.id.wallet_incoming, "method 'click'");
        incomingView = view;
        incomingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wallet_spending, "method 'click'");
        spendingView = view;
        spendingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wallet_bill_all, "method 'click'");
        billAllView = view;
        billAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wallet_energy_pool_layout, "method 'click'");
        energyPoolLayoutView = view;
        energyPoolLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wallet_more_layout, "method 'click'");
        moreLayoutView = view;
        moreLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        MineWalletActivity target = this.target;
        // A second call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWalletBalance = null;
        target.mEnergyPoolBalance = null;
        target.mRecyclerView = null;
        target.mBrushLayout = null;
        target.mBrushTip = null;
        target.mBrushArrows = null;

        // Removing the listeners drops the anonymous listeners that hold the activity, and the
        // fields are then nulled.
        brushLayoutView.setOnClickListener(null);
        brushLayoutView = null;
        incomingView.setOnClickListener(null);
        incomingView = null;
        spendingView.setOnClickListener(null);
        spendingView = null;
        billAllView.setOnClickListener(null);
        billAllView = null;
        energyPoolLayoutView.setOnClickListener(null);
        energyPoolLayoutView = null;
        moreLayoutView.setOnClickListener(null);
        moreLayoutView = null;

        super.unbind();
    }

    /**
     * The clickable views are held only so unbind can reach them; the constructor sets each one.
     */
    private View brushLayoutView, incomingView, spendingView, billAllView, energyPoolLayoutView, moreLayoutView;
}
