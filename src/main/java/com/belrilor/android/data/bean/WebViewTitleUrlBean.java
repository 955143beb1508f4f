/*
 * Groups two WebViewTitleUrlBean2 objects, one in android and one in ios, and supports both Java
 * serialization and Android parceling. writeToParcel writes android then ios, and the Parcel
 * constructor reads them back in that order.
 */
package com.belrilor.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class WebViewTitleUrlBean implements Parcelable, Serializable {


    private WebViewTitleUrlBean2 android;
    private WebViewTitleUrlBean2 ios;

    public WebViewTitleUrlBean() {
    }

    protected WebViewTitleUrlBean(Parcel in) {
        // The class loader of WebViewTitleUrlBean2 lets readParcelable find that class's CREATOR;
        // a field written as null reads back as null.
        android = in.readParcelable(WebViewTitleUrlBean2.class.getClassLoader());
        ios = in.readParcelable(WebViewTitleUrlBean2.class.getClassLoader());
    }

    public static final Creator<WebViewTitleUrlBean> CREATOR = new Creator<WebViewTitleUrlBean>() {
        @Override
        public WebViewTitleUrlBean createFromParcel(Parcel in) {
            return new WebViewTitleUrlBean(in);
        }

        @Override
        public WebViewTitleUrlBean[] newArray(int size) {
            return new WebViewTitleUrlBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(android,flags);
        dest.writeParcelable(ios,flags);
    }
}
