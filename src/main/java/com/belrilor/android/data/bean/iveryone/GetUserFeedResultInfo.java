/*
 * Same three fields as GetFriendCircleFeedResultInfo: feeds, a uids list and a UserInfo map keyed
 * by string. The class keeps them independent, and every getter returns the stored collection
 * itself, not a copy.
 */
package com.belrilor.android.data.bean.iveryone;

import com.belrilor.android.data.bean.user.UserInfo;

import java.util.List;
import java.util.Map;

/**
 * 获取用户feeds的请求返回信息
 */
public class GetUserFeedResultInfo {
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
