/*
 * Offers one parameterless call that emits a ChatStaticsResultInfo wrapped in RequestResultInfo
 * through an Observable.
 */
package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;

import rx.Observable;

public interface ChatStaticsDataSource {

  Observable<RequestResultInfo<ChatStaticsResultInfo>> getChatStatics();

}
