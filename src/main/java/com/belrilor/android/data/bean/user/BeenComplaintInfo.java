/*
 * Holds the target of a complaint and moves it between screens as a Parcelable. writeToParcel
 * writes complaint_id and then complaint_type. CREATOR rebuilds the object through the Parcel
 * constructor.
 */
package com.belrilor.android.data.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Who is complained about: the id and its type ("1" is a user). Passed to ComplaintActivity as an
 * extra.
 */
public class BeenComplaintInfo implements Parcelable {
    private String complaint_id;
    private String complaint_type;

    public BeenComplaintInfo() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected BeenComplaintInfo(Parcel in) {
        complaint_id = in.readString();
        complaint_type = in.readString();
    }

    /**
     * A new field must be written here and read in the Parcel constructor at the same position;
     * otherwise every later field is read from the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(complaint_id);
        dest.writeString(complaint_type);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<BeenComplaintInfo> CREATOR = new Creator<BeenComplaintInfo>() {
        @Override
        public BeenComplaintInfo createFromParcel(Parcel in) {
            return new BeenComplaintInfo(in);
        }

        @Override
        public BeenComplaintInfo[] newArray(int size) {
            return new BeenComplaintInfo[size];
        }
    };

    public String getComplaint_id() {
        return complaint_id;
    }

    public void setComplaint_id(String complaint_id) {
        this.complaint_id = complaint_id;
    }

    public String getComplaint_type() {
        return complaint_type;
    }

    public void setComplaint_type(String complaint_type) {
        this.complaint_type = complaint_type;
    }
}
