/*
 * Bundles a chat id with two lists of ChatTipDetailBean, one under a from name and one under a to
 * name, for Java serialization or Parcel transport. writeToParcel writes the id and then the two
 * lists, and the Parcel constructor reached through CREATOR reads them back in that same order.
 */
package com.belrilor.android.data.bean.normalchat;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrilor.android.data.bean.singlechat.ChatTipDetailBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChatEndTipBean implements Parcelable, Serializable {

    private String chatid;
    private List<ChatTipDetailBean> from_notiLangs;
    private List<ChatTipDetailBean> to_notiLangs;

    /**
     * Leaves the id and both lists null; only the Parcel path creates the lists.
     */
    public ChatEndTipBean() {
    }

    protected ChatEndTipBean(Parcel in) {
        chatid = in.readString();
        // readList fills an existing list rather than returning one, so each list is created
        // first; an instance rebuilt from a Parcel therefore always holds non-null lists.
        from_notiLangs = new ArrayList<>();
        in.readList(from_notiLangs,ChatTipDetailBean.class.getClassLoader());
        to_notiLangs = new ArrayList<>();
        in.readList(to_notiLangs,ChatTipDetailBean.class.getClassLoader());
    }

    public static final Creator<ChatEndTipBean> CREATOR = new Creator<ChatEndTipBean>() {
        @Override
        public ChatEndTipBean createFromParcel(Parcel in) {
            return new ChatEndTipBean(in);
        }

        @Override
        public ChatEndTipBean[] newArray(int size) {
            return new ChatEndTipBean[size];
        }
    };

    public String getChatid() {
        return chatid;
    }

    public void setChatid(String chatid) {
        this.chatid = chatid;
    }

    public List<ChatTipDetailBean> getFrom_notiLangs() {
        return from_notiLangs;
    }

    public void setFrom_notiLangs(List<ChatTipDetailBean> from_notiLangs) {
        this.from_notiLangs = from_notiLangs;
    }

    public List<ChatTipDetailBean> getTo_notiLangs() {
        return to_notiLangs;
    }

    public void setTo_notiLangs(List<ChatTipDetailBean> to_notiLangs) {
        this.to_notiLangs = to_notiLangs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, id then from list then to list, must match the constructor's reads.
        dest.writeString(chatid);
        dest.writeList(from_notiLangs);
        dest.writeList(to_notiLangs);
    }

}
