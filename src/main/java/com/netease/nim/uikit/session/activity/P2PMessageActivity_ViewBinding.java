/*
 * Wires two toolbar views of P2PMessageActivity to the activity. The constructor looks up the
 * right-hand icon and its enclosing layout under the given root, stores the icon in the activity's
 * mToolBarIvRight and sends clicks on both to the activity's onClick. Each view is kept here so
 * unbind can detach its listener, and unbind may run only once.
 */
package com.netease.nim.uikit.session.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;

public class P2PMessageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is what marks the bindings as already cleared.
   */
  private P2PMessageActivity target;

  private View toolbarIvRightView;

  private View toolbarLayoutRightView;

  @UiThread
  public P2PMessageActivity_ViewBinding(P2PMessageActivity target) {
    // With no explicit root, the window's decor view is searched, so both ids must be inside the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P2PMessageActivity_ViewBinding(final P2PMessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_iv_right, "field 'mToolBarIvRight' and method 'onClick'");
    target.mToolBarIvRight = Utils.castView(view, R.id.toolbar_iv_right, "field 'mToolBarIvRight'", ImageView.class);
    toolbarIvRightView = view;
    // The debouncing listener filters rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_layout_right, "method 'onClick'");
    toolbarLayoutRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    P2PMessageActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBarIvRight = null;

    toolbarIvRightView.setOnClickListener(null);
    toolbarIvRightView = null;
    toolbarLayoutRightView.setOnClickListener(null);
    toolbarLayoutRightView = null;
  }
}
