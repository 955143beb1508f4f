/*
 * Binds a contacts list and a letter index bar from the activity's layout onto fields of
 * ForwardContactsActivity, on top of the views the parent toolbar binding handles. unbind clears
 * them, and it can run only once per binding.
 */
package com.belrilor.android.ui.activity.iveryone;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;
import com.belrilor.android.widget.enhancedrecyclerview.EnhancedRecyclerView;
import com.belrilor.android.widget.letterindexview.LetterIndexView;

public class ForwardContactsActivity_ViewBinding extends ToolbarActivity_ViewBinding {

    private ForwardContactsActivity target;


    @UiThread
    public ForwardContactsActivity_ViewBinding(ForwardContactsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Butter Knife throws if either id is missing from the layout or has a different view
        // type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.contact_recycler_view, "field 'mRecyclerView'", EnhancedRecyclerView.class);
        target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.contact_indexBar, "field 'mIndexBar'", LetterIndexView.class);
    }


    @Override
    public void unbind() {
        ForwardContactsActivity target = this.target;
        // A second unbind throws here instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mIndexBar = null;

        // This class's fields are cleared first, then the parent clears its own, the reverse of
        // the constructor's order.
        super.unbind();
    }
}
