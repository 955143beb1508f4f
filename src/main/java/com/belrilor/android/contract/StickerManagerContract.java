/*
 * Declares only a presenter and no view, so no results are routed through this contract. Its calls
 * add a sticker, upload one from a URL or from raw bytes, delete or move several at once, and
 * clear the local cache.
 */
package com.belrilor.android.contract;

import com.belrilor.android.presenter.BasePresenter;

import java.util.List;

/**
 * 表情管理: adding, uploading, moving and deleting the user's stickers.
 */
public interface StickerManagerContract {

    interface Presenter extends BasePresenter {
        void initSubscriptions();

        void uploadStickerByUrl(boolean multipart, String url);

        /**
         * The file's type, name and data travel as strings; l and w are the two ints sent with
         * them.
         */
        void addSticker(boolean multipart, String fileType, String fileName, String fileData, int l, int w);

        /**
         * phizList holds the strings naming the stickers to delete; one call covers many.
         */
        void delSticker(boolean multipart, List<String> phizList);

        void uploadStickerByBytes(boolean multipart, byte[] fileBytes);

        /**
         * Moves take the same kind of list as deletes.
         */
        void moveSticker(boolean multipart, List<String> phizList);

        void clearStickerCache();

        void release();
    }
}
