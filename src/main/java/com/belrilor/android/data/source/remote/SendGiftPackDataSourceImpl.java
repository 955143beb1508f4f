/*
 * Sends a gift pack tied to a purchase. Six fields from SendGiftPackRequestBean are flattened into
 * string parameters and passed to the ApiClient singleton, which returns the typed result
 * observable.
 */
package com.belrilor.android.data.source.remote;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.SendGiftPackRequestBean;
import com.belrilor.android.data.bean.memberplan.SendGiftPackResultInfo;
import com.belrilor.android.data.source.base.SendGiftPackDataSource;
import com.belrilor.android.http.api.ApiClient;

import java.util.HashMap;

import rx.Observable;

public class SendGiftPackDataSourceImpl implements SendGiftPackDataSource {
    @Override
    public Observable<RequestResultInfo<SendGiftPackResultInfo>> sendGiftPack(SendGiftPackRequestBean bean) {
        HashMap<String, String> params = new HashMap<>();
        // Every field except content goes through String.valueOf, while content is put in as its
        // getter returns it.
        params.put("type", String.valueOf(bean.getType()));
        params.put("content", bean.getContent());
        // The sms_num, audio_minutes and video_minutes values are copied with no range check here,
        // so a zero count is sent as "0".
        params.put("sms_num", String.valueOf(bean.getSms_num()));
        params.put("audio_minutes", String.valueOf(bean.getAudio_minutes()));
        params.put("video_minutes", String.valueOf(bean.getVideo_minutes()));
        params.put("purchase_id", String.valueOf(bean.getPurchase_id()));
        return ApiClient.getInstance().fetchGiftPack(params);
    }
}
