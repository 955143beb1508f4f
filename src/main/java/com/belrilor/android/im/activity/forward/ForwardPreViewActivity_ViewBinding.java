/*
 * Binds ForwardPreViewActivity's text view field from its layout, and on unbind clears that field
 * before the parent class clears its own bindings.
 */
package com.belrilor.android.im.activity.forward;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class ForwardPreViewActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private ForwardPreViewActivity target;

  @UiThread
  public ForwardPreViewActivity_ViewBinding(ForwardPreViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mPreViewText = Utils.findRequiredViewAsType(source, R.id.forward_preview_text, "field 'mPreViewText'", TextView.class);
  }

  @Override
  public void unbind() {
    ForwardPreViewActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreViewText = null;

    super.unbind();
  }
}
