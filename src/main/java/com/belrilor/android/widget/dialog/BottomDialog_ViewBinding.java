/*
 * Fills BottomDialog's two item fields by id from the given view and clears them on unbind. Each
 * lookup throws with the quoted field description if the id is missing or the view has the wrong
 * type.
 */
package com.belrilor.android.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;

public class BottomDialog_ViewBinding implements Unbinder {
  private BottomDialog target;

  @UiThread
  public BottomDialog_ViewBinding(BottomDialog target, View source) {
    this.target = target;

    target.mSaveTV = Utils.findRequiredViewAsType(source, R.id.dialog_bottom_item1, "field 'mSaveTV'", TextView.class);
    target.mCancelTV = Utils.findRequiredViewAsType(source, R.id.dialog_bottom_item2, "field 'mCancelTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomDialog target = this.target;
    // Nulling the target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSaveTV = null;
    target.mCancelTV = null;
  }
}
