/*
 * Generic response wrapper whose errno is a String and whose data is a single value of type T,
 * alongside an error message and a time string, all reached through plain getters and setters.
 */
package com.belrilor.android.data.bean;

/**
 * 有的用版本2，data是列表
 * 有的用版本3，errno是int类型的
 */
public class RequestResultInfo<T> {
    private String errno;
    private String errmsg;
    private String time;
    private T data;

    public T getData() {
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

    public void setData(T data) {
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
