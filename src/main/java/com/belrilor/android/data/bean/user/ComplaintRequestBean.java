/*
 * Holds one complaint as a mutable bean, used both as the request that is sent and as the local
 * row kept until the server accepts it. The full constructor sets all seven fields in declaration
 * order. The empty constructor leaves the two type codes at 0 and every string and the key null.
 */
package com.belrilor.android.data.bean.user;

/**
 * A complaint as it is sent (complaint_type, complaint_id_type, complaint_id, content, pics) and
 * kept locally by ComplaintRequestBeanDao until the server accepts it. uniqueId is
 * "accountId@complaint_id_type@complaint_id".
 */
public class ComplaintRequestBean {

    private Long _id;
    private int complaint_type;
    private int complaint_id_type;
    private String complaint_id;
    private String content;
    /**
     * pics is a single String, so a set of pictures has to be joined into one text value before it
     * is stored here.
     */
    private String pics;
    /**
     * With the format "accountId@complaint_id_type@complaint_id", account "a1", id type 1 and id
     * "42" give "a1@1@42". A second complaint by the same account about the same target gets the
     * same value.
     */
    private String uniqueId;

    public ComplaintRequestBean() {
    }

    public ComplaintRequestBean(Long _id, int complaint_type, int complaint_id_type,
                                String complaint_id, String content, String pics, String uniqueId) {
        this._id = _id;
        this.complaint_type = complaint_type;
        this.complaint_id_type = complaint_id_type;
        this.complaint_id = complaint_id;
        this.content = content;
        this.pics = pics;
        this.uniqueId = uniqueId;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getComplaint_type() {
        return complaint_type;
    }

    public void setComplaint_type(int complaint_type) {
        this.complaint_type = complaint_type;
    }

    public int getComplaint_id_type() {
        return complaint_id_type;
    }

    public void setComplaint_id_type(int complaint_id_type) {
        this.complaint_id_type = complaint_id_type;
    }

    public String getComplaint_id() {
        return complaint_id;
    }

    public void setComplaint_id(String complaint_id) {
        this.complaint_id = complaint_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
