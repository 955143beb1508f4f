package com.belrilor.android.data.bean.user;

/**
 * Result of a complaint submission: status 1 means it was accepted.
 */
public class ComplaintResultInfo {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
