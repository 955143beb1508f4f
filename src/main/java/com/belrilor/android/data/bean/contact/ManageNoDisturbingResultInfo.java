package com.belrilor.android.data.bean.contact;

/**
 * Result of a no-disturbing switch: status 1 means the change was made.
 */
public class ManageNoDisturbingResultInfo {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
