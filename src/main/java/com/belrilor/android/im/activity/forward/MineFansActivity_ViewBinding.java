/*
 * Connects MineFansActivity's refresh layout, list and empty layout to their views, and routes
 * clicks on the recruit view to activity.click. The constructor fills the activity's fields after
 * the toolbar views are bound by the superclass. unbind undoes this in reverse and may run only
 * once.
 */
package com.belrilor.android.im.activity.forward;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class MineFansActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private MineFansActivity 	activity;

    /**
     * Kept in a field so that unbind can detach the click listener it installs.
     */
    private View recruitView;

    @UiThread
    public MineFansActivity_ViewBinding(MineFansActivity activity, View v){
        super(activity, v);
        this.activity = activity;
        // Each required lookup throws when the id is missing or the view has a different type, so
        // a layout without these views fails here rather than later.
        activity.mRefreshLayout = Utils.findRequiredViewAsType(v, R.id.forward_mine_fans_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(v, R.id.forward_mine_fans_list, "field 'mRecyclerView'", RecyclerView.class);
        activity.mEmptyLayout = Utils.findRequiredViewAsType(v, R.id.forward_mine_fans_empty_layout, "field 'mEmptyLayout'", LinearLayout.class);

        recruitView = Utils.findRequiredView(v, R.id.forward_mine_fans_to_recruit, "method 'click'");
        // The debouncing listener ignores a click that follows another in quick succession, so
        // activity.click is not run twice from one quick double tap.
        recruitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        MineFansActivity activity = this.activity;
        // A second unbind throws, because the activity reference is cleared on the first.
        if(activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;

            activity.mRefreshLayout = null;
            activity.mRecyclerView = null;
            activity.mEmptyLayout = null;

            recruitView.setOnClickListener(null);
            recruitView = null;

            // The superclass is unbound last so that the toolbar bindings it owns are cleared too.
            super.unbind();
        }
    }
}
