/*
 * Butter Knife view binding for SingleLuckyRedEnvolopeFragment. The constructor puts the
 * RecyclerView with id R.id.rv into the fragment's recyclerView field, and unbind nulls that field
 * and drops the fragment reference.
 */
package com.belrilor.android.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;

public class SingleLuckyRedEnvolopeFragment_ViewBinding implements Unbinder {
  private SingleLuckyRedEnvolopeFragment target;

  @UiThread
  public SingleLuckyRedEnvolopeFragment_ViewBinding(SingleLuckyRedEnvolopeFragment target,
      View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleLuckyRedEnvolopeFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
