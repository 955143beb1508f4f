/*
 * Holds one purchase record as a plain mutable container: a type code, an is_my_member flag, and
 * references to a Purchase, a UserInfo and a Detail, each read and written through a get/set pair
 * with no checks.
 */
package com.belrilor.android.data.bean.memberplan;

import com.belrilor.android.data.bean.user.UserInfo;

public class PurchaseRecordDetail {

    private int type;
    /**
     * This is an int rather than a boolean, so callers compare its value themselves; it stays 0
     * until set.
     */
    private int is_my_member;
    private Purchase purchase;
    private UserInfo userinfo;
    private Detail detail;

    public Detail getDetail() {
        return detail;
    }

    public int getIs_my_member() {
        return is_my_member;
    }

    public Purchase getPurchase() {
        return purchase;
    }

    public int getType() {
        return type;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public void setIs_my_member(int is_my_member) {
        this.is_my_member = is_my_member;
    }

    public void setPurchase(Purchase purchase) {
        this.purchase = purchase;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }
}
