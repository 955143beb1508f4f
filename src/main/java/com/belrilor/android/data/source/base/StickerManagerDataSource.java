/*
 * Manages stickers and avatars. Stickers are submitted and removed as lists of strings, and
 * reactions are tied to a message id with an x/y offset. Avatars are uploaded as raw bytes and
 * fetched by id. The sticker calls emit StickerManagerActionResultInfo and the avatar calls emit
 * AvatarResultInfo.
 */
package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.singlechat.StickerManagerActionResultInfo;
import com.belrilor.android.data.bean.user.AvatarResultInfo;

import java.util.List;

import rx.Observable;

/**
 * The interface to the stickers API......
 */
public interface StickerManagerDataSource {

  Observable<RequestResultInfo<StickerManagerActionResultInfo>> submitStickers(
      List<String> stickerList);

  Observable<RequestResultInfo<StickerManagerActionResultInfo>> removeStickers(
      List<String> stickerList);

  /**
   * offsetX and offsetY are plain ints with no range enforced here. The reaction is tied to its
   * message by messageId.
   */
  Observable<RequestResultInfo<StickerManagerActionResultInfo>> performStickerAction(String
      messageId, String reactionType, String reaction, int offsetX, int offsetY);

  /**
   * Upload and getAvatar share AvatarResultInfo, so one reply bean serves both directions.
   */
  Observable<RequestResultInfo<AvatarResultInfo>> uploadAvatar(byte[] avatarPngBytes);

  Observable<RequestResultInfo<AvatarResultInfo>> getAvatar(String avatarId);

}
