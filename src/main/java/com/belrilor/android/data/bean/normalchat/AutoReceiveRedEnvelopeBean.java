package com.belrilor.android.data.bean.normalchat;

/**
 * Content of an auto-received red envelope message: the text shown in the chat.
 */
public class AutoReceiveRedEnvelopeBean {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
