/*
 * Joins a ContactInfo, a UserInfo and a contact_status int for one queried user. contact_status
 * defaults to 0, which is neither of the two values its comment lists. The object fields use
 * camelCase accessor names that differ from their snake_case field names.
 */
package com.belrilor.android.data.bean.contact;

import com.belrilor.android.data.bean.user.ContactInfo;
import com.belrilor.android.data.bean.user.UserInfo;

public class QueryUserResultInfo {
    /**
     * The bean property is contactInfo; the field keeps the name contact_info.
     */
    private ContactInfo contact_info;
    private UserInfo userinfo;
    //1为已关注   2为未关注
    private int contact_status;

    public ContactInfo getContactInfo() {
        return contact_info;
    }

    public int getContact_status() {
        return contact_status;
    }

    public UserInfo getUserInfo() {
        return userinfo;
    }

    public void setContactInfo(ContactInfo contact_info) {
        this.contact_info = contact_info;
    }

    public void setContact_status(int contact_status) {
        this.contact_status = contact_status;
    }

    public void setUserInfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }
}
