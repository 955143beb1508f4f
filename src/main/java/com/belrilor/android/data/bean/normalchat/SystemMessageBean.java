/*
 * Holds a message text and a to value as strings, passed by Java serialization or through an
 * Android Parcel. writeToParcel writes msg then to, and the Parcel constructor reached through
 * CREATOR reads them back in that order. Because both are strings, reordering only one side would
 * silently exchange them.
 */
package com.belrilor.android.data.bean.normalchat;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SystemMessageBean implements Parcelable,Serializable {
    private String msg;
    private String to;

    /**
     * Leaves both fields null.
     */
    public SystemMessageBean() {
    }

    protected SystemMessageBean(Parcel in) {
        msg = in.readString();
        to = in.readString();
    }

    public static final Creator<SystemMessageBean> CREATOR = new Creator<SystemMessageBean>() {
        @Override
        public SystemMessageBean createFromParcel(Parcel in) {
            return new SystemMessageBean(in);
        }

        @Override
        public SystemMessageBean[] newArray(int size) {
            return new SystemMessageBean[size];
        }
    };

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msg);
        dest.writeString(to);
    }
}
