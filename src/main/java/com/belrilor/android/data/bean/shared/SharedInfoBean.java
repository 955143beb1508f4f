/*
 * Carries the content of one share as six strings read through plain getters and setters: a title,
 * share text, a description, an icon, a link and a heading for the QR code.
 */
package com.belrilor.android.data.bean.shared;

/**
 * What to share: title, text, icon and link, and the title shown over the QR code.
 */
public class SharedInfoBean {
    private String title;
    /**
     * Underscore names are used as they stand, and their getters and setters keep the underscore.
     */
    private String share_content;
    private String description;
    private String icon;
    private String url;
    /**
     * Separate from title, so the QR code's heading can differ from the share title.
     */
    private String qrcode_title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getQrcode_title() {
        return qrcode_title;
    }

    public void setQrcode_title(String qrcode_title) {
        this.qrcode_title = qrcode_title;
    }
}
