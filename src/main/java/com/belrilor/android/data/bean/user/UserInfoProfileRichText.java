package com.belrilor.android.data.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 富文本
 */
public class UserInfoProfileRichText implements Parcelable {
    /**
     * CREATOR depends on the protected Parcel constructor reading fields in the same order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<UserInfoProfileRichText> CREATOR = new Parcelable.Creator<UserInfoProfileRichText>() {
        @Override
        public UserInfoProfileRichText createFromParcel(Parcel source) {
            return new UserInfoProfileRichText(source);
        }

        @Override
        public UserInfoProfileRichText[] newArray(int size) {
            return new UserInfoProfileRichText[size];
        }
    };
    private Long _id;//数据库主键
    private String uid;//主表关联id
    private String uniqueId;//唯一标识
    private String type;
    private String content;

    public UserInfoProfileRichText() {
    }

    protected UserInfoProfileRichText(Parcel in) {
        // readValue keeps a null _id intact. Switching to readLong would also require writeLong
        // and a non-null value.
        this._id = (Long) in.readValue(Long.class.getClassLoader());
        this.uid = in.readString();
        this.uniqueId = in.readString();
        this.type = in.readString();
        this.content = in.readString();
    }

    public UserInfoProfileRichText(Long _id, String uid, String uniqueId, String type, String content) {
        this._id = _id;
        this.uid = uid;
        this.uniqueId = uniqueId;
        this.type = type;
        this.content = content;
    }

    /**
     * Returns 0 because nothing written to the parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is _id, uid, uniqueId, type, content. Changing it here without the constructor
        // scrambles the fields on read.
        dest.writeValue(this._id);
        dest.writeString(this.uid);
        dest.writeString(this.uniqueId);
        dest.writeString(this.type);
        dest.writeString(this.content);
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
