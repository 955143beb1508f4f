/*
 * Holds the same purchase_id and content pair as a refund request, plus an int fee, as a plain
 * settable container; unset ints stay 0 and content stays null.
 */
package com.belrilor.android.data.bean.memberplan;

public class RefundRequestRequestBean {

    private int purchase_id;
    private String content;
    private int fee;

    public String getContent() {
        return content;
    }

    public int getFee() {
        return fee;
    }

    public int getPurchase_id() {
        return purchase_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public void setPurchase_id(int purchase_id) {
        this.purchase_id = purchase_id;
    }
}
