/*
 * Binds the activity's annotated views from a source view: the recycler, the index bar, the help
 * text and the empty-contacts layout. It also routes clicks on the help text to target.onClick.
 * unbind clears those fields and the listener, then calls the superclass's unbind.
 */
package com.belrilor.android.ui.activity.contact;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;
import com.belrilor.android.widget.letterindexview.LetterIndexView;

public class PeopleFollowedMeActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private PeopleFollowedMeActivity target;
    private View howToRecruitView;

    @UiThread
    public PeopleFollowedMeActivity_ViewBinding(final PeopleFollowedMeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.follower_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.follower_indexBar, "field 'mIndexBar'", LetterIndexView.class);
        view = Utils.findRequiredView(source, R.id.tv_how_to_recruit, "field 'mTvHowToRecruit' and method 'onClick'");
        target.mTvHowToRecruit = Utils.castView(view, R.id.tv_how_to_recruit, "field 'mTvHowToRecruit'", TextView.class);
        howToRecruitView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so only
        // the first one reaches onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mLlNoContacts = Utils.findRequiredViewAsType(source, R.id.ll_no_contacts, "field 'mLlNoContacts'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PeopleFollowedMeActivity target = this.target;
        // A second unbind call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mIndexBar = null;
        target.mTvHowToRecruit = null;
        target.mLlNoContacts = null;

        // Removing the listener stops the help view from keeping a reference to the destroyed
        // activity.
        howToRecruitView.setOnClickListener(null);
        howToRecruitView = null;

        super.unbind();
    }
}
