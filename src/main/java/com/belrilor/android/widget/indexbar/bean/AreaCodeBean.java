/*
 * Holds one international dialling code entry and its index tag, and can travel between components
 * as a Parcelable. Only iso2 and tag have setters; name and dialCode come from the JSON reader or
 * a Parcel.
 */
package com.belrilor.android.widget.indexbar.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 国际区号：地区名、电话区号、ISO2 代码，以及索引栏排序用的标签。
 * Read with Gson from the asset package.json, one object per code, e.g.
 * {"name":"中国","dialCode":"86","iso2":"CN"}.
 */
public class AreaCodeBean implements Parcelable {

    private String name;
    private String dialCode;
    private String iso2;
    private String tag;

    public AreaCodeBean() {
    }

    public String getName() {
        return name;
    }

    public String getDialCode() {
        return dialCode;
    }

    public String getIso2() {
        return iso2;
    }

    public void setIso2(String iso2) {
        this.iso2 = iso2;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the same four strings in this same order. A field added to
        // one must be added to the other at the same place, or every later field is read shifted.
        dest.writeString(name);
        dest.writeString(dialCode);
        dest.writeString(iso2);
        dest.writeString(tag);
    }

    protected AreaCodeBean(Parcel in) {
        name = in.readString();
        dialCode = in.readString();
        iso2 = in.readString();
        tag = in.readString();
    }

    public static final Creator<AreaCodeBean> CREATOR = new Creator<AreaCodeBean>() {
        @Override
        public AreaCodeBean createFromParcel(Parcel in) {
            return new AreaCodeBean(in);
        }

        @Override
        public AreaCodeBean[] newArray(int size) {
            return new AreaCodeBean[size];
        }
    };
}
