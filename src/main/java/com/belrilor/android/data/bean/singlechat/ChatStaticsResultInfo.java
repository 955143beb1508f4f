/*
 * Holds many string links, several nested beans and three lists, and can cross processes as a
 * Parcelable or be stored through Java serialization. The Parcel constructor and writeToParcel
 * form one contract: each field is read back in the order it was written, so the two methods must
 * change together. The nested beans rely on their own parcel support, except redenvelopes, which
 * goes through Java serialization inside the parcel. The rest are plain accessors, and toString
 * prints only a subset of the links.
 */
package com.belrilor.android.data.bean.singlechat;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrilor.android.data.bean.WebViewTitleUrlBean;
import com.belrilor.android.data.bean.WebViewUrlBean;
import com.belrilor.android.data.bean.iveryone.WXSharedBean;
import com.belrilor.android.data.bean.normalchat.ChatComplaintBean;
import com.belrilor.android.im.session.sticker.StickerInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChatStaticsResultInfo implements Parcelable, Serializable {
    private String candy_url;
    private String token_url;

    private String help_url;
    private String openplatform_url;

    private String contact_it00001;
    private String contact_it00002;
    private String contact_it00003;
    private String contact_it00004;
    private String contact_it00005;

    private String what_url;
    private String unlockvry_url;
    private String freeze_bill;
    private String invite_url;
    private WXSharedBean invite_wxshare;
    private WXSharedBean invite_wxshare_circleoffriends;

    /**
     * Package-private, unlike the other fields, so classes in this package can reach it without
     * the accessors. It is parcelled with writeList, so each element goes through Parcel's generic
     * value writer.
     */
    List<ChatComplaintBean> complaints_types;
    /**
     * Parcelled through Java serialization rather than as a Parcelable, so RedEnvelopes must be
     * Serializable and is cast back on read.
     */
    private RedEnvelopes redenvelopes;
    /**
     * Parcelled as a typed list through StickerInfo.CREATOR; a null list stays null after the
     * round trip.
     */
    private List<StickerInfo> user_phizs;

    private String email;
    private String official_weixin;
    private String about_app_url;
    private String recruit_help_url;
    private String consult_agreement_baseurl;
    private String package_agreement_baseurl;
    private String consult_agreement_manageurl;
    private String package_agreement_manageurl;

    private WebViewUrlBean examples;
    private WebViewTitleUrlBean title_help_url;
    private String candy_box_url;

    /**
     * Mirrors writeToParcel field for field; a read of the wrong type misaligns every field after
     * it.
     */
    protected ChatStaticsResultInfo(Parcel in) {
        candy_url = in.readString();
        token_url = in.readString();
        help_url = in.readString();
        openplatform_url = in.readString();
        contact_it00001 = in.readString();
        contact_it00002 = in.readString();
        contact_it00003 = in.readString();
        contact_it00004 = in.readString();
        contact_it00005 = in.readString();
        what_url = in.readString();
        unlockvry_url = in.readString();
        freeze_bill = in.readString();
        invite_url = in.readString();
        // The class loaders let Parcel find each nested bean's CREATOR when the data is read back.
        invite_wxshare = in.readParcelable(WXSharedBean.class.getClassLoader());
        invite_wxshare_circleoffriends = in.readParcelable(WXSharedBean.class.getClassLoader());
        // A fresh list is filled because readList appends into an existing list, so a list written
        // as null comes back empty, not null.
        complaints_types = new ArrayList<>();
        in.readList(complaints_types, ChatComplaintBean.class.getClassLoader());
        // A null written by writeSerializable reads back as null, which the cast accepts.
        redenvelopes = (RedEnvelopes) in.readSerializable();
        user_phizs = in.createTypedArrayList(StickerInfo.CREATOR);
        email = in.readString();
        official_weixin = in.readString();
        about_app_url = in.readString();
        recruit_help_url = in.readString();
        consult_agreement_baseurl = in.readString();
        package_agreement_baseurl = in.readString();
        consult_agreement_manageurl = in.readString();
        package_agreement_manageurl = in.readString();
        examples = in.readParcelable(WebViewUrlBean.class.getClassLoader());
        title_help_url = in.readParcelable(WebViewTitleUrlBean.class.getClassLoader());
        candy_box_url = in.readString();
    }

    public WebViewTitleUrlBean getTitle_help_url() {
        return title_help_url;
    }

    public void setTitle_help_url(WebViewTitleUrlBean title_help_url) {
        this.title_help_url = title_help_url;
    }

    public String getOpenplatform_url() {
        return openplatform_url;
    }

    public void setOpenplatform_url(String openplatform_url) {
        this.openplatform_url = openplatform_url;
    }

    public String getUnlockvry_url() {
        return unlockvry_url;
    }

    public void setUnlockvry_url(String unlockvry_url) {
        this.unlockvry_url = unlockvry_url;
    }

    public String getWhat_url() {
        return what_url;
    }

    public void setWhat_url(String what_url) {
        this.what_url = what_url;
    }

    /**
     * Returns the stored list itself, so a caller's changes appear in this bean and in anything
     * parcelled from it afterwards.
     */
    public List<StickerInfo> getUser_phizs() {
        return user_phizs;
    }

    /**
     * Stores the caller's list by reference, without copying.
     */
    public void setUser_phizs(List<StickerInfo> user_phizs) {
        this.user_phizs = user_phizs;
    }

    public String getCandy_box_url() {
        return candy_box_url;
    }

    public void setCandy_box_url(String candy_box_url) {
        this.candy_box_url = candy_box_url;
    }

    public WebViewUrlBean getExamples() {
        return examples;
    }

    public void setExamples(WebViewUrlBean examples) {
        this.examples = examples;
    }

    public String getFreeze_bill() {
        return freeze_bill;
    }

    public void setFreeze_bill(String freeze_bill) {
        this.freeze_bill = freeze_bill;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(candy_url);
        dest.writeString(token_url);
        dest.writeString(help_url);
        dest.writeString(openplatform_url);
        dest.writeString(contact_it00001);
        dest.writeString(contact_it00002);
        dest.writeString(contact_it00003);
        dest.writeString(contact_it00004);
        dest.writeString(contact_it00005);
        dest.writeString(what_url);
        dest.writeString(unlockvry_url);
        dest.writeString(freeze_bill);
        dest.writeString(invite_url);
        // Passing flags through lets the nested beans see the same write context as this bean.
        dest.writeParcelable(invite_wxshare, flags);
        dest.writeParcelable(invite_wxshare_circleoffriends, flags);
        // A null list is written as a marker that the reader treats as zero elements.
        dest.writeList(complaints_types);
        dest.writeSerializable(redenvelopes);
        // writeTypedList omits each element's class name, which is why the reader must name
        // StickerInfo.CREATOR.
        dest.writeTypedList(user_phizs);
        dest.writeString(email);
        dest.writeString(official_weixin);
        dest.writeString(about_app_url);
        dest.writeString(recruit_help_url);
        dest.writeString(consult_agreement_baseurl);
        dest.writeString(package_agreement_baseurl);
        dest.writeString(consult_agreement_manageurl);
        dest.writeString(package_agreement_manageurl);
        dest.writeParcelable(examples, flags);
        dest.writeParcelable(title_help_url, flags);
        dest.writeString(candy_box_url);
    }

    /**
     * Used by Parcel to rebuild instances; newArray only allocates, leaving every slot null.
     */
    public static final Creator<ChatStaticsResultInfo> CREATOR = new Creator<ChatStaticsResultInfo>() {
        @Override
        public ChatStaticsResultInfo createFromParcel(Parcel in) {
            return new ChatStaticsResultInfo(in);
        }

        @Override
        public ChatStaticsResultInfo[] newArray(int size) {
            return new ChatStaticsResultInfo[size];
        }
    };

    /**
     * Builds an empty bean for code that fills it through setters; every field starts null.
     */
    public ChatStaticsResultInfo() { }

    /**
     * Can be null on an instance built by the no-arg constructor, but not on one rebuilt from a
     * parcel.
     */
    public List<ChatComplaintBean> getComplaints_types() {
        return complaints_types;
    }

    public void setComplaints_types(List<ChatComplaintBean> complaints_types) {
        this.complaints_types = complaints_types;
    }

    public RedEnvelopes getRedenvelopes() {
        return redenvelopes;
    }

    public void setRedenvelopes(RedEnvelopes redenvelopes) {
        this.redenvelopes = redenvelopes;
    }

    public String getCandy_url() {
        return candy_url;
    }

    public void setCandy_url(String candy_url) {
        this.candy_url = candy_url;
    }

    public String getToken_url() {
        return token_url;
    }

    public void setToken_url(String token_url) {
        this.token_url = token_url;
    }

    public String getHelp_url() {
        return help_url;
    }

    public void setHelp_url(String help_url) {
        this.help_url = help_url;
    }

    public String getContact_it00001() {
        return contact_it00001;
    }

    public void setContact_it00001(String contact_it00001) {
        this.contact_it00001 = contact_it00001;
    }

    public String getContact_it00002() {
        return contact_it00002;
    }

    public void setContact_it00002(String contact_it00002) {
        this.contact_it00002 = contact_it00002;
    }

    public String getContact_it00003() {
        return contact_it00003;
    }

    public void setContact_it00003(String contact_it00003) {
        this.contact_it00003 = contact_it00003;
    }

    public String getContact_it00004() {
        return contact_it00004;
    }

    public void setContact_it00004(String contact_it00004) {
        this.contact_it00004 = contact_it00004;
    }

    public String getContact_it00005() {
        return contact_it00005;
    }

    public void setContact_it00005(String contact_it00005) {
        this.contact_it00005 = contact_it00005;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOfficial_weixin() {
        return official_weixin;
    }

    public void setOfficial_weixin(String official_weixin) {
        this.official_weixin = official_weixin;
    }

    public String getInvite_url() {
        return invite_url;
    }

    public void setInvite_url(String invite_url) {
        this.invite_url = invite_url;
    }

    public WXSharedBean getInvite_wxshare() {
        return invite_wxshare;
    }

    public void setInvite_wxshare(WXSharedBean invite_wxshare) {
        this.invite_wxshare = invite_wxshare;
    }

    public WXSharedBean getInvite_wxshare_circleoffriends() {
        return invite_wxshare_circleoffriends;
    }

    public void setInvite_wxshare_circleoffriends(WXSharedBean invite_wxshare_circleoffriends) {
        this.invite_wxshare_circleoffriends = invite_wxshare_circleoffriends;
    }

    public String getAbout_app_url() {
        return about_app_url;
    }

    public void setAbout_app_url(String about_app_url) {
        this.about_app_url = about_app_url;
    }

    public String getRecruit_help_url() {
        return recruit_help_url;
    }

    public void setRecruit_help_url(String recruit_help_url) {
        this.recruit_help_url = recruit_help_url;
    }

    public String getConsult_agreement_baseurl() {
        return consult_agreement_baseurl;
    }

    public void setConsult_agreement_baseurl(String consult_agreement_baseurl) {
        this.consult_agreement_baseurl = consult_agreement_baseurl;
    }

    public String getPackage_agreement_baseurl() {
        return package_agreement_baseurl;
    }

    public void setPackage_agreement_baseurl(String package_agreement_baseurl) {
        this.package_agreement_baseurl = package_agreement_baseurl;
    }

    public String getPackage_agreement_manageurl() {
        return package_agreement_manageurl;
    }

    public void setPackage_agreement_manageurl(String package_agreement_manageurl) {
        this.package_agreement_manageurl = package_agreement_manageurl;
    }

    public String getConsult_agreement_manageurl() {
        return consult_agreement_manageurl;
    }

    public void setConsult_agreement_manageurl(String consult_agreement_manageurl) {
        this.consult_agreement_manageurl = consult_agreement_manageurl;
    }

    @Override
    public String toString() {
        return "ChatStaticsResultInfo{" +
                "help_url='" + help_url + '\'' +
                ", email='" + email + '\'' +
                ", official_weixin='" + official_weixin + '\'' +
                ", about_app_url='" + about_app_url + '\'' +
                ", recruit_help_url='" + recruit_help_url + '\'' +
                ", consult_agreement_baseurl='" + consult_agreement_baseurl + '\'' +
                ", package_agreement_baseurl='" + package_agreement_baseurl + '\'' +
                ", package_agreement_manageurl='" + package_agreement_manageurl + '\'' +
                ", consult_agreement_manageurl='" + consult_agreement_manageurl + '\'' +
                '}';
    }
}
