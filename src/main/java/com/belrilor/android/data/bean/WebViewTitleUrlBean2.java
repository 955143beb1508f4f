/*
 * Parcelable and Serializable type with no fields, used as the type of both values held by
 * WebViewTitleUrlBean.
 */
package com.belrilor.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class WebViewTitleUrlBean2 implements Parcelable, Serializable {

    public WebViewTitleUrlBean2() {
    }

    /**
     * Reads nothing because writeToParcel writes nothing; adding a field means adding a read here
     * and a matching write there, in the same order.
     */
    protected WebViewTitleUrlBean2(Parcel in) {
    }

    public static final Creator<WebViewTitleUrlBean2> CREATOR = new Creator<WebViewTitleUrlBean2>() {
        @Override
        public WebViewTitleUrlBean2 createFromParcel(Parcel in) {
            return new WebViewTitleUrlBean2(in);
        }

        @Override
        public WebViewTitleUrlBean2[] newArray(int size) {
            return new WebViewTitleUrlBean2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
