/*
 * Detail record for a bill, keyed by a nullable Long _id that WalletBillInfo.getDetailparams
 * passes to WalletBillDetailBeanDao to load the matching row. The bean parcels _id through
 * writeValue and readValue, and the four strings through writeString and readString, in the same
 * order in both directions.
 */
package com.belrilor.android.data.bean.wallet;

import android.os.Parcel;
import android.os.Parcelable;

public class WalletBillDetailBean implements Parcelable {
    /**
     * A boxed Long, so null is a possible value; writeValue records null with a type tag, so null
     * survives a parcel round trip, which writeLong could not do.
     */
    private Long _id;
    private String accountId;
    private String detailid;
    private String detailtype;
    private String category;

    public WalletBillDetailBean() {
    }

    protected WalletBillDetailBean(Parcel in) {
        // The cast is needed because readValue returns Object.
        this._id = (Long) in.readValue(Long.class.getClassLoader());
        this.accountId = in.readString();
        this.detailid = in.readString();
        this.detailtype = in.readString();
        this.category = in.readString();
    }
    /**
     * Sets all five fields at once, including _id, with no checks.
     */
    public WalletBillDetailBean(Long _id, String accountId, String detailid, String detailtype,
            String category) {
        this._id = _id;
        this.accountId = accountId;
        this.detailid = detailid;
        this.detailtype = detailtype;
        this.category = category;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(_id);
        dest.writeString(accountId);
        dest.writeString(detailid);
        dest.writeString(detailtype);
        dest.writeString(category);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * WalletBillInfo's Parcel constructor uses this, through readParcelable, to rebuild its nested
     * detailparams.
     */
    public static final Creator<WalletBillDetailBean> CREATOR = new Creator<WalletBillDetailBean>() {
        @Override
        public WalletBillDetailBean createFromParcel(Parcel in) {
            return new WalletBillDetailBean(in);
        }

        @Override
        public WalletBillDetailBean[] newArray(int size) {
            return new WalletBillDetailBean[size];
        }
    };

    public String getAccountId() {
        return accountId;
    }

    public String getCategory() {
        return category;
    }

    public String getDetailid() {
        return detailid;
    }

    public String getDetailtype() {
        return detailtype;
    }

    public Long get_id() {
        return _id;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDetailid(String detailid) {
        this.detailid = detailid;
    }

    public void setDetailtype(String detailtype) {
        this.detailtype = detailtype;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
