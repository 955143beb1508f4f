/*
 * Fills PermissionActivity's description and icon fields from source and sends clicks on its close
 * and settings views to click(View). It passes the clicked view through so click() can switch on
 * its id. Both button views are stored so unbind() can remove their listeners. unbind() clears the
 * fields and throws if it is called a second time.
 */
package com.belrilor.android.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;

public class PermissionActivity_ViewBinding implements Unbinder {
  private PermissionActivity target;

  private View closeView;

  private View settingsView;

  @UiThread
  public PermissionActivity_ViewBinding(final PermissionActivity target, View source) {
    this.target = target;

    View view;
    target.mPermissionDes = Utils.findRequiredViewAsType(source, R.id.permission_des, "field 'mPermissionDes'", TextView.class);
    target.mPermissionIcon = Utils.findRequiredViewAsType(source, R.id.permission_icon, "field 'mPermissionIcon'", ImageView.class);
    // The local view variable is reused for the second button, so closeView keeps this reference
    // for unbind().
    view = Utils.findRequiredView(source, R.id.permission_close, "method 'click'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets click() tell close from settings by id.
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.permission_settings, "method 'click'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPermissionDes = null;
    target.mPermissionIcon = null;

    // Both listeners are removed so neither anonymous class keeps target alive.
    closeView.setOnClickListener(null);
    closeView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
  }
}
