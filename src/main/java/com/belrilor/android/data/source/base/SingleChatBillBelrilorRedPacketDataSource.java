/*
 * Fetches a chat bill for a SingleChatBillRequestBean. It uses the same request type and
 * ChatBillResultInfo reply as the normal red packet bill source, so a change to either bean
 * affects both.
 */
package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.singlechat.chatbill.ChatBillResultInfo;
import com.belrilor.android.data.bean.singlechat.chatbill.SingleChatBillRequestBean;

import rx.Observable;

public interface SingleChatBillBelrilorRedPacketDataSource {

  Observable<RequestResultInfo<ChatBillResultInfo>> getBelrilorRedPacketBill(
      SingleChatBillRequestBean requestBean);
}
