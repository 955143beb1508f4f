/*
 * Wires CaptureActivity's two right-hand toolbar views, the layout and its text, to its photo
 * method, and removes those listeners again in unbind. The parent binding handles the toolbar
 * views it declares, and is called first on bind and last on unbind.
 */
package com.belrilor.android.ui.activity.home;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class CaptureActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private CaptureActivity target;

  private View viewLayoutRight;

  private View viewTvRight;

  /**
   * Both lookups are required, so a layout missing either id fails at bind time. Debouncing
   * listeners drop rapid repeat taps, so one tap starts one permission request.
   */
  @UiThread
  public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_layout_right, "method 'photo'");
    viewLayoutRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_tv_right, "method 'photo'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo();
      }
    });
  }

  /**
   * Detaches both listeners so the views stop referencing the activity. A second call throws
   * because target is already null.
   */
  @Override
  public void unbind() {
    CaptureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewLayoutRight.setOnClickListener(null);
    viewLayoutRight = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;

    super.unbind();
  }
}
