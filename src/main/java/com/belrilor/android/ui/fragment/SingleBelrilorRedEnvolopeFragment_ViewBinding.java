/*
 * Butter Knife view binding for SingleBelrilorRedEnvolopeFragment. The constructor stores the
 * RecyclerView found under R.id.rv in the fragment's recyclerView field, and unbind clears that
 * field and its own reference to the fragment.
 */
package com.belrilor.android.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;

public class SingleBelrilorRedEnvolopeFragment_ViewBinding implements Unbinder {
  private SingleBelrilorRedEnvolopeFragment target;

  @UiThread
  public SingleBelrilorRedEnvolopeFragment_ViewBinding(SingleBelrilorRedEnvolopeFragment target,
      View source) {
    this.target = target;

    // Throws if the root has no view with this id or that view is not a RecyclerView; the error
    // message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleBelrilorRedEnvolopeFragment target = this.target;
    // unbind may run only once per binding; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
