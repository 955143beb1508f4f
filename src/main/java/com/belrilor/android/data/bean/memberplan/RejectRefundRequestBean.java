/*
 * Pairs a text content with an int purchase_id for rejecting a refund; the class only stores the
 * values and enforces nothing about them.
 */
package com.belrilor.android.data.bean.memberplan;

public class RejectRefundRequestBean {

    private String content;
    private int purchase_id;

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
