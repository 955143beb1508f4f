/*
 * Binds MomentsShareActivity's views for ButterKnife: the constructor looks up each required view
 * in the inflated source, assigns the activity's two view fields and routes all four clickable
 * layouts to the activity's click method. The found views are kept so unbind can detach their
 * listeners, clear the fields and then let the toolbar binding do the same.
 */
package com.belrilor.android.ui.activity.moments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class MomentsShareActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    /**
     * Set to null by unbind, which makes a second unbind call throw.
     */
    private MomentsShareActivity target;

    /**
     * Held only so unbind can remove the click listeners.
     */
    private View viewPosterLayout;
    private View viewFriendLayout;
    private View viewWechatLayout;
    private View viewCopyLinkLayout;

    @UiThread
    public MomentsShareActivity_ViewBinding(final MomentsShareActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The description string names the field and method in the exception thrown when the id is
        // absent from the layout.
        view = Utils.findRequiredView(source, R.id.mine_shared_poster_layout, "field 'mPosterLayout' and method 'click'");
        target.mPosterLayout = Utils.castView(view, R.id.mine_shared_poster_layout, "field 'mPosterLayout'", RelativeLayout.class);
        viewPosterLayout = view;
        // Debouncing listeners drop rapid repeated taps; each clickable layout forwards the
        // clicked view to target.click, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });

        // Bound as a field only, with no listener.
        target.mLlCheckArea = Utils.findRequiredViewAsType(source, R.id.ll_check_area, "field 'mLlCheckArea'",
            LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.mine_shared_friend_layout, "method 'click'");
        viewFriendLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.mine_shared_wechat_layout, "method 'click'");
        viewWechatLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.mine_shared_copy_link_layout, "method 'click'");
        viewCopyLinkLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });

    }

    @Override
    public void unbind() {
        // The field is cleared before anything else, so the guard above catches repeat calls.
        MomentsShareActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mPosterLayout = null;
        target.mLlCheckArea = null;

        // Removing each listener drops the anonymous listener's reference to the activity.
        viewPosterLayout.setOnClickListener(null);
        viewPosterLayout = null;
        viewFriendLayout.setOnClickListener(null);
        viewFriendLayout = null;
        viewWechatLayout.setOnClickListener(null);
        viewWechatLayout = null;
        viewCopyLinkLayout.setOnClickListener(null);
        viewCopyLinkLayout = null;

        super.unbind();
    }
}
