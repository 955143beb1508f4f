/*
 * Holds the cost, quota, notice and disable values for a chat and carries them between Android
 * components as a Parcelable. Writing goes through writeToParcel, and reading goes through
 * CREATOR, which calls the Parcel constructor. That constructor must read fields in exactly the
 * order writeToParcel writes them, and that order differs from the order in which the fields are
 * declared. The getters and setters only store and return values; nothing here checks ranges or
 * parses the string fields.
 */
package com.belrilor.android.data.bean.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatStaticsCost implements Parcelable {
    /**
     * The prices, minimums and switches are kept as strings, and this class never converts them to
     * numbers.
     */
    private String send;
    private String receive;
    private String minimal_audiochat;
    private String minimal_videochat;
    private String audiochat_switch;
    private String videochat_switch;
    private int sms_num;
    private int audio_num;
    private int video_num;
    private int receive_sms_num;

    private String sms_notice_string;
    /**
     * An int, unlike the other notice fields, which are strings; the class gives the number no
     * meaning of its own.
     */
    private int sms_notice_icon;
    private String audio_notice_string;
    private String video_notice_string;


    //1:私聊消息发送是否可收费，默认为1，后台可控制，2：开启后，未充钱的提醒充钱。。，3：contact_status=4  意味着IM联系状态显示为某个按钮
    private int im_toll_notice;
    /**
     * Declared after im_toll_notice but written and read before it; the Parcel order, not the
     * declaration order, is the one that matters.
     */
    private String dail_notice_string_line2;
    //1:禁用，  0未禁用
    private int audio_call_disable;
    /**
     * The comment above names the values only for audio_call_disable; this field is an int
     * defaulting to 0 like the others.
     */
    private int video_call_disable;

    /**
     * With this constructor every string field starts as null and every int as 0 until setters
     * run.
     */
    public ChatStaticsCost(){}


    /**
     * The reads follow writeToParcel step by step: six strings, four ints, then string, int,
     * string, string, string, int, int, int. If one side is reordered alone, each later read takes
     * another field's slot. For example, moving im_toll_notice earlier in writeToParcel only would
     * put dail_notice_string_line2 and the disable flags one slot off.
     */
    protected ChatStaticsCost(Parcel in) {
        send = in.readString();
        receive = in.readString();
        minimal_audiochat = in.readString();
        minimal_videochat = in.readString();
        audiochat_switch = in.readString();
        videochat_switch = in.readString();
        sms_num = in.readInt();
        audio_num = in.readInt();
        video_num = in.readInt();
        receive_sms_num = in.readInt();
        sms_notice_string = in.readString();
        sms_notice_icon = in.readInt();
        audio_notice_string = in.readString();
        video_notice_string = in.readString();
        dail_notice_string_line2 = in.readString();
        audio_call_disable = in.readInt();
        video_call_disable = in.readInt();
        // im_toll_notice is read last because writeToParcel writes it last.
        im_toll_notice = in.readInt();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances, so it must
     * keep this name and modifiers.
     */
    public static final Creator<ChatStaticsCost> CREATOR = new Creator<ChatStaticsCost>() {
        @Override
        public ChatStaticsCost createFromParcel(Parcel in) {
            return new ChatStaticsCost(in);
        }

        @Override
        public ChatStaticsCost[] newArray(int size) {
            // The returned array holds only nulls; callers fill its slots.
            return new ChatStaticsCost[size];
        }
    };

    public int getAudio_call_disable() {
        return audio_call_disable;
    }

    public String getAudio_notice_string() {
        return audio_notice_string;
    }

    public int getAudio_num() {
        return audio_num;
    }

    public String getAudiochat_switch() {
        return audiochat_switch;
    }

    public String getDail_notice_string_line2() {
        return dail_notice_string_line2;
    }

    public int getIm_toll_notice() {
        return im_toll_notice;
    }

    public String getMinimal_audiochat() {
        return minimal_audiochat;
    }

    public String getMinimal_videochat() {
        return minimal_videochat;
    }

    public String getReceive() {
        return receive;
    }

    public int getReceive_sms_num() {
        return receive_sms_num;
    }

    public String getSend() {
        return send;
    }

    public int getSms_notice_icon() {
        return sms_notice_icon;
    }

    public String getSms_notice_string() {
        return sms_notice_string;
    }

    public int getSms_num() {
        return sms_num;
    }

    public int getVideo_call_disable() {
        return video_call_disable;
    }

    public String getVideo_notice_string() {
        return video_notice_string;
    }

    public int getVideo_num() {
        return video_num;
    }

    public String getVideochat_switch() {
        return videochat_switch;
    }

    public void setAudio_call_disable(int audio_call_disable) {
        this.audio_call_disable = audio_call_disable;
    }

    public void setAudio_notice_string(String audio_notice_string) {
        this.audio_notice_string = audio_notice_string;
    }

    public void setAudio_num(int audio_num) {
        this.audio_num = audio_num;
    }

    public void setAudiochat_switch(String audiochat_switch) {
        this.audiochat_switch = audiochat_switch;
    }

    public void setDail_notice_string_line2(String dail_notice_string_line2) {
        this.dail_notice_string_line2 = dail_notice_string_line2;
    }

    public void setIm_toll_notice(int im_toll_notice) {
        this.im_toll_notice = im_toll_notice;
    }

    public void setMinimal_audiochat(String minimal_audiochat) {
        this.minimal_audiochat = minimal_audiochat;
    }

    public void setMinimal_videochat(String minimal_videochat) {
        this.minimal_videochat = minimal_videochat;
    }

    public void setReceive(String receive) {
        this.receive = receive;
    }

    public void setReceive_sms_num(int receive_sms_num) {
        this.receive_sms_num = receive_sms_num;
    }

    public void setSend(String send) {
        this.send = send;
    }

    public void setSms_notice_icon(int sms_notice_icon) {
        this.sms_notice_icon = sms_notice_icon;
    }

    public void setSms_notice_string(String sms_notice_string) {
        this.sms_notice_string = sms_notice_string;
    }

    public void setSms_num(int sms_num) {
        this.sms_num = sms_num;
    }

    public void setVideo_call_disable(int video_call_disable) {
        this.video_call_disable = video_call_disable;
    }

    public void setVideo_notice_string(String video_notice_string) {
        this.video_notice_string = video_notice_string;
    }

    public void setVideo_num(int video_num) {
        this.video_num = video_num;
    }

    public void setVideochat_switch(String videochat_switch) {
        this.videochat_switch = videochat_switch;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, and readString then gives null back, so unset strings
        // survive the round trip.
        dest.writeString(send);
        dest.writeString(receive);
        dest.writeString(minimal_audiochat);
        dest.writeString(minimal_videochat);
        dest.writeString(audiochat_switch);
        dest.writeString(videochat_switch);
        dest.writeInt(sms_num);
        dest.writeInt(audio_num);
        dest.writeInt(video_num);
        dest.writeInt(receive_sms_num);
        dest.writeString(sms_notice_string);
        dest.writeInt(sms_notice_icon);
        dest.writeString(audio_notice_string);
        dest.writeString(video_notice_string);
        dest.writeString(dail_notice_string_line2);
        dest.writeInt(audio_call_disable);
        dest.writeInt(video_call_disable);
        // Written last to match the last read in the Parcel constructor.
        dest.writeInt(im_toll_notice);
    }
}
