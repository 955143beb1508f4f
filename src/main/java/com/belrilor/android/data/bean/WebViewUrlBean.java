/*
 * Holds three String values, user_profile, user_experience and user_topics, and can travel either
 * by Java serialization or as an Android Parcelable rebuilt through CREATOR.
 */
package com.belrilor.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class WebViewUrlBean implements Parcelable, Serializable {

    private String user_profile;
    private String user_experience;
    private String user_topics;

    public WebViewUrlBean() {
    }

    /**
     * Reads user_profile, user_experience, then user_topics, the exact order writeToParcel writes
     * them. Parcel values are positional, so if only one side were reordered, the strings would
     * land in the wrong fields without any error.
     */
    protected WebViewUrlBean(Parcel in) {
        user_profile = in.readString();
        user_experience = in.readString();
        user_topics = in.readString();
    }

    public static final Creator<WebViewUrlBean> CREATOR = new Creator<WebViewUrlBean>() {
        @Override
        public WebViewUrlBean createFromParcel(Parcel in) {
            return new WebViewUrlBean(in);
        }

        @Override
        public WebViewUrlBean[] newArray(int size) {
            return new WebViewUrlBean[size];
        }
    };

    /**
     * Zero because only strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getUser_experience() {
        return user_experience;
    }

    public String getUser_profile() {
        return user_profile;
    }

    public String getUser_topics() {
        return user_topics;
    }

    public void setUser_experience(String user_experience) {
        this.user_experience = user_experience;
    }

    public void setUser_profile(String user_profile) {
        this.user_profile = user_profile;
    }

    public void setUser_topics(String user_topics) {
        this.user_topics = user_topics;
    }

    /**
     * flags goes unused; null fields are written as null strings and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_profile);
        dest.writeString(user_experience);
        dest.writeString(user_topics);
    }
}
