/*
 * Fetches one page of the feed as a raw String, not a parsed bean.
 */
package com.belrilor.android.data.source.base;

import rx.Observable;

/**
 * moments......
 */
public interface FriendCircleFeedDataSource {

  Observable<String> getFriendCircleFeed(int page);
}
