/*
 * Retweets through a RetweetRequestBean and emits a RetweetResultInfo wrapped in RequestResultInfo
 * through an Observable.
 */
package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.iveryone.RetweetRequestBean;
import com.belrilor.android.data.bean.iveryone.RetweetResultInfo;

import rx.Observable;

public interface RetweetDataSource {

    Observable<RequestResultInfo<RetweetResultInfo>> retweet(RetweetRequestBean requestBean);
}
