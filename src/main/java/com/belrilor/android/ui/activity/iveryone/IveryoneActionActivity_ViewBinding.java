/*
 * Fills IveryoneActionActivity's swipe-refresh layout and recycler view fields from the inflated
 * layout once the toolbar parent binding has run, and clears them on unbind before calling
 * super.unbind.
 */
package com.belrilor.android.ui.activity.iveryone;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class IveryoneActionActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private IveryoneActionActivity target;

    @UiThread
    public IveryoneActionActivity_ViewBinding(IveryoneActionActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if either id is missing or belongs to a view of another type, and names the field
        // in the message.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.iveryone_action_container, "field 'mRecyclerView'", RecyclerView.class);
    }


    @Override
    public void unbind() {
        IveryoneActionActivity target = this.target;
        // A repeated unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;

        super.unbind();

    }
}
