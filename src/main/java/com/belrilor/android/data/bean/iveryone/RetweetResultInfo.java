/*
 * Holds an int feedid and an invite_url string; when unset, feedid defaults to 0 and invite_url to
 * null.
 */
package com.belrilor.android.data.bean.iveryone;

/**
 * 转发请求返回数据Bean
 */
public class RetweetResultInfo {
    private int feedid;
    private String invite_url;

    public int getFeedid() {
        return feedid;
    }

    public String getInvite_url() {
        return invite_url;
    }

    public void setFeedid(int feedid) {
        this.feedid = feedid;
    }

    public void setInvite_url(String invite_url) {
        this.invite_url = invite_url;
    }
}
