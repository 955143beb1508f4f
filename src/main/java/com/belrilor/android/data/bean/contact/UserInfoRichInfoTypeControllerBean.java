/*
 * Records which kinds of extra user info are present (bind info list, contact info, presentation)
 * as three flags, all false by default. It is Parcelable so the flags can travel in a Parcel. Each
 * flag is written as one byte, in a fixed order that the Parcel constructor reads back.
 */
package com.belrilor.android.data.bean.contact;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfoRichInfoTypeControllerBean implements Parcelable {
    private boolean hasUserBindInfoList = false;
    private boolean hasContactInfo = false;
    private boolean hasPresentation = false;

    public UserInfoRichInfoTypeControllerBean() {
    }


    /**
     * Reads in the same order writeToParcel writes: bind info list, then contact info, then
     * presentation. Any nonzero byte is true.
     */
    protected UserInfoRichInfoTypeControllerBean(Parcel in) {
        hasUserBindInfoList = in.readByte() != 0;
        hasContactInfo = in.readByte() != 0;
        hasPresentation = in.readByte() != 0;
    }

    public static final Creator<UserInfoRichInfoTypeControllerBean> CREATOR = new Creator<UserInfoRichInfoTypeControllerBean>() {
        @Override
        public UserInfoRichInfoTypeControllerBean createFromParcel(Parcel in) {
            return new UserInfoRichInfoTypeControllerBean(in);
        }

        @Override
        public UserInfoRichInfoTypeControllerBean[] newArray(int size) {
            return new UserInfoRichInfoTypeControllerBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only plain bytes are written, with no file descriptors.
        return 0;
    }

    public boolean getHasContactInfo() {
        return hasContactInfo;
    }

    public boolean getHasPresentation() {
        return hasPresentation;
    }

    public boolean getHasUserBindInfoList() {
        return hasUserBindInfoList;
    }

    public void setHasContactInfo(boolean hasContactInfo) {
        this.hasContactInfo = hasContactInfo;
    }

    public void setHasPresentation(boolean hasPresentation) {
        this.hasPresentation = hasPresentation;
    }

    public void setHasUserBindInfoList(boolean hasUserBindInfoList) {
        this.hasUserBindInfoList = hasUserBindInfoList;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel has no boolean writer, so each flag becomes 1 or 0. Changing this order means
        // changing the constructor too.
        parcel.writeByte((byte) (hasUserBindInfoList ? 1 : 0));
        parcel.writeByte((byte) (hasContactInfo ? 1 : 0));
        parcel.writeByte((byte) (hasPresentation ? 1 : 0));
    }
}
