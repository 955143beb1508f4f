/*
 * Loads one page of the friend circle feed as a raw String Observable, choosing remoteSource or
 * localSource by the stub flag; the page number goes to the source unchanged, and the reply is not
 * parsed here.
 */
package com.belrilor.android.data.ads;

import com.belrilor.android.data.source.base.FriendCircleFeedDataSource;
import com.belrilor.android.data.source.remote.FriendCircleFeedRemoteSource;

import rx.Observable;

public class FriendCircleFeedRepository {

    private FriendCircleFeedDataSource remoteSource = new FriendCircleFeedRemoteSource();
    private FriendCircleFeedDataSource localSource = new FriendCircleFeedRemoteSource();

    public Observable<String> getFriendCircleFeed(boolean stub, int page) {
        return stub ? remoteSource.getFriendCircleFeed(page) : localSource.getFriendCircleFeed(page) ;
    }
}
