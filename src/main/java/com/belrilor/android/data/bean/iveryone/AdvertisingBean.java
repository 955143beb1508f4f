/*
 * Holds the text, action string, clickability flag and int resource id of one advertising entry,
 * filled either through the four-argument constructor or through the setters after the empty
 * constructor.
 */
package com.belrilor.android.data.bean.iveryone;

/**
 * 基础广告数据
 */
public class AdvertisingBean {
    private String content;
    private String action;
    private boolean isClickable;
    private int resId;

    /**
     * Leaves content and action null, isClickable false and resId 0 until the setters run.
     */
    public AdvertisingBean() {

    }

    public AdvertisingBean(String content, String action, boolean isClickable, int resId) {
        this.content = content;
        this.action = action;
        this.isClickable = isClickable;
        this.resId = resId;
    }

    public String getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }

    public int getResId() {
        return resId;
    }

    public boolean isClickable() {
        return isClickable;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setClickable(boolean clickable) {
        isClickable = clickable;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
