/*
 * Loads a single-chat normal red-packet bill from one of two data sources picked by a boolean; the
 * request bean goes through unchanged and the result comes back as the source's own Observable.
 */
package com.belrilor.android.data.ads;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.singlechat.chatbill.ChatBillResultInfo;
import com.belrilor.android.data.bean.singlechat.chatbill.SingleChatBillRequestBean;
import com.belrilor.android.data.source.base.SingleChatBillNormalRedPacketDataSource;
import com.belrilor.android.data.source.local.SingleChatBillNormalRedPacketDataSourceImpl;

import rx.Observable;

public class SingleChatBillNormalRedPacketFetcher {
    private SingleChatBillNormalRedPacketDataSource remoteSource;
    private SingleChatBillNormalRedPacketDataSource localSource;

    public SingleChatBillNormalRedPacketFetcher() {
        remoteSource = new SingleChatBillNormalRedPacketDataSourceImpl();
        localSource = new com.belrilor.android.data.source.remote.SingleChatBillNormalRedPacketDataSourceImpl();
    }

    public Observable<RequestResultInfo<ChatBillResultInfo>> fetchNormalRedPacketBill(
            boolean local, SingleChatBillRequestBean request) {
        // A true flag calls the data.source.local implementation and false calls the
        // data.source.remote one, so the flag selects by package.
        return local ? remoteSource.getNormalRedPacketBill(request) : localSource.getNormalRedPacketBill(request);
    }
}
