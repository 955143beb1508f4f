/*
 * Binds LoadMoreActivity's single RecyclerView after the toolbar views and clears it in unbind; a
 * second unbind throws because target is already null.
 */
package com.belrilor.android.ui.activity.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class LoadMoreActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private LoadMoreActivity target;

    @UiThread
    public LoadMoreActivity_ViewBinding(LoadMoreActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the id is missing or the view is not a RecyclerView.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.loadmore_rv, "field 'mRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LoadMoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRv = null;
        super.unbind();
    }
}
