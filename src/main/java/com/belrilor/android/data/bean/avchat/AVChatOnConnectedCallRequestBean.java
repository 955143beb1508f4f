/*
 * Holds only the id of the call that has connected.
 */
package com.belrilor.android.data.bean.avchat;

public class AVChatOnConnectedCallRequestBean {

    private String callid;

    public String getCallid() {
        return callid;
    }

    public void setCallid(String callid) {
        this.callid = callid;
    }
}
