/*
 * Sends a gift pack described by a SendGiftPackRequestBean and emits the SendGiftPackResultInfo
 * reply wrapped in RequestResultInfo through an Observable.
 */
package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.SendGiftPackRequestBean;
import com.belrilor.android.data.bean.memberplan.SendGiftPackResultInfo;

import rx.Observable;

public interface SendGiftPackDataSource {

    Observable<RequestResultInfo<SendGiftPackResultInfo>> sendGiftPack(SendGiftPackRequestBean requestBean);
}
