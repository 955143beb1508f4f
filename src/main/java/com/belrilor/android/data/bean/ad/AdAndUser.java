/*
 * Pairs one AdInfo with one UserInfo in a single holder with getters and setters, so the two can
 * be handed around together.
 */
package com.belrilor.android.data.bean.ad;

import com.belrilor.android.data.bean.user.UserInfo;

public class AdAndUser {

    /**
     * Both references start as null and stay null until their setters run.
     */
    private AdInfo adInfo;
    private UserInfo userInfo;

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
