/*
 * Connects the topic-editing screen's views to the activity. The constructor finds each view by id
 * and stores the lookup text, topic list, create row and mask in the activity's fields. It
 * attaches debounced click listeners to the lookup text, the create row and the three toolbar
 * controls, and all of them call click(View). unbind() clears those fields, detaches each listener
 * and then lets the parent binding clear its own; it may run only once.
 */
package com.belrilor.android.ui.activity.mine.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class MinePersonalProfileTopicActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    /**
     * Cleared in unbind(); a null value marks the bindings as already released.
     */
    private MinePersonalProfileTopicActivity activity;

    /**
     * These views are kept only so their click listeners can be removed in unbind().
     */
    private View topicLookUpView;
    private View topicCreateView;
    private View toolbarRightView;
    private View toolbarLeftView;
    private View toolbarBackView;

    @UiThread
    public MinePersonalProfileTopicActivity_ViewBinding(final MinePersonalProfileTopicActivity activity, View source) {
        super(activity, source);

        this.activity = activity;

        View view;

        // One lookup serves both the field and the click handler, so this id must exist and must
        // be a TextView.
        view = Utils.findRequiredView(source, R.id.personal_profile_topic_lookup, "field 'mTopicLookUp' and method 'click'");
        activity.mTopicLookUp = Utils.castView(view, R.id.personal_profile_topic_lookup, "field 'mTopicLookUp'", TextView.class);
        (topicLookUpView = view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.click(v);
            }
        });

        // The list gets no listener; the activity adds and removes its rows itself.
        activity.mTopicListLayout = Utils.findRequiredViewAsType(source, R.id.personal_profile_topic_list, "field 'mTopicListLayout'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.personal_profile_topic_create, "field 'mTopicCreateLayout' and method 'click'");
        activity.mTopicCreateLayout = Utils.castView(view, R.id.personal_profile_topic_create, "field 'mTopicCreateLayout'", LinearLayout.class);
        (topicCreateView = view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.click(v);
            }
        });

        // The mask is only stored; the activity switches its visibility as the row count changes.
        activity.mTopicMask = Utils.findRequiredViewAsType(source, R.id.personal_profile_topic_mask, "field 'mTopicMask'", ImageButton.class);

        (toolbarRightView = view = Utils.findRequiredView(source, R.id.toolbar_layout_right, "method 'click'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.click(v);
            }
        });

        (toolbarLeftView = view = Utils.findRequiredView(source, R.id.toolbar_layout_left, "method 'click'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.click(v);
            }
        });

        (toolbarBackView = view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'click'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        MinePersonalProfileTopicActivity target = this.activity;
        // A second call throws here, because the first call already cleared activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.activity = null;

        // Clearing these fields lets the activity drop its references to the layout's views.
        target.mTopicLookUp = null;
        target.mTopicListLayout = null;
        target.mTopicCreateLayout = null;
        target.mTopicMask = null;

        // Each listener is removed before its reference is dropped, so the view no longer points
        // back to the activity.
        topicLookUpView.setOnClickListener(null);
        topicLookUpView = null;

        topicCreateView.setOnClickListener(null);
        topicCreateView = null;

        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;

        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;

        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;

        // The parent's toolbar bindings are cleared last.
        super.unbind();
    }
}
