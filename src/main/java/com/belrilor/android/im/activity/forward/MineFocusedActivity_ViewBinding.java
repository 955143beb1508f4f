/*
 * Binds MineFocusedActivity's RecyclerView after the superclass binds the toolbar views, and
 * clears that field again on unbind.
 */
package com.belrilor.android.im.activity.forward;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class MineFocusedActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private MineFocusedActivity 	activity;

    @UiThread
    public MineFocusedActivity_ViewBinding(MineFocusedActivity activity, View v){
        super(activity, v);
        this.activity = activity;
        activity.mRecyclerView = Utils.findRequiredViewAsType(v, R.id.forward_mine_focused_list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MineFocusedActivity activity = this.activity;
        // Unbinding twice throws, because the activity reference is nulled on the first call.
        if(activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;

            activity.mRecyclerView = null;

            super.unbind();
        }
    }

}
