/*
 * Carries one wallet's id, owner uid, balance, token, freeze and status, all kept as strings, and
 * lets the wallet pass between Android components as a Parcelable. The parcel constructor and
 * writeToParcel must keep the same field order, since a Parcel is read back by position.
 */
package com.belrilor.android.data.bean.wallet;

import android.os.Parcel;
import android.os.Parcelable;

public class WalletInfo implements Parcelable {
    private String id;
    private String uid;
    private String balance;
    private String token;
    private String freeze;
    private String status;

    /**
     * Reads in the order writeToParcel wrote: id, uid, balance, token, freeze, status. Swapping
     * two lines would put, for example, the uid into id without any error, because every field is
     * a String.
     */
    protected WalletInfo(Parcel in) {
        id = in.readString();
        uid = in.readString();
        balance = in.readString();
        token = in.readString();
        freeze = in.readString();
        status = in.readString();
    }

    public WalletInfo() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeString(balance);
        dest.writeString(token);
        dest.writeString(freeze);
        dest.writeString(status);
    }

    /**
     * Zero says the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WalletInfo> CREATOR = new Creator<WalletInfo>() {
        @Override
        public WalletInfo createFromParcel(Parcel in) {
            return new WalletInfo(in);
        }

        @Override
        public WalletInfo[] newArray(int size) {
            return new WalletInfo[size];
        }
    };

    /**
     * balance stays a String as received, so any arithmetic needs the caller to parse it first.
     */
    public String getBalance() {
        return balance;
    }

    public String getFreeze() {
        return freeze;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setFreeze(String freeze) {
        this.freeze = freeze;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
