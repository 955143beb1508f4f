/*
 * Fills EmptyActivity's two annotated view fields from the inflated layout after the toolbar
 * parent binding has run, and clears them on unbind.
 */
package com.belrilor.android.ui.activity.iveryone;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class EmptyActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private EmptyActivity target;

  @UiThread
  public EmptyActivity_ViewBinding(EmptyActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the view is missing or is not a TextView, so the layout must contain both ids.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.empty_content, "field 'mContent'", TextView.class);
    target.mLine = Utils.findRequiredView(source, R.id.empty_line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    EmptyActivity target = this.target;
    // A second unbind call throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mLine = null;

    super.unbind();
  }
}
