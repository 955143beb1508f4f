/*
 * Two int fields, ivoid and lastid, both default to 0 until set; no range is checked.
 */
package com.belrilor.android.data.bean.iveryone;

public class GetUserFeedRequestBean {
    private int ivoid;
    private int lastid;

    public int getIvoid() {
        return ivoid;
    }

    public int getLastid() {
        return lastid;
    }

    public void setIvoid(int ivoid) {
        this.ivoid = ivoid;
    }

    public void setLastid(int lastid) {
        this.lastid = lastid;
    }
}
