package com.belrilor.android.data.bean.user;

/**
 * Content of the user's QR code.
 */
public class QRCodeResultInfo {
    private String qrinfo;

    public String getQrinfo() {
        return qrinfo;
    }

    public void setQrinfo(String qrinfo) {
        this.qrinfo = qrinfo;
    }
}
