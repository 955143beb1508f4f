/*
 * Extends ToolbarActivity_ViewBinding, so the superclass binds its own views first; then this
 * class assigns SingleBillActivity's pager, indicator, toolbar and amount views from source. It
 * keeps its own typed reference to the activity. unbind() clears that reference, nulls the seven
 * fields, then calls super.unbind() to release the superclass bindings. A second unbind() throws
 * because the target is already null.
 */
package com.belrilor.android.ui.activity.home;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;
import com.belrilor.android.widget.ViewPagerIndicator;

public class SingleBillActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private SingleBillActivity target;

  @UiThread
  public SingleBillActivity_ViewBinding(SingleBillActivity target, View source) {
    // The superclass binding runs before the subclass fields are assigned.
    super(target, source);

    this.target = target;

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.vpi, "field 'mIndicator'", ViewPagerIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvSendTotal = Utils.findRequiredViewAsType(source, R.id.tv_send_total, "field 'mTvSendTotal'", TextView.class);
    target.mTvReceiveTotal = Utils.findRequiredViewAsType(source, R.id.tv_receive_total, "field 'mTvReceiveTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    SingleBillActivity target = this.target;
    // The check comes before super.unbind(), so a repeat call throws here without reaching the
    // superclass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
    target.mToolbarTitle = null;
    target.mToolbarBack = null;
    target.mTvBalance = null;
    target.mTvSendTotal = null;
    target.mTvReceiveTotal = null;

    // Called last, after this class has cleared its own fields, so the superclass releases its
    // bindings only after them.
    super.unbind();
  }
}
