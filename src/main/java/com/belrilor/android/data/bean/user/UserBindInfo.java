/*
 * Holds one binding record linked by uid to a main record, with its type, value, name, avatar,
 * extension text and unique id, and lets it cross Android component boundaries as a Parcelable.
 * writeToParcel flattens the fields in a fixed order, and CREATOR rebuilds an object through the
 * protected Parcel constructor, which reads them back in that same order. The two sides share no
 * other state, so the field order is the only contract between them.
 */
package com.belrilor.android.data.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

public class UserBindInfo implements Parcelable {
    /**
     * Boxed Long rather than long so it can be null; writeValue and readValue carry that null
     * through a parcel, which writeLong could not.
     */
    private Long _id;//数据库主键
    private String id;//主键
    private String uid;//主表关联id
    private String bind_type;//绑定类型
    private String bind_value;//绑定值
    private String bind_name;//绑定名字
    private String bind_avatar;//绑定头像
    private String ext;//扩展字段
    private String uniqueId;//唯一标识

    public UserBindInfo() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: _id, id, uid, bind_type, bind_value,
     * bind_name, bind_avatar, ext, uniqueId. Changing the order on one side only shifts every
     * later read into the wrong field.
     */
    protected UserBindInfo(Parcel in) {
        // readValue returns either the Long that writeValue stored or null, so the cast also
        // accepts null.
        _id = (Long) in.readValue(Long.class.getClassLoader());
        id = in.readString();
        uid = in.readString();
        bind_type = in.readString();
        bind_value = in.readString();
        bind_name = in.readString();
        bind_avatar = in.readString();
        ext = in.readString();
        uniqueId = in.readString();
    }

    public UserBindInfo(Long _id, String id, String uid, String bind_type, String bind_value, String bind_name, String bind_avatar, String ext, String uniqueId) {
        this._id = _id;
        this.id = id;
        this.uid = uid;
        this.bind_type = bind_type;
        this.bind_value = bind_value;
        this.bind_name = bind_name;
        this.bind_avatar = bind_avatar;
        this.ext = ext;
        this.uniqueId = uniqueId;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before the value, so a null _id survives the round trip.
        dest.writeValue(_id);
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeString(bind_type);
        dest.writeString(bind_value);
        dest.writeString(bind_name);
        dest.writeString(bind_avatar);
        dest.writeString(ext);
        dest.writeString(uniqueId);
    }

    /**
     * Android finds CREATOR by this exact name when unparceling; newArray returns an array of the
     * given size whose slots are all null.
     */
    public static final Creator<UserBindInfo> CREATOR = new Creator<UserBindInfo>() {
        @Override
        public UserBindInfo createFromParcel(Parcel in) {
            return new UserBindInfo(in);
        }

        @Override
        public UserBindInfo[] newArray(int size) {
            return new UserBindInfo[size];
        }
    };

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getBind_type() {
        return bind_type;
    }

    public void setBind_type(String bind_type) {
        this.bind_type = bind_type;
    }

    public String getBind_value() {
        return bind_value;
    }

    public void setBind_value(String bind_value) {
        this.bind_value = bind_value;
    }

    public String getBind_name() {
        return bind_name;
    }

    public void setBind_name(String bind_name) {
        this.bind_name = bind_name;
    }

    public String getBind_avatar() {
        return bind_avatar;
    }

    public void setBind_avatar(String bind_avatar) {
        this.bind_avatar = bind_avatar;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
