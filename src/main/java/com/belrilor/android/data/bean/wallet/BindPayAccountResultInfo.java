/*
 * Wraps the list of bound accounts and parcels it as a typed list, handing each element to
 * BindPayAccountInfo's own writeToParcel and CREATOR.
 */
package com.belrilor.android.data.bean.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BindPayAccountResultInfo  implements Parcelable {
    private List<BindPayAccountInfo> bindinfo;

    public BindPayAccountResultInfo() {

    }

    protected BindPayAccountResultInfo(Parcel in) {
        // A list written as null reads back as null, and an empty list reads back as a new empty
        // ArrayList, so callers must check for both.
        this.bindinfo = in.createTypedArrayList(BindPayAccountInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(bindinfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BindPayAccountResultInfo> CREATOR = new Creator<BindPayAccountResultInfo>() {
        @Override
        public BindPayAccountResultInfo createFromParcel(Parcel in) {
            return new BindPayAccountResultInfo(in);
        }

        @Override
        public BindPayAccountResultInfo[] newArray(int size) {
            return new BindPayAccountResultInfo[size];
        }
    };

    /**
     * Returns the stored list reference itself.
     */
    public List<BindPayAccountInfo> getBindinfo() {
        return bindinfo;
    }

    public void setBindinfo(List<BindPayAccountInfo> bindinfo) {
        this.bindinfo = bindinfo;
    }
}
