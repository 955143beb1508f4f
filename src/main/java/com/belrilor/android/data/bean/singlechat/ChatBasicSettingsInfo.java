/*
 * Groups two lists of ChatEmotionBean, one under official_phizs and one under user_phizs, with a
 * single ChatRedPacketEnvelope, as a Serializable value with plain accessors. Nothing here creates
 * the lists, so each getter returns null until its setter has run.
 */
package com.belrilor.android.data.bean.singlechat;

import java.io.Serializable;
import java.util.List;

public class ChatBasicSettingsInfo implements Serializable {

    private List<ChatEmotionBean> official_phizs;
    private ChatRedPacketEnvelope redenvelopes;
    private List<ChatEmotionBean> user_phizs;

    public List<ChatEmotionBean> getOfficial_phizs() {
        return official_phizs;
    }

    public ChatRedPacketEnvelope getRedenvelopes() {
        return redenvelopes;
    }

    public List<ChatEmotionBean> getUser_phizs() {
        return user_phizs;
    }

    public void setOfficial_phizs(List<ChatEmotionBean> official_phizs) {
        this.official_phizs = official_phizs;
    }

    public void setRedenvelopes(ChatRedPacketEnvelope redenvelopes) {
        this.redenvelopes = redenvelopes;
    }

    public void setUser_phizs(List<ChatEmotionBean> user_phizs) {
        this.user_phizs = user_phizs;
    }


}
