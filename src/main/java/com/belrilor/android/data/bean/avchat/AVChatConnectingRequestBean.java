/*
 * Holds a call id and an action string for the connecting step of a call.
 */
package com.belrilor.android.data.bean.avchat;

public class AVChatConnectingRequestBean {

    private String act;
    private String callid;

    public String getAct() {
        return act;
    }

    public String getCallid() {
        return callid;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public void setCallid(String callid) {
        this.callid = callid;
    }
}
