/*
 * Binds FollowFragment's eight @BindView fields to views found by id under a given root, and
 * clears them on unbind. The constructor fills each field through Utils lookups that fail when a
 * required view is missing or has the wrong type. unbind nulls the same fields and may run only
 * once.
 */
package com.belrilor.android.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.widget.enhancedrecyclerview.EnhancedRecyclerView;
import com.belrilor.android.widget.letterindexview.LetterIndexView;

public class FollowFragment_ViewBinding implements Unbinder {
  private FollowFragment target;

  @UiThread
  public FollowFragment_ViewBinding(FollowFragment target, View source) {
    this.target = target;

    // Looks up the id under source and casts the view to the given class. The quoted field name
    // appears in the error raised when the view is missing.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.contact_recycler_view, "field 'mRecyclerView'", EnhancedRecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.contact_indexBar, "field 'mIndexBar'", LetterIndexView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleSub = Utils.findRequiredViewAsType(source, R.id.toolbar_sub_title, "field 'titleSub'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mIvBack'", ImageView.class);
    // The field is a plain View, so the lookup needs no type cast.
    target.mToolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'mToolbarDivider'");
    target.rightIV = Utils.findRequiredViewAsType(source, R.id.toolbar_iv_right, "field 'rightIV'", ImageView.class);
    target.rightIVSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_iv_next_to_right, "field 'rightIVSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowFragment target = this.target;
    // Clearing target before nulling the fields makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mIndexBar = null;
    target.toolbar = null;
    target.titleSub = null;
    target.mIvBack = null;
    target.mToolbarDivider = null;
    target.rightIV = null;
    target.rightIVSearch = null;
  }
}
