/*
 * Carries four values together: a list of complaint entries, a RedEnvelopes object, a list of
 * StickerInfo items and a help link string, each exposed through a getter and setter with no
 * checks. Java serialization of an instance succeeds only if the list and element types it holds
 * are serializable as well.
 */
package com.belrilor.android.data.bean;

import com.belrilor.android.data.bean.normalchat.ChatComplaintBean;
import com.belrilor.android.data.bean.singlechat.RedEnvelopes;
import com.belrilor.android.im.session.sticker.StickerInfo;

import java.io.Serializable;
import java.util.List;

public class CommonStaticsBean implements Serializable {

    /**
     * Unlike the other fields this one has package access, so classes in the same package can read
     * it directly as well as through the getter.
     */
    List<ChatComplaintBean> complaints_types;
    private RedEnvelopes redenvelopes;
    private List<StickerInfo> user_phizs;
    private String help_url;

    public List<ChatComplaintBean> getComplaints_types() {
        return complaints_types;
    }

    public String getHelp_url() {
        return help_url;
    }

    public RedEnvelopes getRedenvelopes() {
        return redenvelopes;
    }

    public List<StickerInfo> getUser_phizs() {
        return user_phizs;
    }

    public void setComplaints_types(List<ChatComplaintBean> complaints_types) {
        this.complaints_types = complaints_types;
    }

    public void setHelp_url(String help_url) {
        this.help_url = help_url;
    }

    public void setRedenvelopes(RedEnvelopes redenvelopes) {
        this.redenvelopes = redenvelopes;
    }

    public void setUser_phizs(List<StickerInfo> user_phizs) {
        this.user_phizs = user_phizs;
    }
}
