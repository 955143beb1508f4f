/*
 * Holds one account that has logged in on this device as a mutable bean: a local key, the username
 * and the avatar. The empty constructor leaves all three null, and the full constructor takes them
 * in the order _id, username, avatar.
 */
package com.belrilor.android.data.bean.user;

/**
 * An account recently logged in on this device, stored by RecentLoginUserInfoDao and listed by
 * MultiAccountAdapter.
 */
public class RecentLoginUserInfo {

    private Long _id;
    private String username;
    private String avatar;

    public RecentLoginUserInfo() {
    }

    public RecentLoginUserInfo(Long _id, String username, String avatar) {
        this._id = _id;
        this.username = username;
        this.avatar = avatar;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
