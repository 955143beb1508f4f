/*
 * Holds one auth string and carries it between Android components through Parcel, where
 * writeToParcel and the Parcel constructor must write and read it at the same position.
 */
package com.belrilor.android.data.bean.wallet;

import android.os.Parcel;
import android.os.Parcelable;

public class BindPayAccountAuthResultInfo  implements Parcelable {
    private String auth;

    public BindPayAccountAuthResultInfo() {

    }

    /**
     * CREATOR.createFromParcel calls this; an auth written as null reads back as null through
     * readString.
     */
    protected BindPayAccountAuthResultInfo(Parcel in) {
        this.auth = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(auth);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<BindPayAccountAuthResultInfo> CREATOR = new Creator<BindPayAccountAuthResultInfo>() {
        @Override
        public BindPayAccountAuthResultInfo createFromParcel(Parcel in) {
            return new BindPayAccountAuthResultInfo(in);
        }

        @Override
        public BindPayAccountAuthResultInfo[] newArray(int size) {
            return new BindPayAccountAuthResultInfo[size];
        }
    };

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }
}
