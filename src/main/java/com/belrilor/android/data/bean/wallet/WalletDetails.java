/*
 * Holds one bill entry as a bean and passes it to other screens as a Parcelable. Every field
 * except detail is a string, amount and timestamp included, so no number formatting or parsing
 * happens here. detail is a boolean that the parcel carries as one byte.
 */
package com.belrilor.android.data.bean.wallet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One wallet bill entry. detail tells whether the entry has a detail page.
 */
public class WalletDetails implements Parcelable {
    private String id;
    private String title;
    private String amount;
    private String category;
    private String timestamp;
    /**
     * detail is false after the empty constructor, so an entry built without setDetail reads as
     * having no detail page.
     */
    private boolean detail;

    public WalletDetails() {
    }

    /**
     * The bill detail screen receives the bill as a parcel; order must mirror writeToParcel.
     */
    protected WalletDetails(Parcel in) {
        id = in.readString();
        title = in.readString();
        amount = in.readString();
        category = in.readString();
        timestamp = in.readString();
        // Any non-zero byte reads as true; writeToParcel writes only 1 or 0.
        detail = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(amount);
        dest.writeString(category);
        dest.writeString(timestamp);
        dest.writeByte((byte) (detail ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WalletDetails> CREATOR = new Creator<WalletDetails>() {
        @Override
        public WalletDetails createFromParcel(Parcel in) {
            return new WalletDetails(in);
        }

        @Override
        public WalletDetails[] newArray(int size) {
            return new WalletDetails[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * The accessor is isDetail, not getDetail, following the bean naming rule for boolean fields.
     */
    public boolean isDetail() {
        return detail;
    }

    public void setDetail(boolean detail) {
        this.detail = detail;
    }
}
