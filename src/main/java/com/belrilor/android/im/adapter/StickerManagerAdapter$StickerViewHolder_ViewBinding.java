/*
 * Finds the sticker image and its selection marker in a sticker grid cell and stores them in the
 * holder's fields. unbind nulls both fields and may run only once.
 */
package com.belrilor.android.im.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;

public class StickerManagerAdapter$StickerViewHolder_ViewBinding implements Unbinder {
    private StickerManagerAdapter.StickerViewHolder target;

    @UiThread
    public StickerManagerAdapter$StickerViewHolder_ViewBinding(StickerManagerAdapter.StickerViewHolder target, View source) {
        this.target = target;

        // Both lookups are required, so a cell layout missing either id, or one whose view is not
        // an ImageView, throws here.
        target.mStickerView = Utils.findRequiredViewAsType(source, R.id.chat_emoji_item_view, "field 'mStickerView'", ImageView.class);
        target.mSelectView = Utils.findRequiredViewAsType(source, R.id.chat_emoji_item_select_view, "field 'mSelectView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StickerManagerAdapter.StickerViewHolder target = this.target;
        // The target is nulled before its fields are, so a repeated call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStickerView = null;
        target.mSelectView = null;

    }
}
