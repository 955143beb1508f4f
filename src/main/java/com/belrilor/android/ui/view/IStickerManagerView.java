/*
 * Sticker-manager screen contract: the presenter adds, deletes or moves stickers by list position
 * and reports each new sticker upload result.
 */
package com.belrilor.android.ui.view;

import com.belrilor.android.data.bean.user.AvatarResultInfo;
import com.belrilor.android.im.session.sticker.StickerInfo;
import com.belrilor.android.ui.base.BaseView;

public interface IStickerManagerView extends BaseView {
    void addSticker(int position, StickerInfo sticker);

    void uploadNewSticker(AvatarResultInfo data);

    void delSticker(int position);

    void moveSticker(int position);
}
