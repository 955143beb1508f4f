/*
 * Binds PurchaseContentFragment's refresh layout, list and three empty-state views by id, all as
 * optional lookups. A view missing from whichever of the fragment's two layouts was inflated is
 * left null instead of throwing. unbind nulls the five fields and works only once; there is no
 * superclass binding, since this class implements Unbinder directly.
 */
package com.belrilor.android.ui.activity.iveryone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;

public class PurchaseContentFragment_ViewBinding implements Unbinder
{
    private PurchaseContentFragment target;

    @UiThread
    public PurchaseContentFragment_ViewBinding(PurchaseContentFragment target, View view)
    {
        this.target = target;

        target.mRefreshLayout = Utils.findOptionalViewAsType(view, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findOptionalViewAsType(view, R.id.fragment_purchase_content_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mContent = Utils.findOptionalViewAsType(view, R.id.empty_content, "field 'mContent'", TextView.class);
        target.mIcon = Utils.findOptionalViewAsType(view, R.id.empty_icon, "field 'mIcon'", ImageView.class);
        target.mEmptyLayout = Utils.findOptionalViewAsType(view, R.id.empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind()
    {
        PurchaseContentFragment target = this.target;
        if (target == null)
        {
            // A second unbind call finds target already null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before nulling the fields marks the binding as used up.
        this.target = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mContent = null;
        target.mIcon = null;
        target.mEmptyLayout = null;
    }
}
