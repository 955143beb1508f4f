/*
 * Binds the views of WatchVideoActivity2's video player screen to the activity's fields and sends
 * clicks on four of them to the activity's click method. The two-argument constructor looks up
 * each id under the given root view and casts the result to the field's type. For each of the four
 * clickable views it also stores the view in a field of this binder. unbind must be called once,
 * after binding. It nulls every bound field on the activity and uses the stored views to remove
 * their click listeners.
 */
package com.netease.nim.uikit.session.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;

public class WatchVideoActivity2_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private WatchVideoActivity2 target;

  /**
   * Stored only so that unbind can remove the click listener from this view. The other three View
   * fields below serve the same purpose for their views.
   */
  private View viewChatVideoClose;

  private View viewChatVideoPlayStop;

  private View viewChatVideoView;

  private View viewChatVideo;

  /**
   * Uses the window's decor view as the search root, so every id must be found somewhere in the
   * activity's window.
   */
  @UiThread
  public WatchVideoActivity2_ViewBinding(WatchVideoActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchVideoActivity2_ViewBinding(final WatchVideoActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and castView throws if the view
    // is not of the field's type. A mismatch between layout and fields therefore fails at bind
    // time.
    view = Utils.findRequiredView(source, R.id.chat_video_close, "field 'mClose' and method 'click'");
    target.mClose = Utils.castView(view, R.id.chat_video_close, "field 'mClose'", ImageView.class);
    viewChatVideoClose = view;
    // The debouncing listener suppresses rapid repeated clicks. All four views call the same
    // target.click, which receives the tapped view and can tell the four apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_video_view, "field 'mSurfaceView' and method 'click'");
    target.mSurfaceView = Utils.castView(view, R.id.chat_video_view, "field 'mSurfaceView'", SurfaceView.class);
    viewChatVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_video_play_stop, "field 'mPlayStop' and method 'click'");
    target.mPlayStop = Utils.castView(view, R.id.chat_video_play_stop, "field 'mPlayStop'", ImageView.class);
    viewChatVideoPlayStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_video, "field 'mPlaySmall' and method 'click'");
    target.mPlaySmall = Utils.castView(view, R.id.chat_video, "field 'mPlaySmall'", ImageView.class);
    viewChatVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // These five views get no listener, so this binder does not store them, and unbind only has to
    // null the activity's fields for them.
    target.mTimeStart = Utils.findRequiredViewAsType(source, R.id.chat_video_time_start, "field 'mTimeStart'", TextView.class);
    target.mTimeEnd = Utils.findRequiredViewAsType(source, R.id.chat_video_time_end, "field 'mTimeEnd'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.chat_video_seekbar, "field 'mSeekBar'", SeekBar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.chat_video_progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mVideoLL = Utils.findRequiredViewAsType(source, R.id.chat_video_LL, "field 'mVideoLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchVideoActivity2 target = this.target;
    // A second unbind call throws here, so already-nulled state is never touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.mSurfaceView = null;
    target.mPlayStop = null;
    target.mPlaySmall = null;
    target.mTimeStart = null;
    target.mTimeEnd = null;
    target.mSeekBar = null;
    target.mProgressBar = null;
    target.mVideoLL = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, and each of
    // those listeners captures the activity.
    viewChatVideoClose.setOnClickListener(null);
    viewChatVideoClose = null;
    viewChatVideoView.setOnClickListener(null);
    viewChatVideoView = null;
    viewChatVideoPlayStop.setOnClickListener(null);
    viewChatVideoPlayStop = null;
    viewChatVideo.setOnClickListener(null);
    viewChatVideo = null;
  }
}
