package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;

import rx.d_2;

public interface ChatStaticsDataSource {

  /**
   * Takes no arguments; the statistics arrive wrapped in a RequestResultInfo.
   */
  d_2<RequestResultInfo<ChatStaticsResultInfo>> getChatStatics();

}
