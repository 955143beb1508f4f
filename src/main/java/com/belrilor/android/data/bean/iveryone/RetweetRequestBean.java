/*
 * Single int feedid, 0 until setFeedid is called; unlike DeleteFeedRequestBean, it is not a
 * string.
 */
package com.belrilor.android.data.bean.iveryone;

/**
 * 转发请求参数Bean
 */
public class RetweetRequestBean {
    private int feedid;

    public int getFeedid() {
        return feedid;
    }

    public void setFeedid(int feedid) {
        this.feedid = feedid;
    }
}
