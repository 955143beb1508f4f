package com.belrilor.android.data.bean.memberplan;

/**
 * Result of a refund: status 1 means done.
 */
public class RefundResultInfo {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
