/*
 * Connects PeopleFollowedMeFragment's recycler view and index bar fields to the views with the
 * matching ids in the source view, and releases them on unbind. findRequiredViewAsType requires
 * each view to exist with the expected type. unbind sets both fields to null and refuses a second
 * call.
 */
package com.belrilor.android.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.widget.letterindexview.LetterIndexView;

public class PeopleFollowedMeFragment_ViewBinding implements Unbinder {
    private PeopleFollowedMeFragment target;

    @UiThread
    public PeopleFollowedMeFragment_ViewBinding(PeopleFollowedMeFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.follower_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.follower_indexBar, "field 'mIndexBar'", LetterIndexView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PeopleFollowedMeFragment target = this.target;
        // The target is cleared before the fields, so a repeated unbind reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mIndexBar = null;
    }
}
