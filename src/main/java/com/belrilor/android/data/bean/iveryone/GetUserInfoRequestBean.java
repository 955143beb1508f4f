/*
 * Holds one int ivoid and a String array ivoidList; the two are set separately, and the array is
 * stored and returned by reference.
 */
package com.belrilor.android.data.bean.iveryone;

public class GetUserInfoRequestBean {

    private int ivoid;
    private String[] ivoidList;

    public int getIvoid() {
        return ivoid;
    }

    public String[] getIvoidList() {
        return ivoidList;
    }

    public void setIvoid(int ivoid) {
        this.ivoid = ivoid;
    }

    public void setIvoidList(String[] ivoidList) {
        this.ivoidList = ivoidList;
    }
}
