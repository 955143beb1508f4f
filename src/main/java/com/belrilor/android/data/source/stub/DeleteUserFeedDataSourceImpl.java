/*
 * Implements feed deletion with no storage or network behind it. deleteUserFeed ignores its
 * request bean and returns null, so nothing is deleted here and callers must null-check the
 * result.
 */
package com.belrilor.android.data.source.stub;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.iveryone.DeleteFeedRequestBean;
import com.belrilor.android.data.bean.iveryone.DeleteFeedResultInfo;
import com.belrilor.android.data.source.base.DeleteUserFeedDataSource;

import rx.Observable;

public class DeleteUserFeedDataSourceImpl implements DeleteUserFeedDataSource {
    @Override
    public Observable<RequestResultInfo<DeleteFeedResultInfo>> deleteUserFeed(DeleteFeedRequestBean requestBean) {
        return null;
    }
}
