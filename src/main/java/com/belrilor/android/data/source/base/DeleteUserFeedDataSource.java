/*
 * Deletes a feed entry described by a DeleteFeedRequestBean and emits a DeleteFeedResultInfo
 * wrapped in RequestResultInfo through an Observable.
 */
package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.iveryone.DeleteFeedRequestBean;
import com.belrilor.android.data.bean.iveryone.DeleteFeedResultInfo;

import rx.Observable;

public interface DeleteUserFeedDataSource {

    Observable<RequestResultInfo<DeleteFeedResultInfo>> deleteUserFeed(DeleteFeedRequestBean requestBean);
}
