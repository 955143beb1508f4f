/*
 * Bundles a Wallet with a list of Chating entries and a list of Bill entries, and carries all
 * three through one Parcel. Each list element is written and rebuilt by its own class's
 * writeToParcel and CREATOR, and the wallet goes through writeParcelable, which records its class
 * name. The Parcel order is chating, billlist, wallet, not the field declaration order.
 */
package com.belrilor.android.data.bean.singlechat.chatbill;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrilor.android.data.bean.singlechat.Chating;

import java.util.ArrayList;

public class ChatBillResultInfo implements Parcelable {

    /**
     * Declared first but written last; the order of declarations has no effect on the Parcel
     * layout.
     */
    private Wallet wallet;
    private ArrayList<Chating> chating;
    private ArrayList<Bill> billlist;

    protected ChatBillResultInfo(Parcel in) {
        // Parcel's writeTypedList marks a null list with -1, and createTypedArrayList returns null
        // for that marker, so a null list round-trips as null rather than empty.
        chating = in.createTypedArrayList(Chating.CREATOR);
        billlist = in.createTypedArrayList(Bill.CREATOR);
        // writeParcelable stores Wallet's class name, and readParcelable needs a class loader that
        // can find it to reach Wallet.CREATOR; a null wallet is written as null and comes back as
        // null.
        wallet = in.readParcelable(Wallet.class.getClassLoader());
    }

    public static final Creator<ChatBillResultInfo> CREATOR = new Creator<ChatBillResultInfo>() {
        @Override
        public ChatBillResultInfo createFromParcel(Parcel in) {
            return new ChatBillResultInfo(in);
        }

        @Override
        public ChatBillResultInfo[] newArray(int size) {
            return new ChatBillResultInfo[size];
        }
    };

    public ArrayList<Chating> getChating() {
        return chating;
    }

    public void setChating(ArrayList<Chating> chating) {
        this.chating = chating;
    }

    public ArrayList<Bill> getBilllist() {
        return billlist;
    }

    public void setBilllist(ArrayList<Bill> billlist) {
        this.billlist = billlist;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(chating);
        dest.writeTypedList(billlist);
        dest.writeParcelable(wallet, flags);
    }
}
