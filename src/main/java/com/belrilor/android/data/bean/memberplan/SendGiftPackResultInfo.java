package com.belrilor.android.data.bean.memberplan;

/**
 * Result of a gift pack sending: status 1 means done.
 */
public class SendGiftPackResultInfo {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
