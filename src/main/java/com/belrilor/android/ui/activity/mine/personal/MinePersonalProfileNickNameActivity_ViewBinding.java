/*
 * Binds the nickname screen's edit field to mNickName and routes clicks on four toolbar views, the
 * right layout, the right text, the left layout and the back button, to the activity's click
 * method. Each view is found by id, and the constructor throws if one is missing. The clickable
 * views are kept in fields so unbind can remove their listeners. unbind throws on a second call,
 * clears target before it nulls anything, and calls the parent last.
 */
package com.belrilor.android.ui.activity.mine.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class MinePersonalProfileNickNameActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Null after unbind, and that is how a repeated unbind is detected.
   */
  private MinePersonalProfileNickNameActivity target;

  private View toolbarRightLayoutView;

  private View toolbarLeftView;

  private View toolbarRightTextView;

  private View toolbarBackView;

  @UiThread
  public MinePersonalProfileNickNameActivity_ViewBinding(final MinePersonalProfileNickNameActivity target, View source) {
    // The parent binds the common toolbar views first.
    super(target, source);

    this.target = target;

    View view;
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.mine_personal_profile_nickname, "field 'mNickName'", EditText.class);
    // No field receives this view; it is bound only so its taps reach click.
    view = Utils.findRequiredView(source, R.id.toolbar_layout_right, "method 'click'");
    toolbarRightLayoutView = view;
    // Debounced, so a burst of taps produces a single save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The right text gets its own listener; click maps it to the same save path as the right
    // layout.
    view = Utils.findRequiredView(source, R.id.toolbar_tv_right, "method 'click'");
    toolbarRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_layout_left, "method 'click'");
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'click'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    MinePersonalProfileNickNameActivity target = this.target;
    // A second unbind fails here with no side effects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNickName = null;

    // Each listener is removed before its view reference is dropped, so no listener is left
    // holding the activity.
    toolbarRightLayoutView.setOnClickListener(null);
    toolbarRightLayoutView = null;
    toolbarRightTextView.setOnClickListener(null);
    toolbarRightTextView = null;
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;

    super.unbind();
  }
}
