package com.belrilor.android.data.ads;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;
import com.belrilor.android.data.source.base.ChatStaticsDataSource;
import com.belrilor.android.data.source.remote.ChatStaticsRemoteSource;
import com.belrilor.android.data.source.stub.ChatStaticsDataSourceImpl;

import rx.Observable;

public class ChatStaticsRepository {
    private ChatStaticsDataSource remoteSource = new ChatStaticsDataSourceImpl();
    private ChatStaticsDataSource localSource = new ChatStaticsRemoteSource();

    /**
     * With stub true this returns null rather than an Observable, so callers must null-check before
     * subscribing.
     */
    public Observable<RequestResultInfo<ChatStaticsResultInfo>> getChatStatics(boolean stub) {
        return stub ? null : localSource.getChatStatics() ;
    }
}
