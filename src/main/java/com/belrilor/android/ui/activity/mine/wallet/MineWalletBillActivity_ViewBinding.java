/*
 * Binds the bill list screen's views to the activity's fields when constructed, and clears them
 * again on unbind, on top of the parent's toolbar bindings.
 */
package com.belrilor.android.ui.activity.mine.wallet;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;
import com.belrilor.lib.recyclerview.AwesomeRecyclerView;

public class MineWalletBillActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private MineWalletBillActivity activity;

    @UiThread
    public MineWalletBillActivity_ViewBinding(MineWalletBillActivity target, View activityContext) {
        super(target, activityContext);
        this.activity = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(activityContext, R.id.mine_wallet_bill_recycler_view, "field 'mRecyclerView'", AwesomeRecyclerView.class);
        target.mNoDataLL = Utils.findRequiredViewAsType(activityContext, R.id.mine_wallet_bill_no_data_ll, "field 'mNoDataLL'", LinearLayout.class);
        target.mNoDataPic = Utils.findRequiredViewAsType(activityContext, R.id.mine_wallet_bill_no_data_pic, "field 'mNoDataPic'", ImageView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(activityContext, R.id.mine_wallet_bill_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mListTip = Utils.findRequiredViewAsType(activityContext, R.id.mine_wallet_bill_list_tip, "field 'mListTip'", TextView.class);
    }

    @Override
    public void unbind() {
        // The activity reference is cleared first, so a second unbind throws instead of nulling
        // the fields twice; the parent's bindings are released last.
        MineWalletBillActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.mRecyclerView = null;
            target.mNoDataLL = null;
            target.mNoDataPic = null;
            target.mRefreshLayout = null;
            target.mListTip = null;
            super.unbind();
        }
    }
}
