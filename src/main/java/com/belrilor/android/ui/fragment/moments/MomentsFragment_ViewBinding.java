/*
 * Connects MomentsFragment to its inflated layout. The constructor looks up each required view by
 * id in the source view and stores it in the fragment's matching field. It also attaches a
 * debouncing listener that sends taps on the toolbar's left area to click. unbind reverses this by
 * clearing the fields and the listener, and it may run only once.
 */
package com.belrilor.android.ui.fragment.moments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;

public class MomentsFragment_ViewBinding implements Unbinder {
    private MomentsFragment target;

    /**
     * Kept so that unbind can detach the listener it installed.
     */
    private View clickView;
    @UiThread
    public MomentsFragment_ViewBinding(final MomentsFragment target, View source) {
        this.target = target;

        target.mMomentsRv = Utils.findRequiredViewAsType(source,
                R.id.moments_rv, "field 'mMomentsRv'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source,
                R.id.srl_main, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source,
                R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.titleSub = Utils.findRequiredViewAsType(source,
                R.id.toolbar_sub_title, "field 'titleSub'", TextView.class);
        target.mIvBack = Utils.findRequiredViewAsType(source,
                R.id.toolbar_back, "field 'mIvBack'", ImageView.class);
        target.mToolbarDivider = Utils.findRequiredView(source,
                R.id.toolbar_divider, "field 'mToolbarDivider'");
        target.rightIV = Utils.findRequiredViewAsType(source,
                R.id.toolbar_iv_right, "field 'rightIV'", ImageView.class);
        target.rightIVSearch = Utils.findRequiredViewAsType(source,
                R.id.toolbar_iv_next_to_right, "field 'rightIVSearch'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source,
                R.id.toolbar_title_middle, "field 'mTvTitle'", TextView.class);

        clickView = Utils.findRequiredView(source,
                R.id.toolbar_layout_left, "method 'click'");
        // DebouncingOnClickListener ignores clicks that arrive right after one it has handled, so
        // rapid taps reach click once.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.click(clickView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MomentsFragment target = this.target;
        // A second unbind finds target null and throws, so each binding must be unbound exactly
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a repeated call fail the check above.
        this.target = null;
        target.mMomentsRv = null;
        target.mSwipeRefreshLayout = null;
        target.toolbar = null;
        target.titleSub = null;
        target.mIvBack = null;
        target.mToolbarDivider = null;
        target.rightIV = null;
        target.rightIVSearch = null;
        target.mTvTitle = null;

        // Removing the listener drops its reference to the fragment along with the view.
        clickView.setOnClickListener(null);
        clickView = null;

    }

}
