/*
 * Bundles the inputs for sending a gift pack: a purchase_id, a type, counts for sms_num,
 * video_minutes, audio_minutes and giftnum, and a text content. All counts are plain ints with no
 * range checks, so negative or zero values pass through unchanged.
 */
package com.belrilor.android.data.bean.memberplan;

public class SendGiftPackRequestBean {

    private int purchase_id;
    private int type;
    /**
     * These quantities are ints here, while SnapShot and Subscription keep similar minutes as
     * Strings, so values may need converting between them.
     */
    private int sms_num;
    private int video_minutes;
    private String content;
    private int audio_minutes;
    private int giftnum;

    public int getAudio_minutes() {
        return audio_minutes;
    }

    public String getContent() {
        return content;
    }

    public int getGiftnum() {
        return giftnum;
    }

    public int getPurchase_id() {
        return purchase_id;
    }

    public int getSms_num() {
        return sms_num;
    }

    public int getType() {
        return type;
    }

    public int getVideo_minutes() {
        return video_minutes;
    }

    public void setAudio_minutes(int audio_minutes) {
        this.audio_minutes = audio_minutes;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGiftnum(int giftnum) {
        this.giftnum = giftnum;
    }

    public void setPurchase_id(int purchase_id) {
        this.purchase_id = purchase_id;
    }

    public void setSms_num(int sms_num) {
        this.sms_num = sms_num;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideo_minutes(int video_minutes) {
        this.video_minutes = video_minutes;
    }
}
