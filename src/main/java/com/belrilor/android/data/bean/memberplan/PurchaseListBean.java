/*
 * Groups one entry's data: an int id, a detail_entrance int, a notice string, a Purchase, a Detail
 * and a UserInfo. Purchase and Detail are Parcelable, but this holder is not, and it does no
 * checking.
 */
package com.belrilor.android.data.bean.memberplan;

import com.belrilor.android.data.bean.user.UserInfo;

public class PurchaseListBean {

    private int id;
    /**
     * This is set and read independently of no_entrance_notice_string, and nothing here keeps the
     * two consistent.
     */
    private int detail_entrance;
    private String no_entrance_notice_string;
    /**
     * The nested objects are held by reference, so changes made through a getter's result show in
     * this entry.
     */
    private Purchase purchase;
    private Detail detail;
    private UserInfo userinfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDetail_entrance() {
        return detail_entrance;
    }

    public void setDetail_entrance(int detail_entrance) {
        this.detail_entrance = detail_entrance;
    }

    public String getNo_entrance_notice_string() {
        return no_entrance_notice_string;
    }

    public void setNo_entrance_notice_string(String no_entrance_notice_string) {
        this.no_entrance_notice_string = no_entrance_notice_string;
    }

    public Purchase getPurchase() {
        return purchase;
    }

    public void setPurchase(Purchase purchase) {
        this.purchase = purchase;
    }

    public Detail getDetail() {
        return detail;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }


}
