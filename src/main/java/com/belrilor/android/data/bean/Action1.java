package com.belrilor.android.data.bean;

/**
 * Reply payload of the action endpoints (logout, save member, scan login, tweet ...): status "1"
 * means done; id is the id of the saved item where the endpoint returns one.
 */
public class Action1 {
    private String status;
    private String id;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
