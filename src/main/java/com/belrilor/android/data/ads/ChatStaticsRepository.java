package com.belrilor.android.data.ads;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;
import com.belrilor.android.data.source.base.ChatStaticsDataSource;
import com.belrilor.android.data.source.remote.ChatStaticsRemoteSource;
import com.belrilor.android.data.source.stub.ChatStaticsDataSourceImpl;

import rx.d_2;

public class ChatStaticsRepository {
    private ChatStaticsDataSource remoteSource = new ChatStaticsDataSourceImpl();
    private ChatStaticsDataSource localSource = new ChatStaticsRemoteSource();

    /**
     * With stub true this returns null rather than a d_2, so callers must null-check before
     * subscribing.
     */
    public d_2<RequestResultInfo<ChatStaticsResultInfo>> getChatStatics(boolean stub) {
        return stub ? null : localSource.getChatStatics() ;
    }
}
