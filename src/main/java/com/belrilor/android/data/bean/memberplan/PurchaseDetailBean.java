/*
 * Bundles the text fields for one plan purchase: name, price, type, validity, per-item quotas next
 * to their totals, area, descriptions, an avatar URL and a user name, plus an int is_my_member. It
 * is a plain mutable holder with no logic and no Parcelable support. Every String starts null and
 * is_my_member starts at 0.
 */
package com.belrilor.android.data.bean.memberplan;

public class PurchaseDetailBean {

    private String name;
    private String price;
    private String purchaseType;
    private String validity;
    /**
     * smsNum, videoLength and audioLength are paired with smsSumNum, videoSumLength and
     * audioSumLength. Nothing here keeps any relation between a value and its sum, so callers that
     * show both must set both.
     */
    private String smsNum;
    private String videoLength;
    private String audioLength;
    /**
     * audioSumLength and videoSumLength, like smsSumNum further down, are strings, so comparing a
     * value with its sum needs parsing first.
     */
    private String audioSumLength;
    private String videoSumLength;
    private String memberPlanType;
    private String description;
    private String area;
    private String title;
    private String priviledgeDescription;
    private String avatarUrl;
    private String userName;
    private String smsSumNum;
    /**
     * This is an int rather than a boolean, so an unset bean reads 0, the same as one explicitly
     * set to 0.
     */
    private int is_my_member;

    public String getArea() {
        return area;
    }

    public String getAudioLength() {
        return audioLength;
    }

    public String getAudioSumLength() {
        return audioSumLength;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The accessor names keep the snake_case of is_my_member, so this is getIs_my_member rather
     * than isMyMember.
     */
    public int getIs_my_member() {
        return is_my_member;
    }

    public String getMemberPlanType() {
        return memberPlanType;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns price as the exact string stored, with no currency or number formatting applied.
     */
    public String getPrice() {
        return price;
    }

    public String getPriviledgeDescription() {
        return priviledgeDescription;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public String getSmsNum() {
        return smsNum;
    }

    public String getSmsSumNum() {
        return smsSumNum;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public String getValidity() {
        return validity;
    }

    public String getVideoLength() {
        return videoLength;
    }

    public String getVideoSumLength() {
        return videoSumLength;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAudioLength(String audioLength) {
        this.audioLength = audioLength;
    }

    public void setAudioSumLength(String audioSumLength) {
        this.audioSumLength = audioSumLength;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Stores any int; no range is enforced.
     */
    public void setIs_my_member(int is_my_member) {
        this.is_my_member = is_my_member;
    }

    public void setMemberPlanType(String memberPlanType) {
        this.memberPlanType = memberPlanType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriviledgeDescription(String priviledgeDescription) {
        this.priviledgeDescription = priviledgeDescription;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public void setSmsNum(String smsNum) {
        this.smsNum = smsNum;
    }

    public void setSmsSumNum(String smsSumNum) {
        this.smsSumNum = smsSumNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public void setVideoLength(String videoLength) {
        this.videoLength = videoLength;
    }

    public void setVideoSumLength(String videoSumLength) {
        this.videoSumLength = videoSumLength;
    }


}
