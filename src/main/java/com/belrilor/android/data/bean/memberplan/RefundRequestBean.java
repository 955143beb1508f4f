/*
 * Groups an int purchase_id and a text content for a refund request; each is set separately, and
 * nothing checks that either is present.
 */
package com.belrilor.android.data.bean.memberplan;

public class RefundRequestBean {

    private int purchase_id;
    private String content;

    public String getContent() {
        return content;
    }

    public int getPurchase_id() {
        return purchase_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPurchase_id(int purchase_id) {
        this.purchase_id = purchase_id;
    }
}
