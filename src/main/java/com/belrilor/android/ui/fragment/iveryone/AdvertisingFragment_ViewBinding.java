/*
 * Connects AdvertisingFragment to its layout. The constructor finds the recycler view by id and
 * assigns it to the fragment's field. unbind sets that field back to null and forgets the
 * fragment, and a second unbind throws IllegalStateException.
 */
package com.belrilor.android.ui.fragment.iveryone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;

public class AdvertisingFragment_ViewBinding implements Unbinder {
  private AdvertisingFragment target;

  @UiThread
  public AdvertisingFragment_ViewBinding(AdvertisingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_advertising_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
