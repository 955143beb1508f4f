/*
 * Single-field holder for a feedid string, which stays null until setFeedid is called.
 */
package com.belrilor.android.data.bean.iveryone;

public class DeleteFeedRequestBean {
    private String feedid;

    public String getFeedid() {
        return feedid;
    }

    public void setFeedid(String feedid) {
        this.feedid = feedid;
    }
}
