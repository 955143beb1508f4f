/*
 * Holds one member plan's record as seventeen string fields and lets it cross Android component
 * boundaries as a Parcelable. writeToParcel writes the fields in a fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence, so the two must
 * always be edited together. Every value, including counts, minutes, fee and timestamps, is kept
 * as text, and nothing here parses or checks it.
 */
package com.belrilor.android.data.bean.memberplan;

import android.os.Parcel;
import android.os.Parcelable;

public class Detail implements Parcelable{
    /**
     * Android calls createFromParcel to rebuild a Detail from bytes that writeToParcel wrote. It
     * calls newArray to allocate a typed array when a Parcel holds several of them, and the slots
     * of that array start out null.
     */
    public static final Parcelable.Creator<Detail> CREATOR = new Parcelable.Creator<Detail>() {
        @Override
        public Detail createFromParcel(Parcel source) {
            return new Detail(source);
        }

        @Override
        public Detail[] newArray(int size) {
            return new Detail[size];
        }
    };
    /**
     * The order of these declarations does not drive parceling; only the explicit sequences in the
     * Parcel constructor and in writeToParcel do.
     */
    private String id;
    private String uid;
    private String title;
    private String type;
    private String description;
    /**
     * Like every field here these are plain strings, so any caller doing arithmetic on them must
     * parse them itself and handle null or malformed text.
     */
    private String sms_num;
    private String video_minutes;
    private String audio_minutes;
    private String fee;
    private String status;
    private String create_timestamp;
    private String update_timestamp;
    private String prerogatives;
    private String recruit;
    private String recruit_num;
    private String overload_num;
    private String package_agreement_id;
    /**
     * The no-arg constructor leaves every field null; it is how a Detail is built outside
     * parceling and then filled through the setters.
     */
    public Detail() {
    }

    /**
     * Reads the seventeen strings in exactly the order writeToParcel wrote them. Parcel stores
     * values by position with no keys, so swapping two reads silently puts, for example, the fee
     * into status. Adding a field means adding a read here and a write there at the same position.
     * A null that was written comes back as null.
     */
    protected Detail(Parcel in) {
        this.id = in.readString();
        this.uid = in.readString();
        this.title = in.readString();
        this.type = in.readString();
        this.description = in.readString();
        this.sms_num = in.readString();
        this.video_minutes = in.readString();
        this.audio_minutes = in.readString();
        this.fee = in.readString();
        this.status = in.readString();
        this.create_timestamp = in.readString();
        this.update_timestamp = in.readString();
        this.prerogatives = in.readString();
        this.recruit = in.readString();
        this.recruit_num = in.readString();
        this.overload_num = in.readString();
        this.package_agreement_id = in.readString();
    }

    public String getAudio_minutes() {
        return audio_minutes;
    }

    public void setAudio_minutes(String audio_minutes) {
        this.audio_minutes = audio_minutes;
    }

    public String getCreate_timestamp() {
        return create_timestamp;
    }

    public void setCreate_timestamp(String create_timestamp) {
        this.create_timestamp = create_timestamp;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOverload_num() {
        return overload_num;
    }

    public void setOverload_num(String overload_num) {
        this.overload_num = overload_num;
    }

    public String getPackage_agreement_id() {
        return package_agreement_id;
    }

    public void setPackage_agreement_id(String package_agreement_id) {
        this.package_agreement_id = package_agreement_id;
    }

    public String getPrerogatives() {
        return prerogatives;
    }

    public void setPrerogatives(String prerogatives) {
        this.prerogatives = prerogatives;
    }

    public String getRecruit() {
        return recruit;
    }

    public void setRecruit(String recruit) {
        this.recruit = recruit;
    }

    public String getRecruit_num() {
        return recruit_num;
    }

    public void setRecruit_num(String recruit_num) {
        this.recruit_num = recruit_num;
    }

    public String getSms_num() {
        return sms_num;
    }

    public void setSms_num(String sms_num) {
        this.sms_num = sms_num;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getVideo_minutes() {
        return video_minutes;
    }

    public void setVideo_minutes(String video_minutes) {
        this.video_minutes = video_minutes;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field as a string, null included, in the order the Parcel constructor reads
     * them; flags goes unused because nothing nested is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeString(this.description);
        dest.writeString(this.sms_num);
        dest.writeString(this.video_minutes);
        dest.writeString(this.audio_minutes);
        dest.writeString(this.fee);
        dest.writeString(this.status);
        dest.writeString(this.create_timestamp);
        dest.writeString(this.update_timestamp);
        dest.writeString(this.prerogatives);
        dest.writeString(this.recruit);
        dest.writeString(this.recruit_num);
        dest.writeString(this.overload_num);
        dest.writeString(this.package_agreement_id);
    }
}
