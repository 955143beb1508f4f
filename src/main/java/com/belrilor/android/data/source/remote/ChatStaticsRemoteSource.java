/*
 * Requests chat statistics from the server through the shared BelriLorApi instance and hands back
 * that observable unchanged, with no mapping, caching or local storage.
 */
package com.belrilor.android.data.source.remote;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;
import com.belrilor.android.data.source.base.ChatStaticsDataSource;
import com.belrilor.android.http.api.BelriLorApi;

import rx.Observable;

public class ChatStaticsRemoteSource implements ChatStaticsDataSource {


    public ChatStaticsRemoteSource() {

    }

    @Override
    public Observable<RequestResultInfo<ChatStaticsResultInfo>> getChatStatics() {

        return BelriLorApi.getInstance().fetchChatStatistics();
    }
}
