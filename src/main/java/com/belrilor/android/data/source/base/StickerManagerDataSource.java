package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.singlechat.StickerManagerActionResultInfo;
import com.belrilor.android.data.bean.user.AvatarResultInfo;

import java.util.List;

import rx.d_2;

/**
 * The interface to the stickers API......
 */
public interface StickerManagerDataSource {

  /**
   * Submit and remove both take a list of sticker strings and share one result type.
   */
  d_2<RequestResultInfo<StickerManagerActionResultInfo>> submitStickers(
      List<String> stickerList);

  d_2<RequestResultInfo<StickerManagerActionResultInfo>> removeStickers(
      List<String> stickerList);

  /**
   * The offsets are plain ints and the reaction type and value are separate strings.
   */
  d_2<RequestResultInfo<StickerManagerActionResultInfo>> performStickerAction(String
      messageId, String reactionType, String reaction, int offsetX, int offsetY);

  /**
   * Uploads a byte array while getAvatar takes a String id; both return AvatarResultInfo.
   */
  d_2<RequestResultInfo<AvatarResultInfo>> uploadAvatar(byte[] avatarPngBytes);

  d_2<RequestResultInfo<AvatarResultInfo>> getAvatar(String avatarId);

}
