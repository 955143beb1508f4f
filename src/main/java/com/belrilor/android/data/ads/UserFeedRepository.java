package com.belrilor.android.data.ads;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.iveryone.GetUserFeedRequestBean;
import com.belrilor.android.data.bean.iveryone.GetUserFeedResultInfo;
import com.belrilor.android.data.source.base.UserFeedDataSource;
import com.belrilor.android.data.source.remote.UserFeedHttpDataSource;
import com.belrilor.android.data.source.stub.UserFeedDataSourceImpl;

import rx.Observable;

public class UserFeedRepository {

    private UserFeedDataSource remoteSource = new UserFeedDataSourceImpl();
    private UserFeedDataSource localSource = new UserFeedHttpDataSource();

    /**
     * stub true uses remoteSource, the stub-package implementation. Otherwise localSource, the
     * HTTP source, is used. The request bean passes through unchanged.
     */
    public Observable<RequestResultInfo<GetUserFeedResultInfo>> getUserFeed(boolean stub,GetUserFeedRequestBean getUserFeedRequestBean) {

        return stub ? remoteSource.getUserFeed(getUserFeedRequestBean) : localSource.getUserFeed(getUserFeedRequestBean) ;
    }
}
