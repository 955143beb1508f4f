package com.belrilor.android.data.bean.user;

/**
 * Content of a star-user message: the user who was starred.
 */
public class StarUserBean {
    private String to;

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
