/*
 * Extends the toolbar binding with this screen's remark field and three click routes into onDone.
 * The parent constructor binds the shared toolbar views before anything here runs. unbind clears
 * this class's own field and listeners first and then hands off to the parent, so the toolbar
 * bindings are released last.
 */
package com.belrilor.android.ui.activity.contact;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class UserRemarkActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private UserRemarkActivity target;

  private View rightTextView;

  private View rightLayout;

  private View leftLayout;

  @UiThread
  public UserRemarkActivity_ViewBinding(UserRemarkActivity target, View source) {
    // The parent binds the shared toolbar views, such as mRight used by the activity, before this
    // screen's own views are looked up.
    super(target, source);

    this.target = target;

    target.mRemarkET = Utils.findRequiredViewAsType(source, R.id.main_user_detail_more_remark, "field 'mRemarkET'", EditText.class);
    View view;
    // The right text and the right layout both route to onDone, which saves for either id.
    view = Utils.findRequiredView(source, R.id.toolbar_tv_right, "method 'onDone'");
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_layout_right, "method 'onDone'");
    rightLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone(p0);
      }
    });
    // The left layout also goes to onDone, where its id closes the screen.
    view = Utils.findRequiredView(source, R.id.toolbar_layout_left, "method 'onDone'");
    leftLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserRemarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRemarkET = null;

    rightTextView.setOnClickListener(null);
    rightTextView = null;
    rightLayout.setOnClickListener(null);
    rightLayout = null;
    leftLayout.setOnClickListener(null);
    leftLayout = null;

    // The parent's unbind runs last, after this class has released its own views, to clear the
    // toolbar bindings.
    super.unbind();
  }
}
