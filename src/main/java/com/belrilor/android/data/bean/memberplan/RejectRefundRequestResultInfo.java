package com.belrilor.android.data.bean.memberplan;

/**
 * Result of a rejected refund request: status 1 means done.
 */
public class RejectRefundRequestResultInfo {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
