/*
 * Finds the complaint-type holder's row layout and name text by id and stores them in its fields.
 * unbind clears those fields and may succeed only once per binding. The constructor must run
 * before unbind.
 */
package com.belrilor.android.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;

public class ComplaintTypeListAdapter$ComplaintTypeViewHolder_ViewBinding implements Unbinder {
    private ComplaintTypeListAdapter.ComplaintTypeViewHolder target;

    @UiThread
    public ComplaintTypeListAdapter$ComplaintTypeViewHolder_ViewBinding(ComplaintTypeListAdapter.ComplaintTypeViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or has another view type; the quoted
        // field name goes into that error message.
        target.mRlComplaintType = Utils.findRequiredViewAsType(source, R.id.rl_complaint_type, "field 'mRlComplaintType'", RelativeLayout.class);
        target.mTvComplaintTypeName = Utils.findRequiredViewAsType(source, R.id.tv_complaint_type_name, "field 'mTvComplaintTypeName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComplaintTypeListAdapter.ComplaintTypeViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mRlComplaintType = null;
            target.mTvComplaintTypeName = null;
        }
    }
}
