/*
 * Fetches chat statistics through a ChatStaticsDataSource, taking remoteSource when stub is true
 * and localSource otherwise, and returns that source's Observable unchanged.
 */
package com.belrilor.android.data.ads;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;
import com.belrilor.android.data.source.base.ChatStaticsDataSource;
import com.belrilor.android.data.source.remote.ChatStaticsRemoteSource;

import rx.Observable;

public class ChatStaticsRepository {
    /**
     * These are two separate instances of one class, so the flag picks an instance, not a
     * different implementation.
     */
    private ChatStaticsDataSource remoteSource = new ChatStaticsRemoteSource();
    private ChatStaticsDataSource localSource = new ChatStaticsRemoteSource();

    /**
     * Both sources ask the server; the stub-package source answers null.
     */
    public Observable<RequestResultInfo<ChatStaticsResultInfo>> getChatStatics(boolean stub) {
        return stub ? remoteSource.getChatStatics() : localSource.getChatStatics() ;
    }
}
