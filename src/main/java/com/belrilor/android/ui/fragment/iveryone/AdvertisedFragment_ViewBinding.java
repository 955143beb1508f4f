/*
 * Connects AdvertisedFragment to its layout. The constructor looks up the swipe layout and the
 * recycler view by id and writes them into the fragment's fields. unbind clears those fields and
 * drops the fragment reference, so the fragment must treat both views as possibly null afterwards.
 */
package com.belrilor.android.ui.fragment.iveryone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;

public class AdvertisedFragment_ViewBinding implements Unbinder {
  private AdvertisedFragment target;

  @UiThread
  public AdvertisedFragment_ViewBinding(AdvertisedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, so a
    // layout change surfaces here at bind time.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_advertised_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisedFragment target = this.target;
    // A second unbind throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
