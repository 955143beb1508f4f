/*
 * Groups what one user result carries: a status string and token, the user record and its uid, a
 * notice of type UserUpdateInfo, wallet data, a contact status and two lists, one of contact
 * entries and one of user records. It holds no logic. Each field is set and read through a plain
 * accessor, and every object field is null until its setter runs.
 */
package com.belrilor.android.data.bean.user;

import com.belrilor.android.data.bean.wallet.WalletInfo;

import java.util.List;

public class UserResultInfo {

    private String status;
    /**
     * Stored as given, with no format or empty-string check.
     */
    private String token;
    private UserInfo userinfo;
    private String uid;
    private UserUpdateInfo notice;
    private WalletInfo wallet;
    /**
     * An int here, while UserContactInfo keeps its contact_status as a String; it is 0 when never
     * set.
     */
    private int contact_status;
    /**
     * Stored by reference with no copy, so changes made through the getter's result show up in
     * this object.
     */
    private List<ContactInfo> contactInfo;
    private List<UserInfo> ivoUserinfo;

    public List<ContactInfo> getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(List<ContactInfo> contactInfo) {
        this.contactInfo = contactInfo;
    }

    public int getContact_status() {
        return contact_status;
    }

    public void setContact_status(int contact_status) {
        this.contact_status = contact_status;
    }

    public List<UserInfo> getIvoUserinfo() {
        return ivoUserinfo;
    }

    public void setIvoUserinfo(List<UserInfo> ivoUserinfo) {
        this.ivoUserinfo = ivoUserinfo;
    }

    public WalletInfo getWallet() {
        return wallet;
    }

    public void setWallet(WalletInfo wallet) {
        this.wallet = wallet;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserUpdateInfo getNotice() {
        return notice;
    }

    public void setNotice(UserUpdateInfo notice) {
        this.notice = notice;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }
}
