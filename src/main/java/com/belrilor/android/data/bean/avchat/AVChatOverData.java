/*
 * Holds the data for the end of a call: a call type, a chat id, and two lists of text entries, one
 * for the sending side and one for the receiving side.
 */
package com.belrilor.android.data.bean.avchat;

import java.util.List;

public class AVChatOverData {

    private String calltype;
    private String chatid;
    /**
     * Either list can be null when it was never set, so callers should check before iterating.
     */
    private List<AVChatOverNotiLang> from_notiLangs;
    private List<AVChatOverNotiLang> to_notiLangs;

    public String getCalltype() {
        return calltype;
    }

    public String getChatid() {
        return chatid;
    }

    public List<AVChatOverNotiLang> getFrom_notiLangs() {
        return from_notiLangs;
    }

    public List<AVChatOverNotiLang> getTo_notiLangs() {
        return to_notiLangs;
    }

    public void setCalltype(String calltype) {
        this.calltype = calltype;
    }

    public void setChatid(String chatid) {
        this.chatid = chatid;
    }

    public void setFrom_notiLangs(List<AVChatOverNotiLang> from_notiLangs) {
        this.from_notiLangs = from_notiLangs;
    }

    public void setTo_notiLangs(List<AVChatOverNotiLang> to_notiLangs) {
        this.to_notiLangs = to_notiLangs;
    }
}
