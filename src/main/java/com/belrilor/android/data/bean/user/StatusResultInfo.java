package com.belrilor.android.data.bean.user;

/**
 * Result with a status string ("1" means done) and, after binding, the updated user.
 */
public class StatusResultInfo {
    private String status;
    private UserInfo userinfo;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }
}
