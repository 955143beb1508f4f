/*
 * Holds one audio message entry of the chat record as a plain mutable bean. The full constructor
 * sets all nine fields at once, in the order the fields are declared. Nothing is validated, so
 * null strings and a null _id pass through unchanged.
 */
package com.belrilor.android.data.bean.singlechat.chatrecord;

/**
 * An audio message in the chat record (AudioInChatRecordBeanDao): its format, length, resolution,
 * total time, file uri and size, whether it is the last of its group, and when it was sent.
 */
public class AudioInChatRecordBean {

    /**
     * _id is a boxed Long so it can be null, meaning the bean carries no key yet. format and size
     * are primitives and read as 0 after the empty constructor.
     */
    private Long _id;
    private int format;
    private String length;
    private String resolution;
    private String totalTime;
    private String uri;
    private long size;
    private boolean isLast;
    private String sentTime;

    public AudioInChatRecordBean() {
    }

    /**
     * Takes the values by position: swapping two of the String arguments (length, resolution,
     * totalTime, uri, sentTime) still compiles but stores them in the wrong fields.
     */
    public AudioInChatRecordBean(Long _id, int format, String length, String resolution,
                                 String totalTime, String uri, long size, boolean isLast,
                                 String sentTime) {
        this._id = _id;
        this.format = format;
        this.length = length;
        this.resolution = resolution;
        this.totalTime = totalTime;
        this.uri = uri;
        this.size = size;
        this.isLast = isLast;
        this.sentTime = sentTime;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getFormat() {
        return format;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean getIsLast() {
        return isLast;
    }

    public void setIsLast(boolean isLast) {
        this.isLast = isLast;
    }

    public String getSentTime() {
        return sentTime;
    }

    public void setSentTime(String sentTime) {
        this.sentTime = sentTime;
    }
}
