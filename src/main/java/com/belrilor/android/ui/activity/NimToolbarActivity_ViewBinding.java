/*
 * Binds the twelve toolbar views of a NimToolbarActivity into its public fields and routes clicks
 * on the back icon and the left layout to back(); unbind clears those fields and both listeners.
 * The constructor must run before unbind, and unbind throws if called a second time. Any missing
 * or wrongly typed view makes the constructor throw, naming the field in the message.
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

public class NimToolbarActivity_ViewBinding implements Unbinder {
  private NimToolbarActivity target;

  /**
   * Both listener views are kept so unbind can detach them; the listeners capture the
   * constructor's target parameter and would otherwise keep the activity reachable.
   */
  private View toolbarBackView;

  private View toolbarLayoutLeftView;

  @UiThread
  public NimToolbarActivity_ViewBinding(NimToolbarActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.mTitleMiddle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_middle, "field 'mTitleMiddle'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_sub_title, "field 'mSubTitle'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_right, "field 'mRight'", TextView.class);
    // The back icon and the left layout share back(), so a tap on either finishes the activity
    // only when the icon has a drawable.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_back, "field 'mBack'", ImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mRightIV = Utils.findRequiredViewAsType(source, R.id.toolbar_iv_right, "field 'mRightIV'", ImageView.class);
    // The divider is stored as a plain View, so it needs no type check and is looked up without a
    // cast.
    target.mVerticalDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'mVerticalDivider'");
    target.mTitleDes = Utils.findRequiredViewAsType(source, R.id.toolbar_title_des, "field 'mTitleDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_layout_left, "field 'mLayoutLeft' and method 'back'");
    target.mLayoutLeft = Utils.castView(view, R.id.toolbar_layout_left, "field 'mLayoutLeft'", LinearLayout.class);
    toolbarLayoutLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mLayoutRight = Utils.findRequiredViewAsType(source, R.id.toolbar_layout_right, "field 'mLayoutRight'", FrameLayout.class);
    target.mIvLittleQuesionMark = Utils.findRequiredViewAsType(source, R.id.iv_little_question_mark, "field 'mIvLittleQuesionMark'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NimToolbarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call sees null and throws the exception above.
    this.target = null;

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

    // Removing the listeners drops their hold on the activity before the view references are
    // released.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarLayoutLeftView.setOnClickListener(null);
    toolbarLayoutLeftView = null;
  }
}
