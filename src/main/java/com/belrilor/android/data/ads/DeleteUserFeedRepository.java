/*
 * Deletes a user's feed item by passing a DeleteFeedRequestBean to a DeleteUserFeedDataSource
 * chosen by the stub flag, and returns the source's Observable of the result.
 */
package com.belrilor.android.data.ads;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.iveryone.DeleteFeedRequestBean;
import com.belrilor.android.data.bean.iveryone.DeleteFeedResultInfo;
import com.belrilor.android.data.source.base.DeleteUserFeedDataSource;
import com.belrilor.android.data.source.remote.DeleteUserFeedRemoteSource;

import rx.Observable;

public class DeleteUserFeedRepository {

    private DeleteUserFeedDataSource remoteSource = new DeleteUserFeedRemoteSource();
    /**
     * Both fields are built by their initializers when the repository is created, so each
     * repository instance owns its own pair of sources.
     */
    private DeleteUserFeedDataSource localSource = new DeleteUserFeedRemoteSource();

    /**
     * Both sources are DeleteUserFeedRemoteSource; the stub-package one answers null. The request
     * bean passes through as given.
     */
    public Observable<RequestResultInfo<DeleteFeedResultInfo>> deleteFeed(boolean stub,DeleteFeedRequestBean deleteFeedRequestBean) {

        return stub ? remoteSource.deleteUserFeed(deleteFeedRequestBean) : localSource.deleteUserFeed(deleteFeedRequestBean) ;

    }
}
