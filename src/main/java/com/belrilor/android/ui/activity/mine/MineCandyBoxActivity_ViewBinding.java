/*
 * Butter Knife binding for MineCandyBoxActivity that adds click routing on top of
 * WebViewActivity_ViewBinding. The constructor finds the toolbar right area, left area and back
 * button and sends their clicks, debounced, to the activity's click(View). unbind removes those
 * listeners and then lets the parent binding release its own views.
 */
package com.belrilor.android.ui.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.im.activity.WebViewActivity_ViewBinding;

public class MineCandyBoxActivity_ViewBinding extends WebViewActivity_ViewBinding {
  private MineCandyBoxActivity target;

  private View viewLayoutRight;

  private View viewLayoutLeft;

  private View viewBack;

  /**
   * super binds the parent's views first. A missing id makes findRequiredView throw
   * IllegalStateException at bind time.
   */
  @UiThread
  public MineCandyBoxActivity_ViewBinding(final MineCandyBoxActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_layout_right, "method 'click'");
    viewLayoutRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_layout_left, "method 'click'");
    viewLayoutLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'click'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * No activity fields are bound here, so unbind only rejects a repeated call by throwing,
   * detaches the three listeners and calls super.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewLayoutRight.setOnClickListener(null);
    viewLayoutRight = null;
    viewLayoutLeft.setOnClickListener(null);
    viewLayoutLeft = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    super.unbind();
  }
}
