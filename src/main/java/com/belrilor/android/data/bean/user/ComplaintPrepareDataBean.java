/*
 * Carries the complaint choices between two screens as a Parcelable. The three strings are written
 * and read in the order complaintType, complaintId, complaintIdType, and CREATOR hands the parcel
 * to the protected constructor. Null strings survive the round trip because writeString and
 * readString both keep null.
 */
package com.belrilor.android.data.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Complaint chosen so far, passed from ComplaintActivity to ComplaintContentActivity. The types
 * are decimal strings.
 */
public class ComplaintPrepareDataBean implements Parcelable {
    /**
     * The type codes are kept as text here, while ComplaintRequestBean holds complaint_type and
     * complaint_id_type as int. Moving a value from one to the other therefore needs a parse, e.g.
     * "2" to 2.
     */
    private String complaintType;
    private String complaintId;
    private String complaintIdType;

    public ComplaintPrepareDataBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ComplaintPrepareDataBean(Parcel in) {
        complaintType = in.readString();
        complaintId = in.readString();
        complaintIdType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(complaintType);
        dest.writeString(complaintId);
        dest.writeString(complaintIdType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ComplaintPrepareDataBean> CREATOR = new Creator<ComplaintPrepareDataBean>() {
        @Override
        public ComplaintPrepareDataBean createFromParcel(Parcel in) {
            return new ComplaintPrepareDataBean(in);
        }

        @Override
        public ComplaintPrepareDataBean[] newArray(int size) {
            // newArray lets Android build a typed array when several of these beans are read back
            // from one parcel.
            return new ComplaintPrepareDataBean[size];
        }
    };

    public String getComplaintType() {
        return complaintType;
    }

    public void setComplaintType(String complaintType) {
        this.complaintType = complaintType;
    }

    public String getComplaintId() {
        return complaintId;
    }

    public void setComplaintId(String complaintId) {
        this.complaintId = complaintId;
    }

    public String getComplaintIdType() {
        return complaintIdType;
    }

    public void setComplaintIdType(String complaintIdType) {
        this.complaintIdType = complaintIdType;
    }
}
