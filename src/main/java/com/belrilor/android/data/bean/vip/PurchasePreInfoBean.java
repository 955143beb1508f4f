/*
 * Holds the values read before a purchase: an int status, an int flag for a first purchase and a
 * float recharge amount, each 0 when unset.
 */
package com.belrilor.android.data.bean.vip;

public class PurchasePreInfoBean {

    private int status;
    private int firstpurchase;
    private float recharge;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFirstpurchase() {
        return firstpurchase;
    }

    public void setFirstpurchase(int firstpurchase) {
        this.firstpurchase = firstpurchase;
    }

    public float getRecharge() {
        return recharge;
    }

    public void setRecharge(float recharge) {
        this.recharge = recharge;
    }
}
