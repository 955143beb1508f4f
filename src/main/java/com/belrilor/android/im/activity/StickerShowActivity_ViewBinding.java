/*
 * Binds StickerShowActivity: it finds the sticker image view into mSticker and routes debounced
 * clicks on the right toolbar layout to more(). It keeps that view so unbind can remove its
 * listener.
 */
package com.belrilor.android.im.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class StickerShowActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private StickerShowActivity target;

  private View viewToolbarLayoutRight;

  @UiThread
  public StickerShowActivity_ViewBinding(final StickerShowActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mSticker = Utils.findRequiredViewAsType(source, R.id.sticker_show_imageview, "field 'mSticker'", ImageView.class);
    // A click-only view; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.toolbar_layout_right, "method 'more'");
    viewToolbarLayoutRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.more();
      }
    });
  }

  @Override
  public void unbind() {
    StickerShowActivity target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSticker = null;

    // The listener is detached before the view reference is dropped.
    viewToolbarLayoutRight.setOnClickListener(null);
    viewToolbarLayoutRight = null;

    super.unbind();
  }
}
