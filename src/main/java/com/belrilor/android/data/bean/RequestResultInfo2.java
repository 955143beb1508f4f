/*
 * Same envelope as RequestResultInfo except that data is a List of T, so one response can carry
 * many items; errno, errmsg and time are Strings, and no field is checked or defaulted.
 */
package com.belrilor.android.data.bean;

import java.util.List;

public class RequestResultInfo2<T> {
    private String errno;
    private String errmsg;
    private String time;
    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getErrno() {
        return errno;
    }

    public String getTime() {
        return time;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setErrno(String errno) {
        this.errno = errno;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
