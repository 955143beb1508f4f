/*
 * Describes a refund request record with every field, including ids, timestamp, status and fee,
 * kept as a String. No value is parsed here, so callers that need a number or a time must convert
 * the text themselves and handle null or malformed values.
 */
package com.belrilor.android.data.bean.memberplan;

public class Refund_Request {

    private String id;
    private String purchase_id;
    private String create_timestamp;
    private String status;
    private String content;
    /**
     * This fee is text, unlike the int fee used by the request beans.
     */
    private String fee;

    public String getContent() {
        return content;
    }

    public String getCreate_timestamp() {
        return create_timestamp;
    }

    public String getFee() {
        return fee;
    }

    public String getId() {
        return id;
    }

    public String getPurchase_id() {
        return purchase_id;
    }

    public String getStatus() {
        return status;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_timestamp(String create_timestamp) {
        this.create_timestamp = create_timestamp;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPurchase_id(String purchase_id) {
        this.purchase_id = purchase_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
