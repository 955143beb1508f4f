/*
 * Holds a complaint's text and an integer type code as a Serializable value with plain getters and
 * setters; nothing is validated, so unset fields stay null and zero.
 */
package com.belrilor.android.data.bean.normalchat;

import java.io.Serializable;

public class ChatComplaintBean implements Serializable {
    private String complaint_msg;
    private int complaint_type;

    public String getComplaint_msg() {
        return complaint_msg;
    }

    public int getComplaint_type() {
        return complaint_type;
    }

    public void setComplaint_msg(String complaint_msg) {
        this.complaint_msg = complaint_msg;
    }

    public void setComplaint_type(int complaint_type) {
        this.complaint_type = complaint_type;
    }
}
