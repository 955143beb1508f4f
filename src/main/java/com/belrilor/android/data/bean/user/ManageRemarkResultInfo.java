package com.belrilor.android.data.bean.user;

/**
 * Result of a remark change: status 1 means it was saved.
 */
public class ManageRemarkResultInfo {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
