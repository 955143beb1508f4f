/*
 * Binds WebViewActivity: it finds the WebView into its field and routes debounced clicks on the
 * left layout, the back button, the right text and the right layout to click(View). Each click
 * view is kept so unbind can detach its listener. unbind runs once; it clears the field and the
 * listeners, then the parent's bindings.
 */
package com.belrilor.android.im.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class WebViewActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private WebViewActivity target;

  private View viewToolbarLayoutLeft;

  private View viewToolbarBack;

  private View viewToolbarTvRight;

  private View viewToolbarLayoutRight;

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // Four toolbar views share one handler; click(View) tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.toolbar_layout_left, "method 'click'");
    viewToolbarLayoutLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'click'");
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_tv_right, "method 'click'");
    viewToolbarTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_layout_right, "method 'click'");
    viewToolbarLayoutRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind fails here because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    // Each listener is detached before its view reference is dropped.
    viewToolbarLayoutLeft.setOnClickListener(null);
    viewToolbarLayoutLeft = null;
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewToolbarTvRight.setOnClickListener(null);
    viewToolbarTvRight = null;
    viewToolbarLayoutRight.setOnClickListener(null);
    viewToolbarLayoutRight = null;

    super.unbind();
  }
}
