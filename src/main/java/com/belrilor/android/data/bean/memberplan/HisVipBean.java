/*
 * Gathers, into one mutable holder, a login state, a purchase-button flag and label, plan quotas
 * and texts, a user's profile fields and two nested objects. It has only paired getters and
 * setters and no logic, so whoever builds it must fill each field. Unset strings stay null, the
 * int stays 0 and the boolean false. Unlike Detail and Purchase it is not Parcelable, so it cannot
 * be put into an Intent or Bundle as it is.
 */
package com.belrilor.android.data.bean.memberplan;

import com.belrilor.android.data.bean.vip.MemberDetailInfoBean;

//构造他的vip信息
public class HisVipBean {
    private boolean isLogin;//是否已经登录了
    /**
     * This is an int, not a boolean; the code gives no meaning to particular values, and an unset
     * bean reads 0.
     */
    private int showPurchaseButton;
    /**
     * The nested Subscription, and the MemberDetailInfoBean below, are held by reference, so
     * changes made through a getter's result show in this bean.
     */
    private Subscription subscription;
    private String buttonString;//按钮文本

    /**
     * The quota values are strings like the rest; none are parsed here, so a null or empty value
     * reaches the caller unchanged.
     */
    private String smsNum;
    private String videoLength;
    private String audioLength;
    private String recruit;
    /**
     * recruit_num, overload_num and package_agreement_id use the same snake_case names as the
     * fields of Detail, unlike the camelCase fields around them; the accessor names follow each
     * field as written.
     */
    private String recruit_num;
    private String overload_num;
    private String package_agreement_id;
    private String title;
    /**
     * typePrice is text, not a number, and is passed through untouched.
     */
    private String typePrice;
    private String typeIntroduction;
    private String memberPlanPurchaseType;
    private String memberPlanPurchaseTypeDescription;
    private String priviledgeIntroduction;
    private String avatar;
    private String username;
    private String address;
    private String remark;
    /**
     * expiredTime is kept as a string, so any date handling happens in callers.
     */
    private String expiredTime;
    private String uid;
    private MemberDetailInfoBean memberDetailInfoBean;

    public String getAddress() {
        return address;
    }

    public String getAudioLength() {
        return audioLength;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getButtonString() {
        return buttonString;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public MemberDetailInfoBean getMemberDetailInfoBean() {
        return memberDetailInfoBean;
    }

    public String getMemberPlanPurchaseType() {
        return memberPlanPurchaseType;
    }

    public String getMemberPlanPurchaseTypeDescription() {
        return memberPlanPurchaseTypeDescription;
    }

    public String getOverload_num() {
        return overload_num;
    }

    public String getPackage_agreement_id() {
        return package_agreement_id;
    }

    public String getPriviledgeIntroduction() {
        return priviledgeIntroduction;
    }

    public String getRecruit() {
        return recruit;
    }

    public String getRecruit_num() {
        return recruit_num;
    }

    public String getRemark() {
        return remark;
    }

    public int getShowPurchaseButton() {
        return showPurchaseButton;
    }

    public String getSmsNum() {
        return smsNum;
    }

    public Subscription getSubscription() {
        return subscription;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeIntroduction() {
        return typeIntroduction;
    }

    public String getTypePrice() {
        return typePrice;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getVideoLength() {
        return videoLength;
    }

    /**
     * This is the getter for isLogin. It is paired with setLogin rather than setIsLogin, so the
     * boolean property reads as login.
     */
    public boolean isLogin() {
        return isLogin;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAudioLength(String audioLength) {
        this.audioLength = audioLength;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setButtonString(String buttonString) {
        this.buttonString = buttonString;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    /**
     * The parameter is named login, so the plain assignment writes the field without needing this.
     */
    public void setLogin(boolean login) {
        isLogin = login;
    }

    public void setMemberDetailInfoBean(MemberDetailInfoBean memberDetailInfoBean) {
        this.memberDetailInfoBean = memberDetailInfoBean;
    }

    public void setMemberPlanPurchaseType(String memberPlanPurchaseType) {
        this.memberPlanPurchaseType = memberPlanPurchaseType;
    }

    public void setMemberPlanPurchaseTypeDescription(String memberPlanPurchaseTypeDescription) {
        this.memberPlanPurchaseTypeDescription = memberPlanPurchaseTypeDescription;
    }

    public void setOverload_num(String overload_num) {
        this.overload_num = overload_num;
    }

    public void setPackage_agreement_id(String package_agreement_id) {
        this.package_agreement_id = package_agreement_id;
    }

    public void setPriviledgeIntroduction(String priviledgeIntroduction) {
        this.priviledgeIntroduction = priviledgeIntroduction;
    }

    public void setRecruit(String recruit) {
        this.recruit = recruit;
    }

    public void setRecruit_num(String recruit_num) {
        this.recruit_num = recruit_num;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Stores the int as given; no range is enforced.
     */
    public void setShowPurchaseButton(int showPurchaseButton) {
        this.showPurchaseButton = showPurchaseButton;
    }

    public void setSmsNum(String smsNum) {
        this.smsNum = smsNum;
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeIntroduction(String typeIntroduction) {
        this.typeIntroduction = typeIntroduction;
    }

    public void setTypePrice(String typePrice) {
        this.typePrice = typePrice;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVideoLength(String videoLength) {
        this.videoLength = videoLength;
    }
}
