/*
 * Describes one bound payment account as six strings, parcelled in a fixed order so that a
 * BindPayAccountResultInfo list can carry many of them between components. The Parcel constructor
 * reads uid, bind_type, bind_value, bind_name, bind_avatar and ext in exactly the order
 * writeToParcel writes them. A field added or moved must change in both places, or values shift
 * into the wrong fields.
 */
package com.belrilor.android.data.bean.wallet;

import android.os.Parcel;
import android.os.Parcelable;

public class BindPayAccountInfo  implements Parcelable {
    private String uid;
    private String bind_type;
    private String bind_value;
    private String bind_name;
    private String bind_avatar;
    /**
     * ext is kept as an opaque string; nothing here parses it.
     */
    private String ext;

    public BindPayAccountInfo() {

    }

    /**
     * The order matches writeToParcel field by field; a mismatch would assign values to the wrong
     * fields without raising any error.
     */
    protected BindPayAccountInfo(Parcel in) {
        this.uid = in.readString();
        this.bind_type = in.readString();
        this.bind_value = in.readString();
        this.bind_name = in.readString();
        this.bind_avatar = in.readString();
        this.ext = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(bind_type);
        dest.writeString(bind_value);
        dest.writeString(bind_name);
        dest.writeString(bind_avatar);
        dest.writeString(ext);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used directly, and also by BindPayAccountResultInfo through createTypedArrayList to rebuild
     * each list element.
     */
    public static final Creator<BindPayAccountInfo> CREATOR = new Creator<BindPayAccountInfo>() {
        @Override
        public BindPayAccountInfo createFromParcel(Parcel in) {
            return new BindPayAccountInfo(in);
        }

        @Override
        public BindPayAccountInfo[] newArray(int size) {
            return new BindPayAccountInfo[size];
        }
    };

    public String getBind_avatar() {
        return bind_avatar;
    }

    public String getBind_name() {
        return bind_name;
    }

    public String getBind_type() {
        return bind_type;
    }

    public String getBind_value() {
        return bind_value;
    }

    public String getExt() {
        return ext;
    }

    public String getUid() {
        return uid;
    }

    public void setBind_avatar(String bind_avatar) {
        this.bind_avatar = bind_avatar;
    }

    public void setBind_name(String bind_name) {
        this.bind_name = bind_name;
    }

    public void setBind_type(String bind_type) {
        this.bind_type = bind_type;
    }

    public void setBind_value(String bind_value) {
        this.bind_value = bind_value;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
