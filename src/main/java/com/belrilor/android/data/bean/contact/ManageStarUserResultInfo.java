package com.belrilor.android.data.bean.contact;

/**
 * Result of a star user switch: status 1 means the change was made.
 */
public class ManageStarUserResultInfo {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
