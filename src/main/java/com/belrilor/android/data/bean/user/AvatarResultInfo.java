/*
 * Carries the server's reply to an image upload as a plain bean. Each upload kind fills only its
 * own fields, so the others stay null, or 0 for w and h.
 */
package com.belrilor.android.data.bean.user;

/**
 * Result of an image upload. Avatar uploads fill avatar and avatar_url, asset uploads image_url,
 * sticker uploads url, md5, w and h.
 */
public class AvatarResultInfo {
    private String avatar;
    private String avatar_url;
    private String image_url;
    private String url;
    private String md5;
    /**
     * w and h are ints, so a reply without them reads as 0, and a 0 here cannot be told apart from
     * a missing value.
     */
    private int w;
    private int h;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }
}
