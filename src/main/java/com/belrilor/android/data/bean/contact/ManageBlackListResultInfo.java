package com.belrilor.android.data.bean.contact;

/**
 * Result of a black list switch: status 1 means the change was made.
 */
public class ManageBlackListResultInfo {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
