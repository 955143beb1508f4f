/*
 * Wraps one list of FeedItemBean, returned as stored and null until setFeeds runs.
 */
package com.belrilor.android.data.bean.iveryone;

import java.util.List;

public class FeedList {

    private List<FeedItemBean> feeds;

    public List<FeedItemBean> getFeeds() {
        return feeds;
    }

    public void setFeeds(List<FeedItemBean> feeds) {
        this.feeds = feeds;
    }
}
