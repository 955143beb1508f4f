/*
 * Wraps one message string so it can be passed by Java serialization or through an Android Parcel;
 * writeToParcel writes the string and the Parcel constructor reached through CREATOR reads it
 * back.
 */
package com.belrilor.android.data.bean.normalchat;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ChatRedPacketBean implements Parcelable,Serializable {

    private String msg;

    /**
     * Leaves msg null until setMsg is called.
     */
    public ChatRedPacketBean() {
    }

    protected ChatRedPacketBean(Parcel in) {
        msg = in.readString();
    }

    public static final Creator<ChatRedPacketBean> CREATOR = new Creator<ChatRedPacketBean>() {
        @Override
        public ChatRedPacketBean createFromParcel(Parcel in) {
            return new ChatRedPacketBean(in);
        }

        @Override
        public ChatRedPacketBean[] newArray(int size) {
            return new ChatRedPacketBean[size];
        }
    };

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msg);
    }
}
