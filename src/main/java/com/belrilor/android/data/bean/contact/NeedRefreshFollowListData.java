/*
 * Carries one message string between Android components as a Parcelable. writeToParcel writes the
 * string, and CREATOR reads it back through the protected constructor, so the single write and
 * read must stay matched.
 */
package com.belrilor.android.data.bean.contact;

import android.os.Parcel;
import android.os.Parcelable;

public class NeedRefreshFollowListData implements Parcelable {
    private String msg;

    /**
     * This is the only constructor, and it is protected, so code outside this package and its
     * subclasses gets instances only through CREATOR.
     */
    protected NeedRefreshFollowListData(Parcel in) {
        msg = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling.
     */
    public static final Creator<NeedRefreshFollowListData> CREATOR = new Creator<NeedRefreshFollowListData>() {
        @Override
        public NeedRefreshFollowListData createFromParcel(Parcel in) {
            return new NeedRefreshFollowListData(in);
        }

        @Override
        public NeedRefreshFollowListData[] newArray(int size) {
            return new NeedRefreshFollowListData[size];
        }
    };

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null survives, since readString returns null for a null writeString.
        dest.writeString(msg);
    }
}
