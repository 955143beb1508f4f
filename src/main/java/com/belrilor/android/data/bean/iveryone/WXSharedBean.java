/*
 * Holds three wxa_ strings and implements both Parcelable and Serializable, so it can go through a
 * Parcel or through Java serialization; only the Parcel path is written out by hand here.
 */
package com.belrilor.android.data.bean.iveryone;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 发送到微信卡片分享的微信卡片参数Bean
 */
public class WXSharedBean implements Parcelable, Serializable{

    private String wxa_title;	// 微信卡片标题
    private String wxa_desc;	// 微信卡片简介
    private String wxa_image;	// 微信卡片封面

    public WXSharedBean() {

    }

    /**
     * Reads wxa_title, wxa_desc and wxa_image in that order, matching writeToParcel; changing the
     * order in only one place would swap title and description on the receiving side.
     */
    protected WXSharedBean(Parcel in) {
        wxa_title = in.readString();
        wxa_desc = in.readString();
        wxa_image = in.readString();
    }

    /**
     * Parcel calls this to rebuild instances through the protected constructor.
     */
    public static final Creator<WXSharedBean> CREATOR = new Creator<WXSharedBean>() {
        @Override
        public WXSharedBean createFromParcel(Parcel in) {
            return new WXSharedBean(in);
        }

        @Override
        public WXSharedBean[] newArray(int size) {
            return new WXSharedBean[size];
        }
    };

    public String getWxa_desc() {
        return wxa_desc;
    }

    public String getWxa_image() {
        return wxa_image;
    }

    public String getWxa_title() {
        return wxa_title;
    }

    public void setWxa_desc(String wxa_desc) {
        this.wxa_desc = wxa_desc;
    }

    public void setWxa_image(String wxa_image) {
        this.wxa_image = wxa_image;
    }

    public void setWxa_title(String wxa_title) {
        this.wxa_title = wxa_title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(wxa_title);
        dest.writeString(wxa_desc);
        dest.writeString(wxa_image);
    }
}
