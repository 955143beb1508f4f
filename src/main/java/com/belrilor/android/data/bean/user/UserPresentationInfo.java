/*
 * Carries a user's public display record, with picture list, text, voice clip and its length, a
 * public switch and a unique id, and parcels it for passing between Android components.
 * writeToParcel writes the fields in one fixed order, and CREATOR rebuilds an object through the
 * protected Parcel constructor, which reads them in that same order. The list and the two int
 * fields each need a matching pair of Parcel calls, so a change to one side must be made on the
 * other as well.
 */
package com.belrilor.android.data.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 个人展示
 */
public class UserPresentationInfo implements Parcelable {
    public static final Parcelable.Creator<UserPresentationInfo> CREATOR = new Parcelable.Creator<UserPresentationInfo>() {
        @Override
        public UserPresentationInfo createFromParcel(Parcel source) {
            return new UserPresentationInfo(source);
        }

        @Override
        public UserPresentationInfo[] newArray(int size) {
            return new UserPresentationInfo[size];
        }
    };
    /**
     * Boxed Long so it can stay null; it goes through writeValue and readValue for that reason.
     */
    private Long _id;//数据库主键
    private String accountId;
    private String uid;//主表关联id
    /**
     * getPics and setPics hand over this exact list with no copy, so a caller that changes the
     * list it got or passed in changes this object too.
     */
    private List<String> pics;//图片
    private String txt;// 文字描述
    private String audio;// 语音
    /**
     * int, not Integer, so it is 0 when never set and can't be null; a 0 here can't be told apart
     * from a missing value.
     */
    private int audio_length;// 语音时间长度
    /**
     * Like audio_length, defaults to 0 and has no null state; no allowed range is checked anywhere
     * in this class.
     */
    private int public_switch;//公开开关
    private String uniqueId;//唯一标识

    public UserPresentationInfo() {
    }

    /**
     * Stores the given list reference as is, with no copy and no null check.
     */
    public UserPresentationInfo(Long _id, String accountId, String uid, List<String> pics, String txt, String audio, int audio_length, int public_switch, String uniqueId) {
        this._id = _id;
        this.accountId = accountId;
        this.uid = uid;
        this.pics = pics;
        this.txt = txt;
        this.audio = audio;
        this.audio_length = audio_length;
        this.public_switch = public_switch;
        this.uniqueId = uniqueId;
    }

    /**
     * Reads in the order writeToParcel writes: _id, accountId, uid, pics, txt, audio,
     * audio_length, public_switch, uniqueId.
     */
    protected UserPresentationInfo(Parcel in) {
        this._id = (Long) in.readValue(Long.class.getClassLoader());
        this.accountId = in.readString();
        this.uid = in.readString();
        // Paired with writeStringList: a null list comes back as null, and any other list comes
        // back as a new ArrayList, whatever List type was written.
        this.pics = in.createStringArrayList();
        this.txt = in.readString();
        this.audio = in.readString();
        // readInt pairs with writeInt; reading these two ints in the wrong order would swap the
        // length and the switch without any error.
        this.audio_length = in.readInt();
        this.public_switch = in.readInt();
        this.uniqueId = in.readString();
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public int getAudio_length() {
        return audio_length;
    }

    public void setAudio_length(int audio_length) {
        this.audio_length = audio_length;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public int getPublic_switch() {
        return public_switch;
    }

    public void setPublic_switch(int public_switch) {
        this.public_switch = public_switch;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this._id);
        dest.writeString(this.accountId);
        dest.writeString(this.uid);
        // Writes the element count and then each string, or a count of -1 for a null list, which
        // createStringArrayList turns back into null.
        dest.writeStringList(this.pics);
        dest.writeString(this.txt);
        dest.writeString(this.audio);
        dest.writeInt(this.audio_length);
        dest.writeInt(this.public_switch);
        dest.writeString(this.uniqueId);
    }
}
