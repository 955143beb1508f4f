/*
 * Loads a single-chat red-packet bill for a request bean from one of two data sources chosen by a
 * flag and returns the source's Observable unchanged. The normal red-packet fetcher below has the
 * same shape, each with its own source type, so a change to the routing here usually needs the
 * same change there.
 */
package com.belrilor.android.data.ads;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.singlechat.chatbill.ChatBillResultInfo;
import com.belrilor.android.data.bean.singlechat.chatbill.SingleChatBillRequestBean;
import com.belrilor.android.data.source.base.SingleChatBillBelrilorRedPacketDataSource;
import com.belrilor.android.data.source.local.SingleChatBillBelrilorRedPacketDataSourceImpl;

import rx.Observable;

public class SingleChatBillBelrilorRedPacketFetcher {
    private SingleChatBillBelrilorRedPacketDataSource remoteSource;
    private SingleChatBillBelrilorRedPacketDataSource localSource;

    public SingleChatBillBelrilorRedPacketFetcher() {
        remoteSource = new SingleChatBillBelrilorRedPacketDataSourceImpl();
        localSource =  new com.belrilor.android.data.source.remote.SingleChatBillBelrilorRedPacketDataSourceImpl();
    }

    public Observable<RequestResultInfo<ChatBillResultInfo>> fetchBelrilorRedPacketBill(
            boolean local, SingleChatBillRequestBean request) {
        // When local is true the data.source.local implementation answers; when false, the
        // data.source.remote one does.
        return local ? remoteSource.getBelrilorRedPacketBill(request) : localSource.getBelrilorRedPacketBill(request);
    }
}
