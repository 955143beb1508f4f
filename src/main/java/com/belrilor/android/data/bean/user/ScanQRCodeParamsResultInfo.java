/*
 * Carries the params part of a scan result and can be passed on to another screen as a Parcelable.
 * uid belongs to a user scan, and the login_ fields belong to a login on another device. The five
 * strings are written and read back in one fixed order, from uid to login_logo.
 */
package com.belrilor.android.data.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parameters of a scanned QR code: the user id, or the app and code of a login on another device.
 */
public class ScanQRCodeParamsResultInfo implements Parcelable {
    private String uid;
    private String login_app;
    private String login_code;
    private String login_desc;
    private String login_logo;

    public ScanQRCodeParamsResultInfo() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ScanQRCodeParamsResultInfo(Parcel in) {
        uid = in.readString();
        login_app = in.readString();
        login_code = in.readString();
        login_desc = in.readString();
        login_logo = in.readString();
    }

    /**
     * The order uid, login_app, login_code, login_desc, login_logo must match the Parcel
     * constructor read for read. A field added on one side only makes every later read take the
     * wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(login_app);
        dest.writeString(login_code);
        dest.writeString(login_desc);
        dest.writeString(login_logo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild the object from a parcel.
     */
    public static final Creator<ScanQRCodeParamsResultInfo> CREATOR = new Creator<ScanQRCodeParamsResultInfo>() {
        @Override
        public ScanQRCodeParamsResultInfo createFromParcel(Parcel in) {
            return new ScanQRCodeParamsResultInfo(in);
        }

        @Override
        public ScanQRCodeParamsResultInfo[] newArray(int size) {
            return new ScanQRCodeParamsResultInfo[size];
        }
    };

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getLogin_app() {
        return login_app;
    }

    public void setLogin_app(String login_app) {
        this.login_app = login_app;
    }

    public String getLogin_code() {
        return login_code;
    }

    public void setLogin_code(String login_code) {
        this.login_code = login_code;
    }

    public String getLogin_desc() {
        return login_desc;
    }

    public void setLogin_desc(String login_desc) {
        this.login_desc = login_desc;
    }

    public String getLogin_logo() {
        return login_logo;
    }

    public void setLogin_logo(String login_logo) {
        this.login_logo = login_logo;
    }
}
