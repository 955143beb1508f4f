package com.belrilor.android.data.bean.wallet;

/**
 * Result of a bill deletion: status 1 means deleted.
 */
public class DeleteBillResultInfo {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
