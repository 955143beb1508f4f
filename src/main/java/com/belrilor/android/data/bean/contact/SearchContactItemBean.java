/*
 * Holds one row of a contact search result: who it is about (id, username, nickname, avatar), its
 * text (title, description lines, content, "more" tip), its type codes, an optional chat record
 * summary and whether a divider is shown. Apart from the setters, the only logic is the Parcelable
 * round trip. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, because a Parcel carries no field names.
 */
package com.belrilor.android.data.bean.contact;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class SearchContactItemBean implements Parcelable,Serializable{

    /**
     * Not part of the round trip's first field: the parcel starts with data_type, and searchType
     * is written seventh.
     */
    private  int searchType;

    private String des_title;
    private int template_type;
    private int data_type;
    private String id;
    private String username;
    private String nickname;
    private String avatar;
    private String content;
    private MoreChatRecordInfoBean moreChatRecordInfoBean;
    private int displayType;
    private String moreTip;
    private List<String> description;
    /**
     * Parcel has no boolean writer, so this is carried as one byte: 1 for true, 0 for false.
     */
    private boolean isDividerVisible;

    public SearchContactItemBean() {
    }

    /**
     * Reads each value in exactly the order writeToParcel wrote it. Adding, removing or reordering
     * a field on one side only shifts every later read onto the wrong bytes.
     */
    protected SearchContactItemBean(Parcel in) {
        data_type = in.readInt();
        id = in.readString();
        username = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        des_title = in.readString();
        // If writeStringList wrote a null list, this returns null, so getDescription can give null
        // after unparcelling.
        description = in.createStringArrayList();
        searchType = in.readInt();
        displayType = in.readInt();
        moreTip = in.readString();
        content = in.readString();
        template_type = in.readInt();
        // The class loader is passed so the nested bean's own CREATOR can be found. A null written
        // by writeParcelable comes back as null.
        moreChatRecordInfoBean = in.readParcelable(MoreChatRecordInfoBean.class.getClassLoader());
        // Any nonzero byte counts as true, matching the 1/0 written by writeToParcel.
        isDividerVisible = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to size arrays of them, for example
     * when a list of rows goes through an Intent or Bundle.
     */
    public static final Creator<SearchContactItemBean> CREATOR = new Creator<SearchContactItemBean>() {
        @Override
        public SearchContactItemBean createFromParcel(Parcel in) {
            return new SearchContactItemBean(in);
        }

        @Override
        public SearchContactItemBean[] newArray(int size) {
            return new SearchContactItemBean[size];
        }
    };

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public int getData_type() {
        return data_type;
    }

    public String getDes_title() {
        return des_title;
    }

    public List<String> getDescription() {
        return description;
    }

    public int getDisplayType() {
        return displayType;
    }

    public String getId() {
        return id;
    }

    public boolean getIsDividerVisible() {
        return isDividerVisible;
    }

    public MoreChatRecordInfoBean getMoreChatRecordInfoBean() {
        return moreChatRecordInfoBean;
    }

    public String getMoreTip() {
        return moreTip;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSearchType() {
        return searchType;
    }

    public int getTemplate_type() {
        return template_type;
    }

    public String getUsername() {
        return username;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setData_type(int data_type) {
        this.data_type = data_type;
    }

    public void setDes_title(String des_title) {
        this.des_title = des_title;
    }

    public void setDescription(List<String> description) {
        this.description = description;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDividerVisible(boolean dividerVisible) {
        isDividerVisible = dividerVisible;
    }

    public void setMoreChatRecordInfoBean(MoreChatRecordInfoBean moreChatRecordInfoBean) {
        this.moreChatRecordInfoBean = moreChatRecordInfoBean;
    }

    public void setMoreTip(String moreTip) {
        this.moreTip = moreTip;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setTemplate_type(int template_type) {
        this.template_type = template_type;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(data_type);
        dest.writeString(id);
        dest.writeString(username);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(des_title);
        dest.writeStringList(description);
        dest.writeInt(searchType);
        dest.writeInt(displayType);
        dest.writeString(moreTip);
        dest.writeString(content);
        dest.writeInt(template_type);
        // flags is passed on unchanged, so the nested bean sees the same write flags as this row.
        dest.writeParcelable(moreChatRecordInfoBean, flags);
        dest.writeByte((byte) (isDividerVisible ? 1 : 0));
    }
}
