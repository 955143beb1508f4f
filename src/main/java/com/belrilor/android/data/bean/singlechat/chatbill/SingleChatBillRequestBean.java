/*
 * Carries two string fields, wyid and lastid, with plain accessors; it implements neither
 * Parcelable nor Serializable, so it leaves the process only through some external mapper.
 */
package com.belrilor.android.data.bean.singlechat.chatbill;

public class SingleChatBillRequestBean {
    private String wyid;
    private String lastid;

    public String getWyid() {
        return wyid;
    }

    public void setWyid(String wyid) {
        this.wyid = wyid;
    }

    public String getLastid() {
        return lastid;
    }

    public void setLastid(String lastid) {
        this.lastid = lastid;
    }
}
