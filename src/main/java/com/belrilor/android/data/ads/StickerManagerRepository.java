/*
 * Routes the avatar fetch and upload, sticker actions, sticker removal and sticker submission to a
 * StickerManagerDataSource chosen by the stub flag on each call. Every method returns the source's
 * Observable as is, so threading and error handling stay with the caller.
 */
package com.belrilor.android.data.ads;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.singlechat.StickerManagerActionResultInfo;
import com.belrilor.android.data.bean.user.AvatarResultInfo;
import com.belrilor.android.data.source.base.StickerManagerDataSource;
import com.belrilor.android.data.source.remote.StickerManagerHttpDataSource;

import java.util.List;

import rx.Observable;

/**
 * Both sources are the HTTP source; the stub-package StickerManagerDataSourceImpl answers null.
 * Both fields are package-private.
 */
public class StickerManagerRepository {
    StickerManagerDataSource remoteSource = new StickerManagerHttpDataSource();
    StickerManagerDataSource localSource = new StickerManagerHttpDataSource();


    public Observable<RequestResultInfo<AvatarResultInfo>> getAvatar(boolean stub, String userId) {
        return stub ? remoteSource.getAvatar(userId) : localSource.getAvatar(userId);
    }

    /**
     * All five arguments go to performStickerAction in the same order. The action string, page and
     * width are not checked here, so their meaning and valid ranges are set by the source.
     */
    public Observable<RequestResultInfo<StickerManagerActionResultInfo>> manageSticker(boolean stub, String stickerId, String userId, String action, int page, int width) {
        return stub ? remoteSource.performStickerAction(stickerId, userId, action, page, width) : localSource.performStickerAction(stickerId, userId, action, page, width);

    }

    public Observable<RequestResultInfo<StickerManagerActionResultInfo>> removeStickers(boolean stub, List<String> stickerList) {
        return stub ? remoteSource.removeStickers(stickerList) : localSource.removeStickers(stickerList);
    }

    /**
     * base64Array goes to uploadAvatar as is, and no encoding or size check happens here.
     */
    public Observable<RequestResultInfo<AvatarResultInfo>> uploadAvatar(boolean stub, byte[] base64Array) {
        return stub ? remoteSource.uploadAvatar(base64Array) : localSource.uploadAvatar(base64Array);
    }

    /**
     * addStickers maps to submitStickers, and removeStickers maps to removeStickers; both take the
     * list as given, so an empty or null list reaches the source.
     */
    public Observable<RequestResultInfo<StickerManagerActionResultInfo>> addStickers(boolean stub, List<String> stickerList) {
        return stub ? remoteSource.submitStickers(stickerList) : localSource.submitStickers(stickerList);
    }

}
