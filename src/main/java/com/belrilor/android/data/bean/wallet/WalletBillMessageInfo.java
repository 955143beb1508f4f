/*
 * Plain holder for a bill message: a creation time string, a float fee and a string id, with no
 * parcelling or validation.
 */
package com.belrilor.android.data.bean.wallet;

public class WalletBillMessageInfo {
    private String create_time;
    /**
     * A float, so fractional amounts are subject to binary rounding.
     */
    private float fee;
    private String id;

    public String getCreate_time() {
        return create_time;
    }

    public float getFee() {
        return fee;
    }

    public String getId() {
        return id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setFee(float fee) {
        this.fee = fee;
    }

    public void setId(String id) {
        this.id = id;
    }
}
