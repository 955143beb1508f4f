/*
 * Wires a follow-list fragment to its layout: the constructor looks up the back icon, toolbar
 * divider, middle title, list and pull-to-refresh container in the given root view and stores them
 * in the fragment's fields, and unbind clears those same fields. The constructor must run on the
 * UI thread after the layout is inflated, and unbind may be called only once per binding.
 */
package com.belrilor.android.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;

public class FollowMainFragment_ViewBinding implements Unbinder {
  private FollowMainFragment target;

  @UiThread
  public FollowMainFragment_ViewBinding(FollowMainFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has the wrong class, and the
    // quoted text names the field in that error.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mIvBack'", ImageView.class);
    target.mToolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'mToolbarDivider'");
    target.mTvMiddleTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_middle, "field 'mTvMiddleTitle'", TextView.class);
    target.mMainRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_main_follow, "field 'mMainRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_follow, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowMainFragment target = this.target;
    // A second unbind fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mToolbarDivider = null;
    target.mTvMiddleTitle = null;
    target.mMainRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
