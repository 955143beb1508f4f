/*
 * Pairs a status string with an UpdateInfo object; both start null and change only through the
 * setters.
 */
package com.belrilor.android.data.bean;

public class UpdateAppInfoBean {
    private String status;

    private UpdateInfo updateinfo;

    public String getStatus() {
        return status;
    }

    public UpdateInfo getUpdateinfo() {
        return updateinfo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdateinfo(UpdateInfo updateinfo) {
        this.updateinfo = updateinfo;
    }
}
