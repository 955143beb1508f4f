/*
 * Connects PreviewVideoActivity's views to its code and sends every tap to its click method. The
 * constructor looks up five required views in the source view, stores the surface in
 * target.mSurfaceView and keeps each view in a field. Each view gets a DebouncingOnClickListener
 * that passes the tapped view to click, which then switches on its id. unbind removes the
 * listeners and clears the references; a second call throws.
 */
package com.netease.nim.uikit.common.media.picker.activity;

import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class PreviewVideoActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private PreviewVideoActivity target;

  private View surfaceViewClickView;
  private View toolbarRightView;
  private View toolbarBackView;
  private View sendView;
  private View playView;

  @UiThread
  public PreviewVideoActivity_ViewBinding(PreviewVideoActivity target) {
    // Uses the window's decor view as the root, so the id lookups search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewVideoActivity_ViewBinding(final PreviewVideoActivity target, View source) {
    // The parent constructor runs first and binds the toolbar views that setToolbar relies on.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so binding fails at once
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.chat_video_pre_surfaceview, "field 'mSurfaceView' and method 'click'");
    target.mSurfaceView = Utils.castView(view, R.id.chat_video_pre_surfaceview, "field 'mSurfaceView'", SurfaceView.class);
    surfaceViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_tv_right, "method 'click'");
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'click'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_video_pre_send, "method 'click'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_video_pre_play, "method 'click'");
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PreviewVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the IllegalStateException above.
    this.target = null;

    target.mSurfaceView = null;

    surfaceViewClickView.setOnClickListener(null);
    surfaceViewClickView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    playView.setOnClickListener(null);
    playView = null;

    // The parent's bindings are cleared last, after this class's own listeners.
    super.unbind();
  }
}
