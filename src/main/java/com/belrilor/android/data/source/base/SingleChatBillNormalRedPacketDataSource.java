package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.singlechat.chatbill.ChatBillResultInfo;
import com.belrilor.android.data.bean.singlechat.chatbill.SingleChatBillRequestBean;

import rx.Observable;

/**
 * Interface to the endpoint of SingleChatBillNormalRedPacketDataSource API......
 */
public interface SingleChatBillNormalRedPacketDataSource {

  /**
   * Shares its request and result types with the Belrilor red packet bill source, so a change to
   * either bean affects both.
   */
  Observable<RequestResultInfo<ChatBillResultInfo>> getNormalRedPacketBill(
      SingleChatBillRequestBean requestBean);
}
