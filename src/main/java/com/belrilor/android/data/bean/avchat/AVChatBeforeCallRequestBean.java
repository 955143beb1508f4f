/*
 * Holds the three values sent before a call starts, with plain getters and setters.
 */
package com.belrilor.android.data.bean.avchat;

public class AVChatBeforeCallRequestBean {

    private String redenvelope;
    /**
     * As a primitive int this field is 0 until setType runs, never null.
     */
    private int type;
    private String wyid;

    public String getRedenvelope() {
        return redenvelope;
    }

    public int getType() {
        return type;
    }

    public String getWyid() {
        return wyid;
    }

    public void setRedenvelope(String redenvelope) {
        this.redenvelope = redenvelope;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWyid(String wyid) {
        this.wyid = wyid;
    }
}
