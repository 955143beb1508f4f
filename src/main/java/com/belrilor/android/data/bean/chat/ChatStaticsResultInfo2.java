/*
 * Groups the result of a chat status query: a contact status code, an agreement flag and URL, one
 * ChatStaticsCost and one UserInfo. It is a plain holder: the getters return the stored references
 * and the setters replace them, with no checks.
 */
package com.belrilor.android.data.bean.chat;

import com.belrilor.android.data.bean.user.UserInfo;

public class ChatStaticsResultInfo2 {
    // 0：未设置，1：允许，2：拒绝联系
    private int contact_status;
    /**
     * Kept as an int; nothing in this class ties it to whether agreement_url is set.
     */
    private int show_agreement;
    private String agreement_url;
    /**
     * Null until setCost runs; the caller gets the same object, so changes made to it show up here
     * too.
     */
    private ChatStaticsCost cost;
    private UserInfo userinfo;

    public String getAgreement_url() {
        return agreement_url;
    }

    public int getContact_status() {
        return contact_status;
    }

    public ChatStaticsCost getCost() {
        return cost;
    }

    public int getShow_agreement() {
        return show_agreement;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setAgreement_url(String agreement_url) {
        this.agreement_url = agreement_url;
    }

    public void setContact_status(int contact_status) {
        this.contact_status = contact_status;
    }

    public void setCost(ChatStaticsCost cost) {
        this.cost = cost;
    }

    public void setShow_agreement(int show_agreement) {
        this.show_agreement = show_agreement;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }
}
