/*
 * Stores an sms_num count and audio and video minutes as text, and can travel between Android
 * components as a Parcelable whose write and read sequence is int, String, String.
 */
package com.belrilor.android.data.bean.memberplan;

import android.os.Parcel;
import android.os.Parcelable;

public class SnapShot implements Parcelable {

    private int sms_num;
    private String audio_minutes;
    private String video_minutes;

    public SnapShot() {
    }

    /**
     * These reads must mirror writeToParcel exactly, one int and then two Strings; swapping the
     * audio and video reads would silently exchange their values.
     */
    protected SnapShot(Parcel in) {
        sms_num = in.readInt();
        audio_minutes = in.readString();
        video_minutes = in.readString();
    }

    /**
     * Android finds this field by its name to rebuild a SnapShot from a Parcel.
     */
    public static final Creator<SnapShot> CREATOR = new Creator<SnapShot>() {
        @Override
        public SnapShot createFromParcel(Parcel in) {
            return new SnapShot(in);
        }

        @Override
        public SnapShot[] newArray(int size) {
            return new SnapShot[size];
        }
    };

    public String getAudio_minutes() {
        return audio_minutes;
    }

    public int getSms_num() {
        return sms_num;
    }

    public String getVideo_minutes() {
        return video_minutes;
    }

    public void setAudio_minutes(String audio_minutes) {
        this.audio_minutes = audio_minutes;
    }

    public void setSms_num(int sms_num) {
        this.sms_num = sms_num;
    }

    public void setVideo_minutes(String video_minutes) {
        this.video_minutes = video_minutes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null String is written and read back as null, so unset minutes survive the round trip.
        dest.writeInt(sms_num);
        dest.writeString(audio_minutes);
        dest.writeString(video_minutes);
    }
}
