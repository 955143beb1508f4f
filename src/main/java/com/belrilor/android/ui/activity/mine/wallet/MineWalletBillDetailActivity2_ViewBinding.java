/*
 * Binds the message-detail screen's four views to the activity's fields on construction and clears
 * them on unbind, on top of the parent's toolbar bindings.
 */
package com.belrilor.android.ui.activity.mine.wallet;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class MineWalletBillDetailActivity2_ViewBinding extends ToolbarActivity_ViewBinding {
    private MineWalletBillDetailActivity2 activity;

    @UiThread
    public MineWalletBillDetailActivity2_ViewBinding(MineWalletBillDetailActivity2 target, View activityContext) {
        super(target, activityContext);
        this.activity = target;
        // findRequiredViewAsType throws IllegalStateException, naming the field from the
        // description string, when a view is missing or has another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(activityContext, R.id.mine_wallet_bill_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mNoDataLL = Utils.findRequiredViewAsType(activityContext, R.id.mine_wallet_bill_no_data_ll, "field 'mNoDataLL'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(activityContext, R.id.mine_wallet_bill_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
        target.mListTip = Utils.findRequiredViewAsType(activityContext, R.id.mine_wallet_bill_list_tip, "field 'mListTip'", TextView.class);
    }

    @Override
    public void unbind() {
        // The activity reference is cleared first, so a second unbind throws; the parent's
        // bindings are released after this class's fields.
        MineWalletBillDetailActivity2 target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            activity = null;
            target.mRecyclerView = null;
            target.mNoDataLL = null;
            target.mRefreshLayout = null;
            target.mListTip = null;
            super.unbind();
        }
    }
}
