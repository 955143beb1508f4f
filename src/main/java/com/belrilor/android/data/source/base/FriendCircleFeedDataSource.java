package com.belrilor.android.data.source.base;

import rx.d_2;

/**
 * moments......
 */
public interface FriendCircleFeedDataSource {

  /**
   * Returns the raw String body for the page, not a RequestResultInfo wrapper.
   */
  d_2<String> getFriendCircleFeed(int page);
}
