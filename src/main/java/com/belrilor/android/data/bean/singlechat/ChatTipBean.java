/*
 * Java-serializable bean that ties a chat id to two lists of ChatTipDetailBean, one held in
 * from_notiLangs and one in to_notiLangs.
 */
package com.belrilor.android.data.bean.singlechat;

import java.io.Serializable;
import java.util.List;

public class ChatTipBean implements Serializable {

    private String chatid;
    /**
     * Both lists are stored and returned by reference, with no copy, and stay null until set.
     */
    private List<ChatTipDetailBean> from_notiLangs;
    private List<ChatTipDetailBean> to_notiLangs;

    public String getChatid() {
        return chatid;
    }

    public void setChatid(String chatid) {
        this.chatid = chatid;
    }

    public List<ChatTipDetailBean> getFrom_notiLangs() {
        return from_notiLangs;
    }

    public void setFrom_notiLangs(List<ChatTipDetailBean> from_notiLangs) {
        this.from_notiLangs = from_notiLangs;
    }

    public List<ChatTipDetailBean> getTo_notiLangs() {
        return to_notiLangs;
    }

    public void setTo_notiLangs(List<ChatTipDetailBean> to_notiLangs) {
        this.to_notiLangs = to_notiLangs;
    }


}
