/*
 * Holds a single String, wyid, read and written through its getter and setter.
 */
package com.belrilor.android.data.bean;

public class BelriLorServiceIdBean {
    private String wyid;

    public String getWyid() {
        return wyid;
    }

    public void setWyid(String wyid) {
        this.wyid = wyid;
    }
}
