/*
 * Looks up the toolbar views of a ToolbarActivity inside a root view and stores them in the
 * activity's fields. It also wires clicks on the back icon and on the left layout to the
 * activity's back(). The one-argument constructor uses the window's decor view as the root. unbind
 * clears the fields and both listeners, and it may run only once.
 */
package com.belrilor.android.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;

/**
 * Holds the bound activity and the two clickable views so unbind can detach their listeners;
 * target turns null after unbind, which marks the binding as cleared.
 */
public class ToolbarActivity_ViewBinding implements Unbinder {
  private ToolbarActivity target;

  private View viewBack;

  private View viewLayoutLeft;

  @UiThread
  public ToolbarActivity_ViewBinding(ToolbarActivity target) {
    // Searching from the decor view covers the whole window, so toolbar views anywhere in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToolbarActivity_ViewBinding(final ToolbarActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view has another type; the
    // quoted text names the field in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.mTitleMiddle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_middle, "field 'mTitleMiddle'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_sub_title, "field 'mSubTitle'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_right, "field 'mRight'", TextView.class);
    // The back view is looked up untyped first because it both fills a field and gets a click
    // listener; it is kept in viewBack so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.mRightIV = Utils.findRequiredViewAsType(source, R.id.toolbar_iv_right, "field 'mRightIV'", ImageView.class);
    target.mVerticalDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'mVerticalDivider'");
    target.mTitleDes = Utils.findRequiredViewAsType(source, R.id.toolbar_title_des, "field 'mTitleDes'", TextView.class);
    // The left layout also calls back(), so a tap anywhere in that area acts like a tap on the
    // back icon.
    view = Utils.findRequiredView(source, R.id.toolbar_layout_left, "field 'mLayoutLeft' and method 'back'");
    target.mLayoutLeft = Utils.castView(view, R.id.toolbar_layout_left, "field 'mLayoutLeft'", LinearLayout.class);
    viewLayoutLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.mLayoutRight = Utils.findRequiredViewAsType(source, R.id.toolbar_layout_right, "field 'mLayoutRight'", FrameLayout.class);
    target.mIvLittleQuesionMark = Utils.findRequiredViewAsType(source, R.id.iv_little_question_mark, "field 'mIvLittleQuesionMark'", ImageView.class);
    target.mRightIVNext = Utils.findRequiredViewAsType(source, R.id.toolbar_iv_next_to_right, "field 'mRightIVNext'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolbarActivity target = this.target;
    // A second unbind throws, since the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views it no longer owns.
    target.mToolbar = null;
    target.mTitle = null;
    target.mTitleMiddle = null;
    target.mSubTitle = null;
    target.mRight = null;
    target.mBack = null;
    target.mRightIV = null;
    target.mVerticalDivider = null;
    target.mTitleDes = null;
    target.mLayoutLeft = null;
    target.mLayoutRight = null;
    target.mIvLittleQuesionMark = null;
    target.mRightIVNext = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLayoutLeft.setOnClickListener(null);
    viewLayoutLeft = null;
  }
}
