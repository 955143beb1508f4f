/*
 * Pairs an int id with a UserInfo; until they are set, id reads 0 and userinfo reads null, so
 * readers must handle a missing user.
 */
package com.belrilor.android.data.bean.memberplan;

import com.belrilor.android.data.bean.user.UserInfo;

public class FollowersInfoBean {

    private int id;
    private UserInfo userinfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

}
