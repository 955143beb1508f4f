/*
 * Holds a wallet battery record: uid, capacity, a last-charge timestamp and four numbered
 * missions, each a finish value paired with a finish timestamp. Every field is a String, including
 * the numeric-looking ones, so parsing and range checks fall to whoever reads them. writeToParcel
 * and the Parcel constructor move all eleven fields in one fixed order, uid first and
 * mission4_finishtimestamp last. The two methods must stay aligned, since Parcel carries no field
 * names and a skipped or reordered write shifts every later value.
 */
package com.belrilor.android.data.bean.wallet;

import android.os.Parcel;
import android.os.Parcelable;

public class WalletBattery  implements Parcelable {
    private String uid;
    /**
     * Kept as text; a caller that needs a number must parse it and handle null or non-numeric
     * input itself.
     */
    private String capacity;
    /**
     * Stored as a string; its unit and format are not fixed here.
     */
    private String last_charge_timestamp;
    /**
     * Missions are stored as four flat field pairs rather than a list, so adding a fifth means new
     * fields, new accessors and new entries in both parcel methods.
     */
    private String mission1_finish;
    private String mission1_finishtimestamp;
    private String mission2_finish;
    private String mission2_finishtimestamp;
    private String mission3_finish;
    private String mission3_finishtimestamp;
    private String mission4_finish;
    private String mission4_finishtimestamp;

    public WalletBattery() {
    }

    /**
     * Reads eleven strings in the order writeToParcel wrote them; any of them may be null if null
     * was written.
     */
    protected WalletBattery(Parcel in) {
        this.uid = in.readString();
        this.capacity = in.readString();
        this.last_charge_timestamp = in.readString();
        this.mission1_finish = in.readString();
        this.mission1_finishtimestamp = in.readString();
        this.mission2_finish = in.readString();
        this.mission2_finishtimestamp = in.readString();
        this.mission3_finish = in.readString();
        this.mission3_finishtimestamp = in.readString();
        this.mission4_finish = in.readString();
        this.mission4_finishtimestamp = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with the Parcel constructor: uid, capacity,
        // last_charge_timestamp, then each mission's finish value before its timestamp, missions 1
        // to 4.
        dest.writeString(uid);
        dest.writeString(capacity);
        dest.writeString(last_charge_timestamp);
        dest.writeString(mission1_finish);
        dest.writeString(mission1_finishtimestamp);
        dest.writeString(mission2_finish);
        dest.writeString(mission2_finishtimestamp);
        dest.writeString(mission3_finish);
        dest.writeString(mission3_finishtimestamp);
        dest.writeString(mission4_finish);
        dest.writeString(mission4_finishtimestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WalletBattery> CREATOR = new Creator<WalletBattery>() {
        @Override
        public WalletBattery createFromParcel(Parcel in) {
            return new WalletBattery(in);
        }

        @Override
        public WalletBattery[] newArray(int size) {
            return new WalletBattery[size];
        }
    };

    /**
     * Accessors return the raw strings with no conversion or default value.
     */
    public String getCapacity() {
        return capacity;
    }

    public String getLast_charge_timestamp() {
        return last_charge_timestamp;
    }

    public String getMission1_finish() {
        return mission1_finish;
    }

    public String getMission1_finishtimestamp() {
        return mission1_finishtimestamp;
    }

    public String getMission2_finish() {
        return mission2_finish;
    }

    public String getMission2_finishtimestamp() {
        return mission2_finishtimestamp;
    }

    public String getMission3_finish() {
        return mission3_finish;
    }

    public String getMission3_finishtimestamp() {
        return mission3_finishtimestamp;
    }

    public String getMission4_finish() {
        return mission4_finish;
    }

    public String getMission4_finishtimestamp() {
        return mission4_finishtimestamp;
    }

    public String getUid() {
        return uid;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public void setLast_charge_timestamp(String last_charge_timestamp) {
        this.last_charge_timestamp = last_charge_timestamp;
    }

    public void setMission1_finish(String mission1_finish) {
        this.mission1_finish = mission1_finish;
    }

    public void setMission1_finishtimestamp(String mission1_finishtimestamp) {
        this.mission1_finishtimestamp = mission1_finishtimestamp;
    }

    public void setMission2_finish(String mission2_finish) {
        this.mission2_finish = mission2_finish;
    }

    public void setMission2_finishtimestamp(String mission2_finishtimestamp) {
        this.mission2_finishtimestamp = mission2_finishtimestamp;
    }

    public void setMission3_finish(String mission3_finish) {
        this.mission3_finish = mission3_finish;
    }

    public void setMission3_finishtimestamp(String mission3_finishtimestamp) {
        this.mission3_finishtimestamp = mission3_finishtimestamp;
    }

    public void setMission4_finish(String mission4_finish) {
        this.mission4_finish = mission4_finish;
    }

    public void setMission4_finishtimestamp(String mission4_finishtimestamp) {
        this.mission4_finishtimestamp = mission4_finishtimestamp;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
