/*
 * Builds sticker requests and passes them to BelriLorApi. Image uploads wrap either a byte array
 * or a file as an image/png body stored under one fixed map key. The submit and remove calls send
 * a single id under "phiz_id" or several ids as a JSON array under "phiz_ids". Null or empty input
 * never reaches the network: those paths emit one default-constructed RequestResultInfo instead,
 * with no error.
 */
package com.belrilor.android.data.source.remote;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.singlechat.StickerManagerActionResultInfo;
import com.belrilor.android.data.bean.user.AvatarResultInfo;
import com.belrilor.android.data.source.base.StickerManagerDataSource;
import com.belrilor.android.http.api.BelriLorApi;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class StickerManagerHttpDataSource implements StickerManagerDataSource {

    public StickerManagerHttpDataSource() {

    }

    @Override
    public Observable<RequestResultInfo<AvatarResultInfo>> uploadAvatar(byte[] avatarData) {
        // Null or zero-length data skips the upload entirely.
        if (avatarData != null && avatarData.length != 0) {
            okhttp3.MediaType mediaType = okhttp3.MediaType.parse("image/png");
            okhttp3.RequestBody filePart = okhttp3.RequestBody.create(mediaType, avatarData);
            Map<String, okhttp3.RequestBody> params = new HashMap<>();
            // The key holds the field name phiz followed by a quoted filename sticker.png in one
            // string; the quotes and the semicolon are part of the key text.
            params.put("phiz\"; filename=\"sticker.png\"", filePart);
            return BelriLorApi.getInstance().fetchAvatar(params);
        }
        // The caller receives a result with only default field values rather than an error, so it
        // must tell this apart from a real server reply.
        return Observable.just(new RequestResultInfo<AvatarResultInfo>());
    }

    @Override
    public Observable<RequestResultInfo<AvatarResultInfo>> getAvatar(String path) {
        // Despite its name this uploads the image at the given path, using the same endpoint and
        // key as uploadAvatar.
        if (TextUtils.isEmpty(path)) {
            return Observable.just(new RequestResultInfo<AvatarResultInfo>());
        } else {
            File file = new File(path);
            // A path that does not exist yields the default empty result rather than an error.
            if (file != null && file.exists()) {
                okhttp3.MediaType mediaType = okhttp3.MediaType.parse("image/png");
                okhttp3.RequestBody filePart = okhttp3.RequestBody.create(mediaType, file);
                Map<String, okhttp3.RequestBody> params = new HashMap<>();
                params.put("phiz\"; filename=\"sticker.png\"", filePart);
                return BelriLorApi.getInstance().fetchAvatar(params);
            } else {
                return Observable.just(new RequestResultInfo<AvatarResultInfo>());
            }
        }
    }

    @Override
    public Observable<RequestResultInfo<StickerManagerActionResultInfo>> submitStickers(List<String> stickers) {
        if (stickers != null && stickers.size() > 0) {
            Map<String, String> params = new HashMap<>();
            // One sticker goes as a plain id; for example ["a", "b"] instead goes as phiz_ids with
            // the text ["a","b"].
            if (stickers.size() == 1) {
                params.put("phiz_id", stickers.get(0));
                return BelriLorApi.getInstance().fetchStickerStatus(params);
            } else {
                // fastjson turns the list into a JSON array whose toString is the JSON text sent
                // to the server.
                params.put("phiz_ids", JSON.toJSON(stickers).toString());
                return BelriLorApi.getInstance().fetchStickerStatus(params);
            }
        } else {
            return Observable.just(new RequestResultInfo<StickerManagerActionResultInfo>());
        }
    }

    /**
     * 表情管理 操作接口
     */
    @Override
    public Observable<RequestResultInfo<StickerManagerActionResultInfo>> performStickerAction(String basePhizId, String
            phizId, String phizMd5, int width, int height) {
        Map<String, String> params = new HashMap<>();
        // basePhizId is sent as phiz_id and phizId as phiz_url; width and height become decimal
        // strings, so 120 becomes "120".
        params.put("phiz_id", basePhizId);
        params.put("phiz_url", phizId);
        params.put("md5", phizMd5);
        params.put("w", String.valueOf(width));
        params.put("h", String.valueOf(height));
        return BelriLorApi.getInstance().fetchStickerAction(params);
    }

    @Override
    public Observable<RequestResultInfo<StickerManagerActionResultInfo>> removeStickers(List<String> stickers) {
        if (stickers != null && stickers.size() > 0) {
            Map<String, String> params = new HashMap<>();
            // Same single-versus-many split as submitStickers, but sent to fetchStickerManager.
            if (stickers.size() == 1) {
                params.put("phiz_id", stickers.get(0));
                return BelriLorApi.getInstance().fetchStickerManager(params);
            } else {
                params.put("phiz_ids", JSON.toJSON(stickers).toString());
                return BelriLorApi.getInstance().fetchStickerManager(params);
            }
        } else {
            // Empty or null lists emit the default result without calling the API.
            return Observable.just(new RequestResultInfo<StickerManagerActionResultInfo>());
        }
    }
}
