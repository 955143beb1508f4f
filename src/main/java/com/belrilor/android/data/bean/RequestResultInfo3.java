/*
 * Same envelope as RequestResultInfo, with a single data value of type T, but with errno held as
 * an int.
 */
package com.belrilor.android.data.bean;

public class RequestResultInfo3<T> {
    /**
     * A primitive int, so it reads 0 when never set, unlike the String errno of the other
     * wrappers, which stays null.
     */
    private int errno;
    private String errmsg;
    private String time;
    private T data;

    public T getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public String getTime() {
        return time;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
