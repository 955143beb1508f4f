package com.belrilor.android.data.bean.user;

/**
 * Link of the certification web page.
 */
public class CertificationBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
