/*
 * Fetches a user's feed described by a GetUserFeedRequestBean and emits a GetUserFeedResultInfo
 * wrapped in RequestResultInfo through an Observable.
 */
package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.iveryone.GetUserFeedRequestBean;
import com.belrilor.android.data.bean.iveryone.GetUserFeedResultInfo;

import rx.Observable;

public interface UserFeedDataSource {

    Observable<RequestResultInfo<GetUserFeedResultInfo>> getUserFeed(GetUserFeedRequestBean requestBean);
}
