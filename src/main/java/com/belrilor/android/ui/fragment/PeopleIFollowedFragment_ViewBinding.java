/*
 * Connects PeopleIFollowedFragment's EnhancedRecyclerView and index bar fields to the views with
 * the matching ids in the source view, and releases them on unbind. findRequiredViewAsType
 * requires each id to resolve to a view of the expected type. unbind sets both fields to null and
 * throws if the bindings have already been cleared.
 */
package com.belrilor.android.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.widget.enhancedrecyclerview.EnhancedRecyclerView;
import com.belrilor.android.widget.letterindexview.LetterIndexView;

public class PeopleIFollowedFragment_ViewBinding implements Unbinder {
    private PeopleIFollowedFragment target;

    @UiThread
    public PeopleIFollowedFragment_ViewBinding(PeopleIFollowedFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.contact_recycler_view, "field 'mRecyclerView'", EnhancedRecyclerView.class);
        target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.contact_indexBar, "field 'mIndexBar'", LetterIndexView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PeopleIFollowedFragment target = this.target;
        // The target reference is set to null before the fields are cleared, so a second call
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mIndexBar = null;
    }
}
