/*
 * Holds a check result as five strings (status, fee, confirm time, message and content) plus the
 * sending and receiving users as UserInfo objects. It travels only through an Android Parcel.
 * writeToParcel writes the five strings and then the two users, and the Parcel constructor reached
 * through CREATOR reads them back in that same order.
 */
package com.belrilor.android.data.bean.singlechat;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrilor.android.data.bean.user.UserInfo;

public class ChatCheckRedPacketResult implements Parcelable {

    private String status;
    /**
     * The amount is kept as a string, so any parsing or rounding is left to callers.
     */
    private String fee;
    private String confirm_time;
    private String msg;
    private String content;
    private UserInfo from_userinfo;
    private UserInfo to_userinfo;

    public ChatCheckRedPacketResult() {
    }

    protected ChatCheckRedPacketResult(Parcel in) {
        status = in.readString();
        fee = in.readString();
        confirm_time = in.readString();
        msg = in.readString();
        content = in.readString();
        // Each nested user is read with UserInfo's class loader so its creator can be found; a
        // user written as null comes back as null.
        from_userinfo = in.readParcelable(UserInfo.class.getClassLoader());
        to_userinfo = in.readParcelable(UserInfo.class.getClassLoader());
    }

    public static final Creator<ChatCheckRedPacketResult> CREATOR = new Creator<ChatCheckRedPacketResult>() {
        @Override
        public ChatCheckRedPacketResult createFromParcel(Parcel in) {
            return new ChatCheckRedPacketResult(in);
        }

        @Override
        public ChatCheckRedPacketResult[] newArray(int size) {
            return new ChatCheckRedPacketResult[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getConfirm_time() {
        return confirm_time;
    }

    public void setConfirm_time(String confirm_time) {
        this.confirm_time = confirm_time;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public UserInfo getFrom_userinfo() {
        return from_userinfo;
    }

    public void setFrom_userinfo(UserInfo from_userinfo) {
        this.from_userinfo = from_userinfo;
    }

    public UserInfo getTo_userinfo() {
        return to_userinfo;
    }

    public void setTo_userinfo(UserInfo to_userinfo) {
        this.to_userinfo = to_userinfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(fee);
        dest.writeString(confirm_time);
        dest.writeString(msg);
        dest.writeString(content);
        // The flags given to this call are handed on unchanged to each nested user, after all five
        // strings.
        dest.writeParcelable(from_userinfo, flags);
        dest.writeParcelable(to_userinfo, flags);
    }

}
