/*
 * Pairs a status string with a ChatExtBean payload in a Java-serializable bean; both fields stay
 * null until set.
 */
package com.belrilor.android.data.bean.singlechat;

import java.io.Serializable;

public class ChatRedPacketResult implements Serializable {

    private ChatExtBean ext;
    private String status;

    public ChatExtBean getExt() {
        return ext;
    }

    public void setExt(ChatExtBean ext) {
        this.ext = ext;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
