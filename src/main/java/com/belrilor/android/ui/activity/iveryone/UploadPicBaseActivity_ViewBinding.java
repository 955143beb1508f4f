/*
 * Butter Knife view binding for UploadPicBaseActivity, layered on the toolbar binding. The
 * constructor lets the parent bind first, then assigns the three views by id to the activity's
 * fields, and unbind clears them before the parent unbinds.
 */
package com.belrilor.android.ui.activity.iveryone;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class UploadPicBaseActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private UploadPicBaseActivity target;

    @UiThread
    public UploadPicBaseActivity_ViewBinding(UploadPicBaseActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws with the quoted field description if the id is absent or
        // the view has another type.
        target.mStatisticsNum = Utils.findRequiredViewAsType(source, R.id.publish_dynamic_statistics, "field 'mStatisticsNum'", TextView.class);
        target.mInput = Utils.findRequiredViewAsType(source, R.id.publish_dynamic_input, "field 'mInput'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.publish_dynamic_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UploadPicBaseActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStatisticsNum = null;
        target.mInput = null;
        target.mRecyclerView = null;

        // The parent is unbound last, after this class's own fields are cleared.
        super.unbind();
    }
}
