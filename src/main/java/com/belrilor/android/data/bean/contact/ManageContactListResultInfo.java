/*
 * Carries two ints, contact_status and status, each 0 until set. Zero matches the unset value in
 * the field comment.
 */
package com.belrilor.android.data.bean.contact;

public class ManageContactListResultInfo {
    // 0-->未设置    ,1-->允许   2-->拒绝
    // 3-->一人屏蔽我
    private int contact_status;
    /**
     * Separate from contact_status; no range is fixed for it in this class.
     */
    private int status;
    public int getContact_status() {
        return contact_status;
    }

    public int getStatus() {
        return status;
    }

    public void setContact_status(int contact_status) {
        this.contact_status = contact_status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
