/*
 * Holds six string fields (message id, chat id, timestamp, text, gid and to) and is moved only
 * through an Android Parcel. It does not implement Serializable, so it cannot go where Java
 * serialization is required. writeToParcel and the Parcel constructor reached through CREATOR walk
 * the six fields in the same order.
 */
package com.belrilor.android.data.bean.normalchat;

import android.os.Parcel;
import android.os.Parcelable;

public class RedPacketCollectedTipBean implements Parcelable {

    private String msgid;
    private String chatid;
    /**
     * Kept as a string, so no format or unit is checked here.
     */
    private String timestamp;
    private String msg;
    private String gid;
    private String to;

    public RedPacketCollectedTipBean() {
    }

    /**
     * Fields are read in the order writeToParcel writes them; because all six are strings, a
     * mismatch would not fail but would put values in the wrong fields, for example msg landing in
     * timestamp.
     */
    protected RedPacketCollectedTipBean(Parcel in) {
        msgid = in.readString();
        chatid = in.readString();
        timestamp = in.readString();
        msg = in.readString();
        gid = in.readString();
        to = in.readString();
    }

    public static final Creator<RedPacketCollectedTipBean> CREATOR = new Creator<RedPacketCollectedTipBean>() {
        @Override
        public RedPacketCollectedTipBean createFromParcel(Parcel in) {
            return new RedPacketCollectedTipBean(in);
        }

        @Override
        public RedPacketCollectedTipBean[] newArray(int size) {
            return new RedPacketCollectedTipBean[size];
        }
    };

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public String getChatid() {
        return chatid;
    }

    public void setChatid(String chatid) {
        this.chatid = chatid;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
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
        dest.writeString(msgid);
        dest.writeString(chatid);
        dest.writeString(timestamp);
        dest.writeString(msg);
        dest.writeString(gid);
        dest.writeString(to);
    }
}
