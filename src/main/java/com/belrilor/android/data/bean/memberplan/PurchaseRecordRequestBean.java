/*
 * Carries the parameters of a purchase-record query (wyid, type, status, purchaseId, filter,
 * folder) and can be passed between Android components as a Parcelable. writeToParcel writes the
 * six fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package com.belrilor.android.data.bean.memberplan;

import android.os.Parcel;
import android.os.Parcelable;

public class PurchaseRecordRequestBean implements Parcelable {

    private String wyid;
    private int type;
    private int status;
    private String purchaseId;
    private int filter;
    private int folder;

    public PurchaseRecordRequestBean() {
    }

    /**
     * Parcel values carry no field names, so these reads must keep the exact order and types used
     * by writeToParcel; a new field has to be added at the same position in both places.
     */
    protected PurchaseRecordRequestBean(Parcel in) {
        wyid = in.readString();
        type = in.readInt();
        status = in.readInt();
        purchaseId = in.readString();
        filter = in.readInt();
        folder = in.readInt();
    }

    /**
     * Android finds this public static field by name to rebuild instances; newArray only allocates
     * an array of nulls of the requested size.
     */
    public static final Creator<PurchaseRecordRequestBean> CREATOR = new Creator<PurchaseRecordRequestBean>() {
        @Override
        public PurchaseRecordRequestBean createFromParcel(Parcel in) {
            return new PurchaseRecordRequestBean(in);
        }

        @Override
        public PurchaseRecordRequestBean[] newArray(int size) {
            return new PurchaseRecordRequestBean[size];
        }
    };

    public int getFilter() {
        return filter;
    }

    public int getFolder() {
        return folder;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getWyid() {
        return wyid;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    public void setFolder(int folder) {
        this.folder = folder;
    }

    public void setPurchaseId(String purchaseId) {
        this.purchaseId = purchaseId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWyid(String wyid) {
        this.wyid = wyid;
    }

    @Override
    public int describeContents() {
        // Zero means the written data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(wyid);
        dest.writeInt(type);
        dest.writeInt(status);
        dest.writeString(purchaseId);
        dest.writeInt(filter);
        dest.writeInt(folder);
    }
}
