/*
 * Describes one article as twelve string fields with getters and setters, and flattens them into a
 * Parcel so an instance can be rebuilt on the other side. writeToParcel writes the fields in a
 * fixed order and the Parcel constructor reads them back in that same order. No field is typed
 * beyond String, so values such as price and timestamp stay as text and any parsing happens
 * outside this class. ArticleInfoList groups these objects in its list and threads fields.
 */
package com.belrilor.android.data.bean.iveryone;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticleInfo implements Parcelable {
    private String tid;
    private String uid;
    private String title;
    private String author;
    private String cover;
    private String content;
    private String price;
    /**
     * shareAble and status are stored as raw strings; this class gives them no boolean or enum
     * meaning.
     */
    private String shareAble;
    private String status;
    /**
     * timestamp and datetime are separate strings, and nothing here derives one from the other.
     */
    private String timestamp;
    private String datetime;
    private String app_webview_url;

    /**
     * Reads the twelve strings in exactly the order writeToParcel writes them, tid first and
     * app_webview_url last. Adding a field means inserting it at the same position in both
     * methods; otherwise every later field shifts by one.
     */
    protected ArticleInfo(Parcel in) {
        tid = in.readString();
        uid = in.readString();
        title = in.readString();
        author = in.readString();
        cover = in.readString();
        content = in.readString();
        price = in.readString();
        shareAble = in.readString();
        status = in.readString();
        timestamp = in.readString();
        datetime = in.readString();
        app_webview_url = in.readString();
    }

    public ArticleInfo() {
    }

    /**
     * Used by Parcel to recreate ArticleInfo objects; newArray only allocates an array of nulls of
     * the given size.
     */
    public static final Creator<ArticleInfo> CREATOR = new Creator<ArticleInfo>() {
        @Override
        public ArticleInfo createFromParcel(Parcel in) {
            return new ArticleInfo(in);
        }

        @Override
        public ArticleInfo[] newArray(int size) {
            return new ArticleInfo[size];
        }
    };

    public String getApp_webview_url() {
        return app_webview_url;
    }

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getPrice() {
        return price;
    }

    public String getShareAble() {
        return shareAble;
    }

    public String getStatus() {
        return status;
    }

    public String getTid() {
        return tid;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public void setApp_webview_url(String app_webview_url) {
        this.app_webview_url = app_webview_url;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShareAble(String shareAble) {
        this.shareAble = shareAble;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null field is written as a null string and read back as null, so an unset field survives
     * the round trip unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tid);
        dest.writeString(uid);
        dest.writeString(title);
        dest.writeString(author);
        dest.writeString(cover);
        dest.writeString(content);
        dest.writeString(price);
        dest.writeString(shareAble);
        dest.writeString(status);
        dest.writeString(timestamp);
        dest.writeString(datetime);
        dest.writeString(app_webview_url);
    }
}
