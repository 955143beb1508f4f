/*
 * Holds one int, lastid, which is 0 until set.
 */
package com.belrilor.android.data.bean.contact;

public class PeopleFollowMeRequestBean {
    private int lastid;

    public int getLastid() {
        return lastid;
    }

    public void setLastid(int lastid) {
        this.lastid = lastid;
    }
}
