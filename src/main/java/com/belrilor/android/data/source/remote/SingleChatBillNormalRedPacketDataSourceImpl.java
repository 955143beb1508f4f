/*
 * Builds the same wyid and lastid map from a SingleChatBillRequestBean as the other chat bill
 * source, but routes it to fetchChatBillList instead of fetchChatBill.
 */
package com.belrilor.android.data.source.remote;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.singlechat.chatbill.ChatBillResultInfo;
import com.belrilor.android.data.bean.singlechat.chatbill.SingleChatBillRequestBean;
import com.belrilor.android.data.source.base.SingleChatBillNormalRedPacketDataSource;
import com.belrilor.android.http.api.ApiClient;

import java.util.HashMap;

import rx.Observable;

public class SingleChatBillNormalRedPacketDataSourceImpl implements SingleChatBillNormalRedPacketDataSource {
    @Override
    public Observable<RequestResultInfo<ChatBillResultInfo>> getNormalRedPacketBill(SingleChatBillRequestBean bean) {
        HashMap<String, String> params = new HashMap<>();
        params.put("wyid", bean.getWyid());
        params.put("lastid", bean.getLastid());
        // The endpoint called is the only difference from the other chat bill source, since both
        // build identical maps.
        return ApiClient.getInstance().fetchChatBillList(params);
    }
}
