/*
 * Implements the sticker and avatar manager source with all five operations returning null: avatar
 * fetch, sticker action, sticker submit, avatar upload and sticker removal. None of the arguments
 * are read, including the avatar byte array and the sticker file lists, so callers must null-check
 * each returned Observable before subscribing.
 */
package com.belrilor.android.data.source.stub;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.singlechat.StickerManagerActionResultInfo;
import com.belrilor.android.data.bean.user.AvatarResultInfo;
import com.belrilor.android.data.source.base.StickerManagerDataSource;

import java.util.List;

import rx.Observable;

public class StickerManagerDataSourceImpl implements StickerManagerDataSource {
    @Override
    public Observable<RequestResultInfo<AvatarResultInfo>> getAvatar(String targetIvoid) {
        return null;
    }

    /**
     * The identifyNum and operation codes are accepted but not interpreted here, so no sticker
     * action takes place.
     */
    @Override
    public Observable<RequestResultInfo<StickerManagerActionResultInfo>> performStickerAction(String targetAvatar, String avatarId, String userId, int identifyNum, int operation) {
        return null;
    }

    @Override
    public Observable<RequestResultInfo<StickerManagerActionResultInfo>> submitStickers(List<String> stickerFiles) {
        return null;
    }

    @Override
    public Observable<RequestResultInfo<AvatarResultInfo>> uploadAvatar(byte[] avatarBitmap) {
        return null;
    }

    @Override
    public Observable<RequestResultInfo<StickerManagerActionResultInfo>> removeStickers(List<String> stickers) {
        return null;
    }
}
