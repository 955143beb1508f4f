/*
 * Holds the result of starting an audio/video call and implements Parcelable so it can be passed
 * between Android components. writeToParcel writes the eight fields in a fixed order and the
 * protected constructor reads them back in that same order; CREATOR calls that constructor to
 * rebuild an instance from a Parcel.
 */
package com.belrilor.android.data.bean.avchat;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrilor.android.data.bean.singlechat.chatbill.Wallet;

public class AVChatCallResultInfo implements Parcelable {

    private int oom;
    private String callid;
    private int contact_status;
    private String project_env;
    private String replies_displayname;
    private Wallet wallet;
    private String pay_notice_string;
    private String popup_notice_string;

    /**
     * Reads must follow the exact order and types used in writeToParcel; a new field has to be
     * added at the same position in both methods, or every value after it is read from the wrong
     * place.
     */
    protected AVChatCallResultInfo(Parcel in) {
        oom = in.readInt();
        callid = in.readString();
        contact_status = in.readInt();
        project_env = in.readString();
        replies_displayname = in.readString();
        // Wallet's class loader is passed so the nested Parcelable can be found; a null wallet
        // written by writeParcelable is read back as null.
        wallet = in.readParcelable(Wallet.class.getClassLoader());
        pay_notice_string = in.readString();
        popup_notice_string = in.readString();
    }

    /**
     * Android looks up a public static final field named CREATOR to rebuild instances, so this
     * field must keep its name and modifiers.
     */
    public static final Creator<AVChatCallResultInfo> CREATOR = new Creator<AVChatCallResultInfo>() {
        @Override
        public AVChatCallResultInfo createFromParcel(Parcel in) {
            return new AVChatCallResultInfo(in);
        }

        @Override
        public AVChatCallResultInfo[] newArray(int size) {
            // The new array holds only nulls; the caller fills it.
            return new AVChatCallResultInfo[size];
        }
    };

    public String getCallid() {
        return callid;
    }

    public int getContact_status() {
        return contact_status;
    }

    public int getOom() {
        return oom;
    }

    public String getPay_notice_string() {
        return pay_notice_string;
    }

    public String getPopup_notice_string() {
        return popup_notice_string;
    }

    public String getProject_env() {
        return project_env;
    }

    public String getReplies_displayname() {
        return replies_displayname;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public void setCallid(String callid) {
        this.callid = callid;
    }

    public void setContact_status(int contact_status) {
        this.contact_status = contact_status;
    }

    public void setOom(int oom) {
        this.oom = oom;
    }

    public void setPay_notice_string(String pay_notice_string) {
        this.pay_notice_string = pay_notice_string;
    }

    public void setPopup_notice_string(String popup_notice_string) {
        this.popup_notice_string = popup_notice_string;
    }

    public void setProject_env(String project_env) {
        this.project_env = project_env;
    }

    public void setReplies_displayname(String replies_displayname) {
        this.replies_displayname = replies_displayname;
    }

    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the written data holds no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(oom);
        dest.writeString(callid);
        dest.writeInt(contact_status);
        dest.writeString(project_env);
        dest.writeString(replies_displayname);
        // The same flags given to this method are passed on to the nested Wallet.
        dest.writeParcelable(wallet, flags);
        dest.writeString(pay_notice_string);
        dest.writeString(popup_notice_string);
    }
}
