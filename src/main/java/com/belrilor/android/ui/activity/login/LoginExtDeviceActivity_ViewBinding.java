/*
 * Binds LoginExtDeviceActivity's views with ButterKnife. Four layout views go into the activity's
 * fields for setData to fill. The sure, cancel, toolbar-left and toolbar-back views each forward
 * clicks to the activity's click(View), which maps them to confirm or cancel. Each clickable view
 * is kept here so unbind can remove its listener, and unbind may run only once.
 */
package com.belrilor.android.ui.activity.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class LoginExtDeviceActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private LoginExtDeviceActivity target;

  private View sureView;

  private View cancelView;

  private View toolbarLeftView;

  private View toolbarBackView;

  @UiThread
  public LoginExtDeviceActivity_ViewBinding(final LoginExtDeviceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view is not of the stated class, and the
    // quoted text names the field in that error.
    target.mExtDeviceLayout = Utils.findRequiredViewAsType(source, R.id.login_ext_device_layout, "field 'mExtDeviceLayout'", LinearLayout.class);
    target.mExtDeviceLogo = Utils.findRequiredViewAsType(source, R.id.login_ext_device_logo, "field 'mExtDeviceLogo'", ImageView.class);
    target.mExtDeviceDes = Utils.findRequiredViewAsType(source, R.id.login_ext_device_des, "field 'mExtDeviceDes'", TextView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.login_ext_device_empty_layout, "field 'mEmptyLayout'", TextView.class);
    // Clickable views have no field on the activity; the stored reference exists only so unbind
    // can reach them.
    view = Utils.findRequiredView(source, R.id.login_ext_device_sure, "method 'click'");
    sureView = view;
    // A second click arriving before the first has been dispatched is ignored by the debouncing
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_ext_device_cancel, "method 'click'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The toolbar controls come from the inherited layout but are found in the same source view
    // and routed to this activity's click.
    view = Utils.findRequiredView(source, R.id.toolbar_layout_left, "method 'click'");
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'click'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginExtDeviceActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExtDeviceLayout = null;
    target.mExtDeviceLogo = null;
    target.mExtDeviceDes = null;
    target.mEmptyLayout = null;

    // Detaching each listener drops the view's link to the target activity before the parent
    // binding unbinds.
    sureView.setOnClickListener(null);
    sureView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;

    super.unbind();
  }
}
