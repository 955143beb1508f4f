package com.belrilor.android.data.bean.user;

/**
 * What a scanned QR code means: act 1 is a user, 3 a link, 5 a login on another device.
 */
public class ScanQRCodeResultInfo {
    private int act;
    private String url;
    private ScanQRCodeParamsResultInfo params;

    public int getAct() {
        return act;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ScanQRCodeParamsResultInfo getParams() {
        return params;
    }

    public void setParams(ScanQRCodeParamsResultInfo params) {
        this.params = params;
    }
}
