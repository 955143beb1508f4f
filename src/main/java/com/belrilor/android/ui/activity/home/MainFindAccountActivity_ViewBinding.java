/*
 * Binds the find-account screen's views into MainFindAccountActivity's fields and connects the
 * toolbar's left view to its cancel() method. The constructor looks up each view in source by id
 * and assigns it to a field on the target; Utils.findRequired* fails if a view is missing or has
 * the wrong type. unbind() reverses this by nulling those fields and detaching the click listener.
 * It can run only once, because a second call finds the target already null and throws.
 */
package com.belrilor.android.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;

public class MainFindAccountActivity_ViewBinding implements Unbinder {
  private MainFindAccountActivity target;

  /**
   * Kept only so unbind() can remove the click listener from this view.
   */
  private View toolbarLeftView;

  @UiThread
  public MainFindAccountActivity_ViewBinding(final MainFindAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mInput = Utils.findRequiredViewAsType(source, R.id.main_menu_find_account_input, "field 'mInput'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_menu_find_account_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyLL = Utils.findRequiredViewAsType(source, R.id.main_menu_find_account_empty, "field 'mEmptyLL'", LinearLayout.class);
    target.mEmptyDesTV = Utils.findRequiredViewAsType(source, R.id.main_menu_find_account_empty_des, "field 'mEmptyDesTV'", TextView.class);
    target.mEmptyIconIV = Utils.findRequiredViewAsType(source, R.id.main_menu_find_account_empty_icon, "field 'mEmptyIconIV'", ImageView.class);
    target.mTvSearchTip = Utils.findRequiredViewAsType(source, R.id.tv_search_tip, "field 'mTvSearchTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_layout_left, "method 'cancel'");
    toolbarLeftView = view;
    // DebouncingOnClickListener filters out quick repeated taps, so cancel() is not invoked
    // several times in a row from one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFindAccountActivity target = this.target;
    // The check and the nulling of this.target on the next line together make a repeat unbind()
    // fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInput = null;
    target.mRecyclerView = null;
    target.mEmptyLL = null;
    target.mEmptyDesTV = null;
    target.mEmptyIconIV = null;
    target.mTvSearchTip = null;

    // Removing the listener drops the anonymous class's hold on target, so the activity is no
    // longer reachable from the view.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
