/*
 * Pairs a list of FeedItemBean with a uids list and a map from string key to UserInfo. Nothing
 * here links feeds to entries in the map, or checks that uids matches the map's keys.
 */
package com.belrilor.android.data.bean.iveryone;

import com.belrilor.android.data.bean.user.UserInfo;

import java.util.List;
import java.util.Map;

/**
 * 获取朋友圈Feeds的接口响应
 */
public class GetFriendCircleFeedResultInfo {
    private List<FeedItemBean> feeds;
    private List<String> uids;
    private Map<String, UserInfo> userinfos;

    public List<FeedItemBean> getFeeds() {
        return feeds;
    }

    public List<String> getUids() {
        return uids;
    }

    public Map<String, UserInfo> getUserinfos() {
        return userinfos;
    }

    public void setFeeds(List<FeedItemBean> feeds) {
        this.feeds = feeds;
    }

    public void setUids(List<String> uids) {
        this.uids = uids;
    }

    public void setUserinfos(Map<String, UserInfo> userinfos) {
        this.userinfos = userinfos;
    }
}
