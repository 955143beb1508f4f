/*
 * getFriendCircleFeed ignores its page number and returns null, not an Observable of the feed
 * string.
 */
package com.belrilor.android.data.source.stub;

import com.belrilor.android.data.source.base.FriendCircleFeedDataSource;

import rx.Observable;

public class FriendCircleFeedDataSourceImpl implements FriendCircleFeedDataSource {
    @Override
    public Observable<String> getFriendCircleFeed(int page) {
        return null;
    }
}
