/*
 * Holds wallet figures as Strings plus one int of minutes, and carries them through a Parcel.
 * Unlike Chating and Bill, it has a public no-argument constructor, so code can build an empty
 * Wallet and fill it with setters; the Parcel constructor reads the six fields in the order
 * writeToParcel writes them. ChatBillResultInfo embeds one instance through writeParcelable and
 * readParcelable.
 */
package com.belrilor.android.data.bean.singlechat.chatbill;

import android.os.Parcel;
import android.os.Parcelable;

public class Wallet implements Parcelable {
    /**
     * Amounts are Strings, so any sum or comparison needs the caller to parse them first, and a
     * null from the source stays null.
     */
    private String balance;
    private String spend;
    /**
     * callfee and call_fee are separate fields with their own accessors, and each is parceled on
     * its own; setting one does not change the other.
     */
    private String callfee;
    private String member_minutes;
    private String call_fee;
    private int member_left_expire_minutes;

    /**
     * A Wallet built here starts with every String null and member_left_expire_minutes at 0.
     */
    public Wallet() {
    }

    /**
     * The order is five Strings (balance, spend, callfee, member_minutes, call_fee) then one int;
     * it must match writeToParcel exactly.
     */
    protected Wallet(Parcel in) {
        balance = in.readString();
        spend = in.readString();
        callfee = in.readString();
        member_minutes = in.readString();
        call_fee = in.readString();
        member_left_expire_minutes = in.readInt();
    }

    public static final Creator<Wallet> CREATOR = new Creator<Wallet>() {
        @Override
        public Wallet createFromParcel(Parcel in) {
            return new Wallet(in);
        }

        @Override
        public Wallet[] newArray(int size) {
            return new Wallet[size];
        }
    };

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getSpend() {
        return spend;
    }

    public void setSpend(String spend) {
        this.spend = spend;
    }

    public String getCallfee() {
        return callfee;
    }

    public void setCallfee(String callfee) {
        this.callfee = callfee;
    }

    public String getMember_minutes() {
        return member_minutes;
    }

    public void setMember_minutes(String member_minutes) {
        this.member_minutes = member_minutes;
    }

    public String getCall_fee() {
        return call_fee;
    }

    public void setCall_fee(String call_fee) {
        this.call_fee = call_fee;
    }

    public int getMember_left_expire_minutes() {
        return member_left_expire_minutes;
    }

    public void setMember_left_expire_minutes(int member_left_expire_minutes) {
        this.member_left_expire_minutes = member_left_expire_minutes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the Parcel constructor's read order; a new field must go in at the same position in
     * both, and flags are not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(balance);
        dest.writeString(spend);
        dest.writeString(callfee);
        dest.writeString(member_minutes);
        dest.writeString(call_fee);
        dest.writeInt(member_left_expire_minutes);
    }
}
