/*
 * Carries three string values, push, pushdetail and badge, across processes as a Parcelable, with
 * plain getters and setters.
 */
package com.belrilor.android.data.bean.singlechat;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatOptionBean implements Parcelable {
    private String push;
    private String pushdetail;
    private String badge;

    /**
     * Leaves all three fields null; writeString and readString carry nulls through unchanged.
     */
    public ChatOptionBean() {
    }

    /**
     * Reads the three strings in the order writeToParcel writes them; changing the order in one
     * method alone swaps values between fields.
     */
    protected ChatOptionBean(Parcel in) {
        push = in.readString();
        pushdetail = in.readString();
        badge = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(push);
        dest.writeString(pushdetail);
        dest.writeString(badge);
    }

    /**
     * Used by Parcel to rebuild instances; newArray only allocates, leaving every slot null.
     */
    public static final Creator<ChatOptionBean> CREATOR = new Creator<ChatOptionBean>() {
        @Override
        public ChatOptionBean createFromParcel(Parcel in) {
            return new ChatOptionBean(in);
        }

        @Override
        public ChatOptionBean[] newArray(int size) {
            return new ChatOptionBean[size];
        }
    };

    public String getPush() {
        return this.push;
    }

    public void setPush(String push) {
        this.push = push;
    }

    public String getPushdetail() {
        return this.pushdetail;
    }

    public void setPushdetail(String pushdetail) {
        this.pushdetail = pushdetail;
    }

    public String getBadge() {
        return this.badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }
}
