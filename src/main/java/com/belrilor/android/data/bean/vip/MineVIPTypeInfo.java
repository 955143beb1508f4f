/*
 * Describes one membership type, with an int type code, a name and duration texts, plus local and
 * account keys. It is a Parcelable whose Parcel form covers _id, uid, uniqueId, type, name and the
 * two duration texts. accountId and otherId exist only in memory and in the full constructor.
 */
package com.belrilor.android.data.bean.vip;

import android.os.Parcel;
import android.os.Parcelable;

public class MineVIPTypeInfo implements Parcelable {

    private Long _id;

    private String uid;
    private String accountId;
    private String uniqueId;

    /**
     * Stored and settable, but not written to the Parcel, so a copy rebuilt from one has null
     * here.
     */
    private Long otherId;

    /**
     * int code that defaults to 0 when unset; it is parcelled with writeInt and readInt.
     */
    private int type;
    private String name;
    /**
     * Both duration fields are Strings, so a numeric use of duration_days needs a conversion that
     * handles null.
     */
    private String duration_days;
    private String duration_desc;

    public MineVIPTypeInfo(Long _id, String uid, String accountId, String uniqueId, Long otherId, int type, String name, String duration_days, String duration_desc) {
        this._id = _id;
        this.uid = uid;
        this.accountId = accountId;
        this.uniqueId = uniqueId;
        this.otherId = otherId;
        this.type = type;
        this.name = name;
        this.duration_days = duration_days;
        this.duration_desc = duration_desc;
    }

    public MineVIPTypeInfo() {
    }

    /**
     * Reads fields in the order writeToParcel writes them; the two methods must change together or
     * later fields shift.
     */
    protected MineVIPTypeInfo(Parcel in) {
        _id = (Long) in.readValue(Long.class.getClassLoader());
        uid = in.readString();
        uniqueId = in.readString();
        type = in.readInt();
        name = in.readString();
        duration_days = in.readString();
        duration_desc = in.readString();
    }

    public static final Creator<MineVIPTypeInfo> CREATOR = new Creator<MineVIPTypeInfo>() {
        @Override
        public MineVIPTypeInfo createFromParcel(Parcel in) {
            return new MineVIPTypeInfo(in);
        }

        @Override
        public MineVIPTypeInfo[] newArray(int size) {
            return new MineVIPTypeInfo[size];
        }
    };

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDuration_days() {
        return duration_days;
    }

    public void setDuration_days(String duration_days) {
        this.duration_days = duration_days;
    }

    public String getDuration_desc() {
        return duration_desc;
    }

    public void setDuration_desc(String duration_desc) {
        this.duration_desc = duration_desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null _id intact; the type int sits between uniqueId and name in both
        // methods.
        dest.writeValue(_id);
        dest.writeString(uid);
        dest.writeString(uniqueId);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeString(duration_days);
        dest.writeString(duration_desc);
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getAccountId() {
        return this.accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getUniqueId() {
        return this.uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public Long getOtherId() {
        return this.otherId;
    }

    public void setOtherId(Long otherId) {
        this.otherId = otherId;
    }
}
