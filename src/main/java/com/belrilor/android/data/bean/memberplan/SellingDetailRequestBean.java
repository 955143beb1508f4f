/*
 * Holds a wyid string and an int folder as the inputs of a selling-detail request, with no
 * validation.
 */
package com.belrilor.android.data.bean.memberplan;

public class SellingDetailRequestBean {

    private String wyid;
    private int folder;

    public int getFolder() {
        return folder;
    }

    public String getWyid() {
        return wyid;
    }

    public void setFolder(int folder) {
        this.folder = folder;
    }

    public void setWyid(String wyid) {
        this.wyid = wyid;
    }
}
