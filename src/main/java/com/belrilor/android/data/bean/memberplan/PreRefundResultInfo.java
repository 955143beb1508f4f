/*
 * Holds a recharge string and an int status. The status reads 0 when unset, so a 0 cannot be told
 * apart from a missing value.
 */
package com.belrilor.android.data.bean.memberplan;

public class PreRefundResultInfo {

    private String recharge;
    private int status;

    public String getRecharge() {
        return recharge;
    }

    public void setRecharge(String recharge) {
        this.recharge = recharge;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
