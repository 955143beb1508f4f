/*
 * Implements the user-feed query without any data access. getUserFeed ignores its request bean and
 * returns null, so callers must check the value before subscribing.
 */
package com.belrilor.android.data.source.stub;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.iveryone.GetUserFeedRequestBean;
import com.belrilor.android.data.bean.iveryone.GetUserFeedResultInfo;
import com.belrilor.android.data.source.base.UserFeedDataSource;

import rx.Observable;

public class UserFeedDataSourceImpl implements UserFeedDataSource {
    @Override
    public Observable<RequestResultInfo<GetUserFeedResultInfo>> getUserFeed(GetUserFeedRequestBean requestBean) {
        return null;
    }
}
