/*
 * Pairs with the normal red-packet bill source in this package. The two share the
 * ChatBillResultInfo and SingleChatBillRequestBean types, and neither touches DataRepository, so
 * this class produces no bill of its kind.
 */
package com.belrilor.android.data.source.stub;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.singlechat.chatbill.ChatBillResultInfo;
import com.belrilor.android.data.bean.singlechat.chatbill.SingleChatBillRequestBean;
import com.belrilor.android.data.source.base.SingleChatBillBelrilorRedPacketDataSource;

import rx.Observable;

/**
 * getBelrilorRedPacketBill ignores its request bean and returns null. Callers must null-check before
 * subscribing.
 */
public class SingleChatBillBelrilorRedPacketDataSourceImpl implements SingleChatBillBelrilorRedPacketDataSource {
    @Override
    public Observable<RequestResultInfo<ChatBillResultInfo>> getBelrilorRedPacketBill(SingleChatBillRequestBean bean) {
        return null;
    }
}
