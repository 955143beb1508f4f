/*
 * Describes one purchase record as a Parcelable made of thirteen strings, a nested SnapShot and an
 * int joinOrRecruit. writeToParcel and the Parcel constructor must use the same field order and
 * the same kinds of calls, strings, then a parcelable, then the int last, because Parcel reads by
 * position. Timestamps, counts and amounts are all strings and are never parsed here.
 */
package com.belrilor.android.data.bean.memberplan;

import android.os.Parcel;
import android.os.Parcelable;

public class Purchase implements Parcelable{

    /**
     * Android uses this to rebuild instances that writeToParcel wrote; newArray returns an array
     * of nulls of the requested size.
     */
    public static final Parcelable.Creator<Purchase> CREATOR = new Parcelable.Creator<Purchase>() {
        @Override
        public Purchase createFromParcel(Parcel source) {
            return new Purchase(source);
        }

        @Override
        public Purchase[] newArray(int size) {
            return new Purchase[size];
        }
    };
    private String id;
    private String uid;
    private String wyid;
    private String member_id;
    private String type;
    private String purchase_timestamp;
    private String expired_timestamp;
    private String status;
    private String refunds_redenvelope;
    private String purchase_redenvelope;
    /**
     * Apart from joinOrRecruit this is the only non-string field; it must itself be Parcelable for
     * writeParcelable and readParcelable to work.
     */
    private SnapShot snapshot;
    private String related_purchase_id;
    private String giftnum;
    private String update_timestamp;
    /**
     * This is an int, so an unset purchase reads 0, and the value always travels through writeInt
     * and readInt rather than as a string.
     */
    private int joinOrRecruit;

    /**
     * Leaves all strings and snapshot null and joinOrRecruit at 0.
     */
    public Purchase() {
    }

    /**
     * Reads values back in writeToParcel's order. The snapshot is the eleventh read, between
     * purchase_redenvelope and related_purchase_id. Moving it, or reading joinOrRecruit with
     * readString, would shift every later value.
     */
    protected Purchase(Parcel in) {
        this.id = in.readString();
        this.uid = in.readString();
        this.wyid = in.readString();
        this.member_id = in.readString();
        this.type = in.readString();
        this.purchase_timestamp = in.readString();
        this.expired_timestamp = in.readString();
        this.status = in.readString();
        this.refunds_redenvelope = in.readString();
        this.purchase_redenvelope = in.readString();
        // The SnapShot class loader lets the Parcel find and create the nested class whose name it
        // recorded; a null snapshot that was written comes back as null.
        this.snapshot = in.readParcelable(SnapShot.class.getClassLoader());
        this.related_purchase_id = in.readString();
        this.giftnum = in.readString();
        this.update_timestamp = in.readString();
        // This must stay the last read, to match the writeInt at the end of writeToParcel.
        this.joinOrRecruit=in.readInt();
    }

    public String getExpired_timestamp() {
        return expired_timestamp;
    }

    public void setExpired_timestamp(String expired_timestamp) {
        this.expired_timestamp = expired_timestamp;
    }

    public String getGiftnum() {
        return giftnum;
    }

    public void setGiftnum(String giftnum) {
        this.giftnum = giftnum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getJoinOrRecruit() {
        return joinOrRecruit;
    }

    public void setJoinOrRecruit(int joinOrRecruit) {
        this.joinOrRecruit = joinOrRecruit;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getPurchase_redenvelope() {
        return purchase_redenvelope;
    }

    public void setPurchase_redenvelope(String purchase_redenvelope) {
        this.purchase_redenvelope = purchase_redenvelope;
    }

    public String getPurchase_timestamp() {
        return purchase_timestamp;
    }

    public void setPurchase_timestamp(String purchase_timestamp) {
        this.purchase_timestamp = purchase_timestamp;
    }

    public String getRefunds_redenvelope() {
        return refunds_redenvelope;
    }

    public void setRefunds_redenvelope(String refunds_redenvelope) {
        this.refunds_redenvelope = refunds_redenvelope;
    }

    public String getRelated_purchase_id() {
        return related_purchase_id;
    }

    public void setRelated_purchase_id(String related_purchase_id) {
        this.related_purchase_id = related_purchase_id;
    }

    public SnapShot getSnapshot() {
        return snapshot;
    }

    public void setSnapshot(SnapShot snapshot) {
        this.snapshot = snapshot;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUpdate_timestamp() {
        return update_timestamp;
    }

    public void setUpdate_timestamp(String update_timestamp) {
        this.update_timestamp = update_timestamp;
    }

    public String getWyid() {
        return wyid;
    }

    public void setWyid(String wyid) {
        this.wyid = wyid;
    }

    /**
     * Returns 0, declaring no file descriptors among this object's own fields.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the constructor's read order and passes flags on to the nested SnapShot
     * so it can honor them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.wyid);
        dest.writeString(this.member_id);
        dest.writeString(this.type);
        dest.writeString(this.purchase_timestamp);
        dest.writeString(this.expired_timestamp);
        dest.writeString(this.status);
        dest.writeString(this.refunds_redenvelope);
        dest.writeString(this.purchase_redenvelope);
        // writeParcelable records the SnapShot class name before its contents, which is what lets
        // readParcelable rebuild it, and it also handles a null snapshot.
        dest.writeParcelable(this.snapshot, flags);
        dest.writeString(this.related_purchase_id);
        dest.writeString(this.giftnum);
        dest.writeString(this.update_timestamp);
        dest.writeInt(this.joinOrRecruit);
    }
}
