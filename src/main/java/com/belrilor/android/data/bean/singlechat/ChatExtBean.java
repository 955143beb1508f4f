/*
 * Bundles fifteen fields: signing strings, a ChatOptionBean option, a ChatStaticsCost cost, an
 * integer contact status, ids, a timestamp, several key strings and a red envelope string. It is
 * moved only through an Android Parcel. writeToParcel writes signkey, then the two nested objects,
 * then contact_status and then eleven strings, and the Parcel constructor reached through CREATOR
 * reads them back in exactly that order.
 */
package com.belrilor.android.data.bean.singlechat;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrilor.android.data.bean.chat.ChatStaticsCost;

public class ChatExtBean implements Parcelable {

    private String signkey;
    /**
     * Nested objects are written with writeParcelable, so a null here comes back as null after a
     * round trip.
     */
    private ChatOptionBean option;
    private ChatStaticsCost cost;
    private int contact_status;
    private String project_env;
    private String status;
    private String msgid;
    private String chatid;
    private String sign;
    private String timestamp;
    private String addkey;
    /**
     * These three fields start with a capital letter, unlike the rest; their getters and setters
     * keep the capitalised names, while the setter parameters are lower-case.
     */
    private String UidKey;
    private String NameKey;
    private String IconKey;


    /**
     * Held as a plain string; nothing here parses any structure from it.
     */
    private String redenvelope;

    public ChatExtBean() {
    }

    /**
     * The read order must match writeToParcel exactly; with eleven consecutive string fields,
     * adding a field on one side only would shift every later string into the wrong field without
     * any error.
     */
    protected ChatExtBean(Parcel in) {
        signkey = in.readString();
        // Each nested object is read with its own class's loader so that its creator can be found.
        option = in.readParcelable(ChatOptionBean.class.getClassLoader());
        cost = in.readParcelable(ChatStaticsCost.class.getClassLoader());
        // contact_status is the only primitive and sits as one int between the nested objects and
        // the strings; moving it on one side only would misalign everything after it.
        contact_status = in.readInt();
        project_env = in.readString();
        status = in.readString();
        msgid = in.readString();
        chatid = in.readString();
        sign = in.readString();
        timestamp = in.readString();
        addkey = in.readString();
        UidKey = in.readString();
        NameKey = in.readString();
        IconKey = in.readString();
        redenvelope = in.readString();
    }

    public static final Creator<ChatExtBean> CREATOR = new Creator<ChatExtBean>() {
        @Override
        public ChatExtBean createFromParcel(Parcel in) {
            return new ChatExtBean(in);
        }

        @Override
        public ChatExtBean[] newArray(int size) {
            return new ChatExtBean[size];
        }
    };

    public ChatOptionBean getOption() {
        return option;
    }

    public ChatStaticsCost getCost() {
        return cost;
    }

    public int getContact_status() {
        return contact_status;
    }

    public String getProject_env() {
        return project_env;
    }

    public String getStatus() {
        return status;
    }

    public String getMsgid() {
        return msgid;
    }

    public String getChatid() {
        return chatid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getAddkey() {
        return addkey;
    }

    public String getUidKey() {
        return UidKey;
    }

    public String getNameKey() {
        return NameKey;
    }

    public String getIconKey() {
        return IconKey;
    }

    public String getRedenvelope() {
        return redenvelope;
    }

    public void setOption(ChatOptionBean option) {
        this.option = option;
    }

    public void setCost(ChatStaticsCost cost) {
        this.cost = cost;
    }

    public void setContact_status(int contact_status) {
        this.contact_status = contact_status;
    }

    public void setProject_env(String project_env) {
        this.project_env = project_env;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setChatid(String chatid) {
        this.chatid = chatid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setAddkey(String addkey) {
        this.addkey = addkey;
    }

    public void setUidKey(String uidKey) {
        this.UidKey = uidKey;
    }

    public void setNameKey(String nameKey) {
        this.NameKey = nameKey;
    }

    public void setIconKey(String iconKey) {
        this.IconKey = iconKey;
    }

    public String getSignkey() {
        return signkey;
    }

    public void setSignkey(String signkey) {
        this.signkey = signkey;
    }

    public void setRedenvelope(String redenvelope) {
        this.redenvelope = redenvelope;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(signkey);
        // The flags given to this call are handed on unchanged to each nested object.
        dest.writeParcelable(option, flags);
        dest.writeParcelable(cost, flags);
        dest.writeInt(contact_status);
        dest.writeString(project_env);
        dest.writeString(status);
        dest.writeString(msgid);
        dest.writeString(chatid);
        dest.writeString(sign);
        dest.writeString(timestamp);
        dest.writeString(addkey);
        dest.writeString(UidKey);
        dest.writeString(NameKey);
        dest.writeString(IconKey);
        dest.writeString(redenvelope);
    }
}
