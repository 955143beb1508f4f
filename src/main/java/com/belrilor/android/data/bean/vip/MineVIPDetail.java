/*
 * Holds the details of one membership plan as a Parcelable record with a numeric local key, a
 * separate string id, and mostly string-typed attributes. The full constructor sets every field
 * except audio_unlimited and video_unlimited, which are filled only by their setters or by the
 * Parcel. writeToParcel and the Parcel constructor move all 25 fields in one fixed order.
 * MineVIPBean reads its _id to set the key of its detail link.
 */
package com.belrilor.android.data.bean.vip;

import android.os.Parcel;
import android.os.Parcelable;

public class MineVIPDetail implements Parcelable {

    /**
     * Nullable local key; MineVIPBean.setDetail copies it into its otherId, and it is written with
     * writeValue so a null key survives the Parcel.
     */
    private Long _id;

    private String accountId;
    private String uniqueId;

    /**
     * String id kept apart from the Long _id; the two are never derived from each other here.
     */
    private String id;
    private String uid;
    private String type;
    private String description;
    /**
     * Counts, minutes, fee, timestamps and poster sizes are kept as Strings, so any arithmetic
     * needs a conversion that handles null or non-numeric text.
     */
    private String sms_num;
    private String video_minutes;
    private String audio_minutes;
    private String fee;
    private String status;
    private String create_timestamp;
    private String update_timestamp;
    private String prerogatives;
    /**
     * These three ints default to 0 when never set, and they cross the Parcel with writeInt and
     * readInt.
     */
    private int recruit;
    private int recruit_num;
    private int overload_num;
    private String poster_url;
    private String poster_width;
    private String poster_height;
    private String package_agreement_id;
    private String title;

    /**
     * Not in the full constructor, so objects built with it keep these two null until a setter or
     * the Parcel fills them.
     */
    private String audio_unlimited;
    private String video_unlimited;

    /**
     * Argument order follows the field declarations from _id to title; two adjacent String
     * arguments of the same type can be swapped with no compile error.
     */
    public MineVIPDetail(Long _id, String accountId, String uniqueId, String id, String uid, String type, String description, String sms_num, String video_minutes, String audio_minutes, String fee, String status, String create_timestamp, String update_timestamp, String prerogatives, int recruit, int recruit_num, int overload_num, String poster_url, String poster_width, String poster_height, String package_agreement_id, String title) {
        this._id = _id;
        this.accountId = accountId;
        this.uniqueId = uniqueId;
        this.id = id;
        this.uid = uid;
        this.type = type;
        this.description = description;
        this.sms_num = sms_num;
        this.video_minutes = video_minutes;
        this.audio_minutes = audio_minutes;
        this.fee = fee;
        this.status = status;
        this.create_timestamp = create_timestamp;
        this.update_timestamp = update_timestamp;
        this.prerogatives = prerogatives;
        this.recruit = recruit;
        this.recruit_num = recruit_num;
        this.overload_num = overload_num;
        this.poster_url = poster_url;
        this.poster_width = poster_width;
        this.poster_height = poster_height;
        this.package_agreement_id = package_agreement_id;
        this.title = title;
    }

    public MineVIPDetail() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; any added, removed or reordered
     * field must change both methods the same way, or every later value lands in the wrong field.
     */
    protected MineVIPDetail(Parcel in) {
        // readValue pairs with writeValue, so a null _id comes back as null rather than 0.
        _id = (Long) in.readValue(Long.class.getClassLoader());
        accountId = in.readString();
        uniqueId = in.readString();
        id = in.readString();
        uid = in.readString();
        type = in.readString();
        description = in.readString();
        sms_num = in.readString();
        video_minutes = in.readString();
        audio_minutes = in.readString();
        fee = in.readString();
        status = in.readString();
        create_timestamp = in.readString();
        update_timestamp = in.readString();
        prerogatives = in.readString();
        // These three reads must stay in the same place as the matching writeInt calls; a read
        // slotted between them would shift every later field.
        recruit = in.readInt();
        recruit_num = in.readInt();
        overload_num = in.readInt();
        poster_url = in.readString();
        poster_width = in.readString();
        poster_height = in.readString();
        package_agreement_id = in.readString();
        title = in.readString();
        // The two flags are read last, after title, to match the end of writeToParcel.
        audio_unlimited = in.readString();
        video_unlimited = in.readString();
    }

    /**
     * The Parcelable mechanism finds this static CREATOR by name to rebuild instances and arrays.
     */
    public static final Creator<MineVIPDetail> CREATOR = new Creator<MineVIPDetail>() {
        @Override
        public MineVIPDetail createFromParcel(Parcel in) {
            return new MineVIPDetail(in);
        }

        @Override
        public MineVIPDetail[] newArray(int size) {
            return new MineVIPDetail[size];
        }
    };

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSms_num() {
        return sms_num;
    }

    public void setSms_num(String sms_num) {
        this.sms_num = sms_num;
    }

    public String getVideo_minutes() {
        return video_minutes;
    }

    public void setVideo_minutes(String video_minutes) {
        this.video_minutes = video_minutes;
    }

    public String getAudio_minutes() {
        return audio_minutes;
    }

    public void setAudio_minutes(String audio_minutes) {
        this.audio_minutes = audio_minutes;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreate_timestamp() {
        return create_timestamp;
    }

    public void setCreate_timestamp(String create_timestamp) {
        this.create_timestamp = create_timestamp;
    }

    public String getUpdate_timestamp() {
        return update_timestamp;
    }

    public void setUpdate_timestamp(String update_timestamp) {
        this.update_timestamp = update_timestamp;
    }

    public String getPrerogatives() {
        return prerogatives;
    }

    public void setPrerogatives(String prerogatives) {
        this.prerogatives = prerogatives;
    }

    public int getRecruit() {
        return recruit;
    }

    public void setRecruit(int recruit) {
        this.recruit = recruit;
    }

    public int getRecruit_num() {
        return recruit_num;
    }

    public void setRecruit_num(int recruit_num) {
        this.recruit_num = recruit_num;
    }

    public int getOverload_num() {
        return overload_num;
    }

    public void setOverload_num(int overload_num) {
        this.overload_num = overload_num;
    }

    public String getPoster_url() {
        return poster_url;
    }

    public void setPoster_url(String poster_url) {
        this.poster_url = poster_url;
    }

    public String getPoster_width() {
        return poster_width;
    }

    public void setPoster_width(String poster_width) {
        this.poster_width = poster_width;
    }

    public String getPoster_height() {
        return poster_height;
    }

    public void setPoster_height(String poster_height) {
        this.poster_height = poster_height;
    }

    public String getPackage_agreement_id() {
        return package_agreement_id;
    }

    public void setPackage_agreement_id(String package_agreement_id) {
        this.package_agreement_id = package_agreement_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAudio_unlimited() {
        return audio_unlimited;
    }

    public void setAudio_unlimited(String audio_unlimited) {
        this.audio_unlimited = audio_unlimited;
    }

    public String getVideo_unlimited() {
        return video_unlimited;
    }

    public void setVideo_unlimited(String video_unlimited) {
        this.video_unlimited = video_unlimited;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null Long intact; writeString also accepts null, so no field needs a
        // null check here.
        dest.writeValue(_id);
        dest.writeString(accountId);
        dest.writeString(uniqueId);
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeString(type);
        dest.writeString(description);
        dest.writeString(sms_num);
        dest.writeString(video_minutes);
        dest.writeString(audio_minutes);
        dest.writeString(fee);
        dest.writeString(status);
        dest.writeString(create_timestamp);
        dest.writeString(update_timestamp);
        dest.writeString(prerogatives);
        // Ints are written between prerogatives and poster_url; the Parcel constructor reads them
        // at that same point.
        dest.writeInt(recruit);
        dest.writeInt(recruit_num);
        dest.writeInt(overload_num);
        dest.writeString(poster_url);
        dest.writeString(poster_width);
        dest.writeString(poster_height);
        dest.writeString(package_agreement_id);
        dest.writeString(title);
        // Written last, matching the final two reads of the Parcel constructor.
        dest.writeString(audio_unlimited);
        dest.writeString(video_unlimited);
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getAccountId() {
        return this.accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getUniqueId() {
        return this.uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
