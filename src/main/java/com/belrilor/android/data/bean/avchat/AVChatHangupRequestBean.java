/*
 * Holds only the id of the call to be hung up.
 */
package com.belrilor.android.data.bean.avchat;

public class AVChatHangupRequestBean {

    private String callid;

    public String getCallid() {
        return callid;
    }

    public void setCallid(String callid) {
        this.callid = callid;
    }
}
