/*
 * Butter Knife view binding for ToolbarFragment. The constructor looks up the toolbar, title,
 * right text, back icon and right icon in the root view and writes them into the fragment's public
 * fields. unbind nulls all five fields and may run only once.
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

public class ToolbarFragment_ViewBinding implements Unbinder {
  private ToolbarFragment target;

  @UiThread
  public ToolbarFragment_ViewBinding(ToolbarFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has a different type, so
    // every layout used by a ToolbarFragment subclass must contain all five ids.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_right, "field 'mRight'", TextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mBack'", ImageView.class);
    target.mRightIV = Utils.findRequiredViewAsType(source, R.id.toolbar_iv_right, "field 'mRightIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolbarFragment target = this.target;
    // Checking target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's toolbar fields are null, so code running later must not touch
    // them.
    target.mToolbar = null;
    target.mTitle = null;
    target.mRight = null;
    target.mBack = null;
    target.mRightIV = null;
  }
}
