/*
 * Holds a poster link and its integer width and height as plain data with getters and setters;
 * both sizes read as 0 when unset.
 */
package com.belrilor.android.data.bean.vip;

public class MineVIPReviewBean {
    private String poster_url;
    private int width;
    private int height;

    public String getPoster_url() {
        return poster_url;
    }

    public void setPoster_url(String poster_url) {
        this.poster_url = poster_url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
