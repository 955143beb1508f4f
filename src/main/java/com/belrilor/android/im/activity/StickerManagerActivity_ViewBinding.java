/*
 * Binds StickerManagerActivity's views and clicks. It looks up the grid, the bottom bar and the
 * two bottom buttons into the activity's fields, and routes clicks on those buttons and on the two
 * toolbar right views to click(View). Each clickable view is kept in a field so unbind can detach
 * its listener. unbind may run only once; a second call throws.
 */
package com.belrilor.android.im.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class StickerManagerActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private StickerManagerActivity target;

  private View viewMoveAhead;

  private View viewDel;

  private View viewToolbarTvRight;

  private View viewToolbarLayoutRight;

  @UiThread
  public StickerManagerActivity_ViewBinding(final StickerManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.chat_emoji_gridview, "field 'mGridView'", GridView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.chat_emoji_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    // These two buttons are both a field and a click target, so the view is found once, cast for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.chat_emoji_move_ahead, "field 'mMoveAhead' and method 'click'");
    target.mMoveAhead = Utils.castView(view, R.id.chat_emoji_move_ahead, "field 'mMoveAhead'", TextView.class);
    viewMoveAhead = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach click(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_emoji_del, "field 'mDel' and method 'click'");
    target.mDel = Utils.castView(view, R.id.chat_emoji_del, "field 'mDel'", TextView.class);
    viewDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The toolbar ids are click targets only, with no field on the activity.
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
    StickerManagerActivity target = this.target;
    // target doubles as the bound flag; it is nulled before the fields, so a second unbind fails
    // at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
    target.mBottomLayout = null;
    target.mMoveAhead = null;
    target.mDel = null;

    viewMoveAhead.setOnClickListener(null);
    viewMoveAhead = null;
    viewDel.setOnClickListener(null);
    viewDel = null;
    viewToolbarTvRight.setOnClickListener(null);
    viewToolbarTvRight = null;
    viewToolbarLayoutRight.setOnClickListener(null);
    viewToolbarLayoutRight = null;

    // The parent's bindings are cleared last, after this class's own.
    super.unbind();
  }
}
