/*
 * Joins one contact entry: an id, a ContactInfo, a UserInfo, initials and several int status
 * flags. The contact_info and userinfo fields have accessors named getContactInfo and getUserInfo,
 * while the other fields keep their snake_case names in their accessors. No values are checked;
 * each int defaults to 0, which is outside the 1 to 3 range listed for contact_status.
 */
package com.belrilor.android.data.bean.contact;

import com.belrilor.android.data.bean.user.ContactInfo;
import com.belrilor.android.data.bean.user.UserInfo;

public class ContactAndUserInfo {
    private int id;
    /**
     * Bean accessors give the property name contactInfo, while the field is named contact_info;
     * name-based mapping differs depending on which of the two is used.
     */
    private ContactInfo contact_info;
    private UserInfo userinfo;
    private String initials;
    private int is_mp;
    //1已关注   2未关注  3我关注的人是你的关注人
    private int contact_status;
    /**
     * Named in camelCase, unlike the snake_case fields around it.
     */
    private int oppositeContactStatus;
    private int isnew;
    /**
     * An int whose only shown meaning is what the setter stores.
     */
    private int is_my_member;

    public int getId() {
        return id;
    }

    public String getInitials() {
        return initials;
    }

    public int getIs_mp() {
        return is_mp;
    }

    public int getContact_status() {
        return contact_status;
    }

    public int getIsnew() {
        return isnew;
    }

    public int getOppositeContactStatus() {
        return oppositeContactStatus;
    }

    public int getIs_my_member() {
        return is_my_member;
    }
    public ContactInfo getContactInfo() {
        return contact_info;
    }

    public UserInfo getUserInfo() {
        return userinfo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public void setIs_mp(int is_mp) {
        this.is_mp = is_mp;
    }

    public void setContact_status(int contact_status) {
        this.contact_status = contact_status;
    }

    public void setIsnew(int isnew) {
        this.isnew = isnew;
    }

    public void setOppositeContactStatus(int oppositeContactStatus) {
        this.oppositeContactStatus = oppositeContactStatus;
    }

    public void setIs_my_member(int is_my_member) {
        this.is_my_member = is_my_member;
    }

    public void setContactInfo(ContactInfo contact_info) {
        this.contact_info = contact_info;
    }

    public void setUserInfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }
}
