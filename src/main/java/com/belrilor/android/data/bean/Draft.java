/*
 * Holds eleven String values plus a Long _id, and can be passed between Android components as a
 * Parcelable. writeToParcel writes the Strings in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The twelve-argument constructor
 * fills every field, _id included, while the no-argument constructor leaves all of them null.
 */
package com.belrilor.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Draft implements Parcelable {
    private String account;
    private String vipName;
    private String vipPrice;
    private String vipLimitedNum;
    private String vipType;
    private String vipIntroduce;
    private String msgNum;
    private String audioNum;
    private String videoNum;
    private String haveProtocol;
    private String vipId;
    /**
     * A Long rather than a long, so it can be null; it is neither written nor read by the parcel
     * methods, so a Draft rebuilt from a parcel has a null _id.
     */
    private Long _id;


    /**
     * Reads in exactly the order writeToParcel writes, from account first to vipId last. Parcel
     * strings are positional, so reordering either side shifts every value into the wrong field
     * without any error.
     */
    protected Draft(Parcel in) {
        account = in.readString();
        vipName = in.readString();
        vipPrice = in.readString();
        vipLimitedNum = in.readString();
        vipType = in.readString();
        vipIntroduce = in.readString();
        msgNum = in.readString();
        audioNum = in.readString();
        videoNum = in.readString();
        haveProtocol = in.readString();
        vipId = in.readString();
    }

    public Draft() {
    }

    /**
     * Arguments run _id, account, vipId, then the rest, which differs from the parcel order, where
     * vipId comes last. Callers must follow this argument order, since all but the first are
     * Strings and a swapped pair still compiles.
     */
    public Draft(Long _id, String account, String vipId, String vipName, String vipPrice, String vipLimitedNum, String vipType, String vipIntroduce, String msgNum, String audioNum, String videoNum, String haveProtocol) {
        this._id = _id;
        this.account = account;
        this.vipId = vipId;
        this.vipName = vipName;
        this.vipPrice = vipPrice;
        this.vipLimitedNum = vipLimitedNum;
        this.vipType = vipType;
        this.vipIntroduce = vipIntroduce;
        this.msgNum = msgNum;
        this.audioNum = audioNum;
        this.videoNum = videoNum;
        this.haveProtocol = haveProtocol;
    }

    /**
     * Android looks up this static field by name to rebuild a Draft from a parcel; newArray
     * returns an array of the requested size with every slot null.
     */
    public static final Creator<Draft> CREATOR = new Creator<Draft>() {
        @Override
        public Draft createFromParcel(Parcel in) {
            return new Draft(in);
        }

        @Override
        public Draft[] newArray(int size) {
            return new Draft[size];
        }
    };

    /**
     * Zero because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAccount() {
        return account;
    }

    public String getAudioNum() {
        return audioNum;
    }

    public String getHaveProtocol() {
        return haveProtocol;
    }

    public String getMsgNum() {
        return msgNum;
    }

    public String getVideoNum() {
        return videoNum;
    }

    public String getVipId() {
        return vipId;
    }

    public String getVipIntroduce() {
        return vipIntroduce;
    }

    public String getVipLimitedNum() {
        return vipLimitedNum;
    }

    public String getVipName() {
        return vipName;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public String getVipType() {
        return vipType;
    }

    public Long get_id() {
        return _id;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAudioNum(String audioNum) {
        this.audioNum = audioNum;
    }

    public void setHaveProtocol(String haveProtocol) {
        this.haveProtocol = haveProtocol;
    }

    public void setMsgNum(String msgNum) {
        this.msgNum = msgNum;
    }

    public void setVideoNum(String videoNum) {
        this.videoNum = videoNum;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public void setVipIntroduce(String vipIntroduce) {
        this.vipIntroduce = vipIntroduce;
    }

    public void setVipLimitedNum(String vipLimitedNum) {
        this.vipLimitedNum = vipLimitedNum;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    /**
     * flags is not used since only strings are written; a null field is written as a null string
     * and comes back null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(account);
        dest.writeString(vipName);
        dest.writeString(vipPrice);
        dest.writeString(vipLimitedNum);
        dest.writeString(vipType);
        dest.writeString(vipIntroduce);
        dest.writeString(msgNum);
        dest.writeString(audioNum);
        dest.writeString(videoNum);
        dest.writeString(haveProtocol);
        dest.writeString(vipId);
    }
}
