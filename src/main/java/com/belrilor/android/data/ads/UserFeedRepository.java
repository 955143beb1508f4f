/*
 * Fetches a user's feed by handing a GetUserFeedRequestBean to a UserFeedDataSource picked by the
 * stub flag, and returns its Observable of GetUserFeedResultInfo unchanged.
 */
package com.belrilor.android.data.ads;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.iveryone.GetUserFeedRequestBean;
import com.belrilor.android.data.bean.iveryone.GetUserFeedResultInfo;
import com.belrilor.android.data.source.base.UserFeedDataSource;
import com.belrilor.android.data.source.remote.UserFeedHttpDataSource;

import rx.Observable;

public class UserFeedRepository {

    private UserFeedDataSource remoteSource = new UserFeedHttpDataSource();
    /**
     * This is a separate instance of the same class as remoteSource, so the flag changes which
     * object serves the call, not the implementation.
     */
    private UserFeedDataSource localSource = new UserFeedHttpDataSource();

    /**
     * Both sources are the HTTP source; the stub-package one answers null. The request bean passes
     * through unchanged.
     */
    public Observable<RequestResultInfo<GetUserFeedResultInfo>> getUserFeed(boolean stub,GetUserFeedRequestBean getUserFeedRequestBean) {

        return stub ? remoteSource.getUserFeed(getUserFeedRequestBean) : localSource.getUserFeed(getUserFeedRequestBean) ;
    }
}
