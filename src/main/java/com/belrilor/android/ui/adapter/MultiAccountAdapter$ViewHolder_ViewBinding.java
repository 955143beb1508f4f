/*
 * Wires the three views of one account row into a MultiAccountAdapter.ViewHolder, and clears them
 * again on unbind. The constructor looks up each view by id in the given row view. unbind then
 * nulls the same fields, and it can succeed only once for each binding.
 */
package com.belrilor.android.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;

public class MultiAccountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MultiAccountAdapter.ViewHolder target;

  @UiThread
  public MultiAccountAdapter$ViewHolder_ViewBinding(MultiAccountAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // row or the view has another type, so a layout change shows up here.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.login_multi_account_item_avatar, "field 'avatar'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.login_multi_account_item_username, "field 'username'", TextView.class);
    target.del = Utils.findRequiredViewAsType(source, R.id.login_multi_account_item_del, "field 'del'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiAccountAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.username = null;
    target.del = null;
  }
}
