/*
 * Extends the server's contact fields with local list and storage fields, and can be passed
 * between screens as a Parcelable. The long constructor sets the inherited fields through
 * UserContactInfo's setters and the new fields directly. The Parcel constructor delegates to it,
 * reading values in exactly the order writeToParcel writes them, and ContactInfoDao's readEntity
 * builds entities through the same constructor from cursor columns. The setContact_status(int)
 * overload stores the number as its decimal text.
 */
package com.belrilor.android.data.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A contact row as the server sends it (UserContactInfo's fields: uid is the owner, contact_uid
 * the contact) plus what the lists add (isnew, is_mp, oppositeContactStatus, contact_timestamp),
 * stored locally by ContactInfoDao. _id is the local key; a contact shares it with the UserInfo
 * row it belongs to, which loads it by that key. uniqueId is "accountId@contact_uid".
 */
public class ContactInfo extends UserContactInfo implements Parcelable {

    private Long _id;
    private int isnew;
    private int is_mp;
    private String contact_timestamp;
    private String oppositeContactStatus;
    private String uniqueId;

    public ContactInfo() {
    }

    public ContactInfo(Long _id, String id, String uid, String contact_uid, String contact_status,
                       String remark, String update_time, String create_time, String disturb,
                       String none_contact, String sticktop, String black_status, String star_status,
                       int isnew, int is_mp, String contact_timestamp, String oppositeContactStatus,
                       String uniqueId) {
        this._id = _id;
        setId(id);
        setUid(uid);
        setContact_uid(contact_uid);
        setContact_status(contact_status);
        setRemark(remark);
        setUpdate_time(update_time);
        setCreate_time(create_time);
        setDisturb(disturb);
        setNone_contact(none_contact);
        setSticktop(sticktop);
        setBlack_status(black_status);
        setStar_status(star_status);
        this.isnew = isnew;
        this.is_mp = is_mp;
        this.contact_timestamp = contact_timestamp;
        this.oppositeContactStatus = oppositeContactStatus;
        this.uniqueId = uniqueId;
    }

    /**
     * Reads the fields in the order writeToParcel writes them. readValue keeps a null _id.
     */
    protected ContactInfo(Parcel in) {
        // Java evaluates the arguments left to right, so the reads happen in the order listed: one
        // readValue for _id, twelve readString for the inherited fields, two readInt for isnew and
        // is_mp, then three more readString. Adding or moving a field in writeToParcel without the
        // same change here shifts every later value into the wrong field.
        this((Long) in.readValue(Long.class.getClassLoader()), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readInt(), in.readInt(), in.readString(), in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used instead of writeLong because _id is a boxed Long that may be null
        // before the contact is stored. writeValue also writes a type tag, which readValue with a
        // class loader reads back.
        dest.writeValue(_id);
        dest.writeString(getId());
        dest.writeString(getUid());
        dest.writeString(getContact_uid());
        dest.writeString(getContact_status());
        dest.writeString(getRemark());
        dest.writeString(getUpdate_time());
        dest.writeString(getCreate_time());
        dest.writeString(getDisturb());
        dest.writeString(getNone_contact());
        dest.writeString(getSticktop());
        dest.writeString(getBlack_status());
        dest.writeString(getStar_status());
        // isnew and is_mp are primitives, so they go out with writeInt, are never null, and are 0
        // when never set.
        dest.writeInt(isnew);
        dest.writeInt(is_mp);
        dest.writeString(contact_timestamp);
        dest.writeString(oppositeContactStatus);
        dest.writeString(uniqueId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContactInfo> CREATOR = new Creator<ContactInfo>() {
        @Override
        public ContactInfo createFromParcel(Parcel in) {
            return new ContactInfo(in);
        }

        @Override
        public ContactInfo[] newArray(int size) {
            return new ContactInfo[size];
        }
    };

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    /**
     * The contact status as a number (see DisplayTextFormatter.getBinaryFlag); it is kept as text
     * like the server's value.
     */
    public void setContact_status(int contact_status) {
        // For example, setContact_status(3) stores "3". It calls the inherited String setter, so
        // both overloads write the same field.
        setContact_status(String.valueOf(contact_status));
    }

    public int getIsnew() {
        return isnew;
    }

    public void setIsnew(int isnew) {
        this.isnew = isnew;
    }

    public int getIs_mp() {
        return is_mp;
    }

    public void setIs_mp(int is_mp) {
        this.is_mp = is_mp;
    }

    public String getContact_timestamp() {
        return contact_timestamp;
    }

    public void setContact_timestamp(String contact_timestamp) {
        this.contact_timestamp = contact_timestamp;
    }

    public String getOppositeContactStatus() {
        return oppositeContactStatus;
    }

    public void setOppositeContactStatus(String oppositeContactStatus) {
        this.oppositeContactStatus = oppositeContactStatus;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
