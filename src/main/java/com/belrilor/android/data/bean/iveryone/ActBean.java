/*
 * Mutable holder for three string identifiers, feedid, threadid and uid, each with a plain getter
 * and setter; nothing is validated, so any of them may be null or empty.
 */
package com.belrilor.android.data.bean.iveryone;

/**
 * Iveryone事件bean
 */
public class ActBean {
    private String feedid;
    private String threadid;
    private String uid;

    public String getFeedid() {
        return feedid;
    }

    public String getThreadid() {
        return threadid;
    }

    public String getUid() {
        return uid;
    }

    public void setFeedid(String feedid) {
        this.feedid = feedid;
    }

    public void setThreadid(String threadid) {
        this.threadid = threadid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
