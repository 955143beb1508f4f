/*
 * Carries one contact entry as plain text fields, such as the owner uid, the contact's uid, status
 * and flag values, a remark and creation and update times, each with a plain getter and setter.
 */
package com.belrilor.android.data.bean.user;

/**
 * 用户联系人信息
 */
public class UserContactInfo {
    /**
     * Every field is a String, including the status flags and times, so callers compare and parse
     * them as text. Each is null until set, and no setter checks or converts its input.
     */
    private String id;
    private String uid;
    /**
     * Kept apart from uid, so one entry ties the uid owner to the user named here.
     */
    private String contact_uid;
    private String contact_status;
    private String remark;
    /**
     * Time values are stored as text with no format check, so ordering by them depends on whatever
     * format the source supplies.
     */
    private String update_time;
    private String create_time;
    /**
     * The flag fields from disturb through star_status have no fixed set of allowed values here;
     * any string, or null, is stored as given.
     */
    private String disturb;
    private String none_contact;
    private String sticktop;
    private String black_status;
    private String star_status;

    /**
     * Returns null when the flag was never set, so callers that compare it should put the constant
     * on the left or check for null first.
     */
    public String getBlack_status() {
        return black_status;
    }

    public void setBlack_status(String black_status) {
        this.black_status = black_status;
    }

    public String getContact_status() {
        return contact_status;
    }

    public void setContact_status(String contact_status) {
        this.contact_status = contact_status;
    }

    public String getContact_uid() {
        return contact_uid;
    }

    public void setContact_uid(String contact_uid) {
        this.contact_uid = contact_uid;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDisturb() {
        return disturb;
    }

    public void setDisturb(String disturb) {
        this.disturb = disturb;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNone_contact() {
        return none_contact;
    }

    public void setNone_contact(String none_contact) {
        this.none_contact = none_contact;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStar_status() {
        return star_status;
    }

    public void setStar_status(String star_status) {
        this.star_status = star_status;
    }

    public String getSticktop() {
        return sticktop;
    }

    public void setSticktop(String sticktop) {
        this.sticktop = sticktop;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
