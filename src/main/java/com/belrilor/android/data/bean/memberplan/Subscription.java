/*
 * Holds one subscription record: identifiers, purchase and expiry timestamps, a status, paired
 * sms, video and audio counts (sms_num with sms_sum_num, and so on), a type, purchase_id and
 * itemType, all as Strings, plus int member_id and folder. It implements Parcelable by writing
 * sixteen Strings and then two ints in writeToParcel, and by reading them back in that order in
 * the protected constructor that CREATOR calls. Every field is also reachable through a get/set
 * pair with no parsing or validation.
 */
package com.belrilor.android.data.bean.memberplan;

import android.os.Parcel;
import android.os.Parcelable;

public class Subscription implements Parcelable {

    private String id;
    private String uid;
    private String wyid;
    /**
     * Timestamps are kept as text, so comparing or formatting them requires parsing by the caller,
     * who must also handle null when they are unset.
     */
    private String purchase_timestamp;
    private String expired_timestamp;
    private String status;
    private String sms_num;
    private String video_minutes;
    private String audio_minutes;
    private String member_lastid;
    /**
     * Nothing in this class relates each sum field to its plain counterpart; they are set
     * separately and can disagree.
     */
    private String sms_sum_num;
    private String video_sum_minutes;
    private String audio_sum_minutes;
    private String type;
    private String purchase_id;
    /**
     * itemType is the only camelCase String field; like the others, it may be null and is
     * parcelled as such.
     */
    private String itemType;
    /**
     * member_id and folder are the only int fields and are written last to the Parcel, after all
     * sixteen Strings.
     */
    private int member_id;
    private int folder;

    public Subscription() {
    }

    /**
     * These reads must match writeToParcel in order and type. With eighteen values, moving one
     * line shifts every later value into the wrong field; for example, reading folder before
     * member_id would swap those two ints without any error.
     */
    protected Subscription(Parcel in) {
        id = in.readString();
        uid = in.readString();
        wyid = in.readString();
        purchase_timestamp = in.readString();
        expired_timestamp = in.readString();
        status = in.readString();
        sms_num = in.readString();
        video_minutes = in.readString();
        audio_minutes = in.readString();
        member_lastid = in.readString();
        sms_sum_num = in.readString();
        video_sum_minutes = in.readString();
        audio_sum_minutes = in.readString();
        type = in.readString();
        purchase_id = in.readString();
        itemType = in.readString();
        // Both ints come after the Strings; if a String read above were dropped, these readInt
        // calls would read from the wrong position.
        member_id = in.readInt();
        folder = in.readInt();
    }

    /**
     * Android looks up this public static final field by name when unparcelling a Subscription,
     * including when SubscriptionListBean calls readParcelable.
     */
    public static final Creator<Subscription> CREATOR = new Creator<Subscription>() {
        @Override
        public Subscription createFromParcel(Parcel in) {
            return new Subscription(in);
        }

        @Override
        public Subscription[] newArray(int size) {
            return new Subscription[size];
        }
    };

    public String getAudio_minutes() {
        return audio_minutes;
    }

    public String getAudio_sum_minutes() {
        return audio_sum_minutes;
    }

    public String getExpired_timestamp() {
        return expired_timestamp;
    }

    public int getFolder() {
        return folder;
    }

    public String getId() {
        return id;
    }

    public String getItemType() {
        return itemType;
    }

    public int getMember_id() {
        return member_id;
    }

    public String getMember_lastid() {
        return member_lastid;
    }

    public String getPurchase_id() {
        return purchase_id;
    }

    public String getPurchase_timestamp() {
        return purchase_timestamp;
    }

    public String getSms_num() {
        return sms_num;
    }

    public String getSms_sum_num() {
        return sms_sum_num;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getVideo_minutes() {
        return video_minutes;
    }

    public String getVideo_sum_minutes() {
        return video_sum_minutes;
    }

    public String getWyid() {
        return wyid;
    }

    public void setAudio_minutes(String audio_minutes) {
        this.audio_minutes = audio_minutes;
    }

    public void setAudio_sum_minutes(String audio_sum_minutes) {
        this.audio_sum_minutes = audio_sum_minutes;
    }

    public void setExpired_timestamp(String expired_timestamp) {
        this.expired_timestamp = expired_timestamp;
    }

    public void setFolder(int folder) {
        this.folder = folder;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public void setMember_lastid(String member_lastid) {
        this.member_lastid = member_lastid;
    }

    public void setPurchase_id(String purchase_id) {
        this.purchase_id = purchase_id;
    }

    public void setPurchase_timestamp(String purchase_timestamp) {
        this.purchase_timestamp = purchase_timestamp;
    }

    public void setSms_num(String sms_num) {
        this.sms_num = sms_num;
    }

    public void setSms_sum_num(String sms_sum_num) {
        this.sms_sum_num = sms_sum_num;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVideo_minutes(String video_minutes) {
        this.video_minutes = video_minutes;
    }

    public void setVideo_sum_minutes(String video_sum_minutes) {
        this.video_sum_minutes = video_sum_minutes;
    }

    public void setWyid(String wyid) {
        this.wyid = wyid;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the Parcel layout, so any change must be made the same way in the
        // Parcel constructor.
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeString(wyid);
        dest.writeString(purchase_timestamp);
        dest.writeString(expired_timestamp);
        dest.writeString(status);
        dest.writeString(sms_num);
        dest.writeString(video_minutes);
        dest.writeString(audio_minutes);
        dest.writeString(member_lastid);
        dest.writeString(sms_sum_num);
        dest.writeString(video_sum_minutes);
        dest.writeString(audio_sum_minutes);
        dest.writeString(type);
        dest.writeString(purchase_id);
        dest.writeString(itemType);
        dest.writeInt(member_id);
        dest.writeInt(folder);
    }
}
