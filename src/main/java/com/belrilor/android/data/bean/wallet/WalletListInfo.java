/*
 * Describes one entry in a wallet list: kind, name, balance, a recharge button flag, a withdraw
 * fee and two lists of description lines, and makes the entry Parcelable. Values are written and
 * read back in a fixed order, so the parcel constructor and writeToParcel must change together.
 */
package com.belrilor.android.data.bean.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WalletListInfo implements Parcelable {
    private int wallet_kind;
    private String wallet_name;
    private String balance;
    private int show_recharge_button;
    private String withdraw_fee;
    private String wallet_desc_title;
    private List<String> wallet_desc;
    private List<String> withdraw_desc;

    /**
     * The read order matches writeToParcel: an int, two strings, an int, two strings, then two
     * string lists. If one extra string were written after wallet_name but not read back, balance
     * would receive that string, and every later field would be read from the wrong slot.
     */
    protected WalletListInfo(Parcel in) {
        wallet_kind = in.readInt();
        wallet_name = in.readString();
        balance = in.readString();
        show_recharge_button = in.readInt();
        withdraw_fee = in.readString();
        wallet_desc_title = in.readString();
        // createStringArrayList returns null when a null list was written, so both description
        // lists can be null after unparceling, just as before.
        wallet_desc = in.createStringArrayList();
        withdraw_desc = in.createStringArrayList();
    }

    public WalletListInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(wallet_kind);
        dest.writeString(wallet_name);
        dest.writeString(balance);
        dest.writeInt(show_recharge_button);
        dest.writeString(withdraw_fee);
        dest.writeString(wallet_desc_title);
        dest.writeStringList(wallet_desc);
        dest.writeStringList(withdraw_desc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WalletListInfo> CREATOR = new Creator<WalletListInfo>() {
        @Override
        public WalletListInfo createFromParcel(Parcel in) {
            return new WalletListInfo(in);
        }

        @Override
        public WalletListInfo[] newArray(int size) {
            return new WalletListInfo[size];
        }
    };

    public String getBalance() {
        return balance;
    }

    /**
     * The flag is an int and is returned raw with no check on its value, so callers decide how to
     * read it.
     */
    public int getShow_recharge_button() {
        return show_recharge_button;
    }

    /**
     * The stored list itself is returned, not a copy, so a caller that changes it changes this
     * object.
     */
    public List<String> getWallet_desc() {
        return wallet_desc;
    }

    public String getWallet_desc_title() {
        return wallet_desc_title;
    }

    public int getWallet_kind() {
        return wallet_kind;
    }

    public String getWallet_name() {
        return wallet_name;
    }

    public List<String> getWithdraw_desc() {
        return withdraw_desc;
    }

    public String getWithdraw_fee() {
        return withdraw_fee;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setShow_recharge_button(int show_recharge_button) {
        this.show_recharge_button = show_recharge_button;
    }

    public void setWallet_desc(List<String> wallet_desc) {
        this.wallet_desc = wallet_desc;
    }

    public void setWallet_desc_title(String wallet_desc_title) {
        this.wallet_desc_title = wallet_desc_title;
    }

    public void setWallet_kind(int wallet_kind) {
        this.wallet_kind = wallet_kind;
    }

    public void setWallet_name(String wallet_name) {
        this.wallet_name = wallet_name;
    }

    public void setWithdraw_desc(List<String> withdraw_desc) {
        this.withdraw_desc = withdraw_desc;
    }

    public void setWithdraw_fee(String withdraw_fee) {
        this.withdraw_fee = withdraw_fee;
    }
}
