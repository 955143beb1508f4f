/*
 * Bundles a wallet screen's data and makes the whole set Parcelable: the user, the wallet, a
 * battery object, and several strings such as recharge, contact and notice texts. The nested
 * UserInfo, WalletInfo and WalletBattery objects are written with writeParcelable and read back
 * with readParcelable, each using its own class loader, so those types must be Parcelable too.
 */
package com.belrilor.android.data.bean.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrilor.android.data.bean.user.UserInfo;

public class WalletResultInfo implements Parcelable {
    private UserInfo userinfo;
    private WalletInfo wallet;
    private WalletBattery battery;
    private String next_recharge;//下次充值
    private String telegram_url;//电报Url
    private String wechat_qrcode;//微信二维码
    private String battery_expired;//续费期限
    private String invite_switch;//邀请开关
    private String lock_notice;//锁定提示
    private String freeze_notice;//冻结提示

    public String getBattery_expired() {
        return battery_expired;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them: three Parcelables, then
     * seven strings. Adding a field means adding it at the same position in both methods;
     * otherwise a string written for one field is read into another, for example telegram_url's
     * value landing in next_recharge.
     */
    protected WalletResultInfo(Parcel in) {
        // The class loader passed is the one that loaded the named class, which readParcelable
        // needs to find the concrete type that was written; a null object written by
        // writeParcelable comes back as null.
        userinfo = in.readParcelable(UserInfo.class.getClassLoader());
        wallet = in.readParcelable(WalletInfo.class.getClassLoader());
        battery = in.readParcelable(WalletBattery.class.getClassLoader());
        next_recharge = in.readString();
        telegram_url = in.readString();
        wechat_qrcode = in.readString();
        battery_expired = in.readString();
        invite_switch = in.readString();
        lock_notice = in.readString();
        freeze_notice = in.readString();

    }

    public WalletResultInfo() {
    }

    /**
     * The flags are passed on to the nested writeParcelable calls, so the nested objects are
     * written with the same flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(userinfo, flags);
        dest.writeParcelable(wallet,flags);
        dest.writeParcelable(battery,flags);
        dest.writeString(next_recharge);
        dest.writeString(telegram_url);
        dest.writeString(wechat_qrcode);
        dest.writeString(battery_expired);
        dest.writeString(invite_switch);
        dest.writeString(lock_notice);
        dest.writeString(freeze_notice);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WalletResultInfo> CREATOR = new Creator<WalletResultInfo>() {
        @Override
        public WalletResultInfo createFromParcel(Parcel in) {
            return new WalletResultInfo(in);
        }

        @Override
        public WalletResultInfo[] newArray(int size) {
            return new WalletResultInfo[size];
        }
    };

    public WalletBattery getBattery() {
        return battery;
    }

    public String getNext_recharge() {
        return next_recharge;
    }

    public String getTelegram_url() {
        return telegram_url;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public WalletInfo getWallet() {
        return wallet;
    }

    public String getWechat_qrcode() {
        return wechat_qrcode;
    }

    public void setBattery(WalletBattery battery) {
        this.battery = battery;
    }

    public void setBattery_expired(String battery_expired) {
        this.battery_expired = battery_expired;
    }

    public void setNext_recharge(String next_recharge) {
        this.next_recharge = next_recharge;
    }

    public void setTelegram_url(String telegram_url) {
        this.telegram_url = telegram_url;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    public void setWallet(WalletInfo wallet) {
        this.wallet = wallet;
    }

    public void setWechat_qrcode(String wechat_qrcode) {
        this.wechat_qrcode = wechat_qrcode;
    }

    /**
     * invite_switch is a String, not a boolean; it is returned raw, and callers decide how to read
     * it.
     */
    public String getInvite_switch() {
        return invite_switch;
    }

    public void setInvite_switch(String invite_switch) {
        this.invite_switch = invite_switch;
    }

    /**
     * Notice texts are returned as stored and may be null when the reply or the parcel carried
     * none.
     */
    public String getLock_notice() {
        return lock_notice;
    }

    public void setLock_notice(String lock_notice) {
        this.lock_notice = lock_notice;
    }

    public String getFreeze_notice() {
        return freeze_notice;
    }

    public void setFreeze_notice(String freeze_notice) {
        this.freeze_notice = freeze_notice;
    }

}
