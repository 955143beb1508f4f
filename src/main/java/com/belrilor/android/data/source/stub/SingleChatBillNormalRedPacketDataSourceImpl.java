/*
 * Supplies the normal red-packet bill query for single chats without touching DataRepository or
 * the network. getNormalRedPacketBill ignores its request bean and returns null, so callers must
 * null-check before subscribing.
 */
package com.belrilor.android.data.source.stub;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.singlechat.chatbill.ChatBillResultInfo;
import com.belrilor.android.data.bean.singlechat.chatbill.SingleChatBillRequestBean;
import com.belrilor.android.data.source.base.SingleChatBillNormalRedPacketDataSource;

import rx.Observable;

public class SingleChatBillNormalRedPacketDataSourceImpl implements SingleChatBillNormalRedPacketDataSource {
    @Override
    public Observable<RequestResultInfo<ChatBillResultInfo>> getNormalRedPacketBill(SingleChatBillRequestBean bean) {
        return null;
    }
}
