/*
 * Fetches the red packet chat bill for one wyid and lastid through ApiClient's fetchChatBill,
 * returning the typed result observable.
 */
package com.belrilor.android.data.source.remote;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.singlechat.chatbill.ChatBillResultInfo;
import com.belrilor.android.data.bean.singlechat.chatbill.SingleChatBillRequestBean;
import com.belrilor.android.data.source.base.SingleChatBillBelrilorRedPacketDataSource;
import com.belrilor.android.http.api.ApiClient;

import java.util.HashMap;

import rx.Observable;

public class SingleChatBillBelrilorRedPacketDataSourceImpl implements SingleChatBillBelrilorRedPacketDataSource {
    @Override
    public Observable<RequestResultInfo<ChatBillResultInfo>> getBelrilorRedPacketBill(SingleChatBillRequestBean bean) {
        HashMap<String, String> params = new HashMap<>();
        params.put("wyid", bean.getWyid());
        // lastid is already a String in this bean, unlike the int lastid taken by other sources,
        // so it is stored without conversion.
        params.put("lastid", bean.getLastid());
        return ApiClient.getInstance().fetchChatBill(params);
    }
}
