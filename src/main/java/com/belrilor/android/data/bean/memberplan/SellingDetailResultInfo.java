/*
 * Collects the result of a selling-detail lookup: a UserInfo, a Subscription, refund data in a
 * Refund_Request, two Detail references, and several display values such as button_string and
 * agreement_url. It is a passive holder and derives no field from another, so keeping detail and
 * latest_detail consistent is left to whoever fills and reads it.
 */
package com.belrilor.android.data.bean.memberplan;

import com.belrilor.android.data.bean.user.UserInfo;

public class SellingDetailResultInfo {

    private UserInfo userinfo;
    private Subscription subscription;
    private int is_my_member;
    private String button_string;
    private String agreement_url;
    /**
     * This is separate from detail below; both have the same type, and either may be null when
     * unset.
     */
    private Detail latest_detail;
    private Detail detail;
    private int purchase_status;
    /**
     * This is an int, not a boolean, so callers decide which values mean the button is shown; it
     * is 0 when never set.
     */
    private int showPurchaseButton;
    /**
     * Uses the String-based refund record, so its fee and status arrive as text.
     */
    private Refund_Request refund_request;

    public String getAgreement_url() {
        return agreement_url;
    }

    public String getButton_string() {
        return button_string;
    }

    public Detail getDetail() {
        return detail;
    }

    public int getIs_my_member() {
        return is_my_member;
    }

    public Detail getLatest_detail() {
        return latest_detail;
    }

    public int getPurchase_status() {
        return purchase_status;
    }

    public Refund_Request getRefund_request() {
        return refund_request;
    }

    public int getShowPurchaseButton() {
        return showPurchaseButton;
    }

    public Subscription getSubscription() {
        return subscription;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setAgreement_url(String agreement_url) {
        this.agreement_url = agreement_url;
    }

    public void setButton_string(String button_string) {
        this.button_string = button_string;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public void setIs_my_member(int is_my_member) {
        this.is_my_member = is_my_member;
    }

    public void setLatest_detail(Detail latest_detail) {
        this.latest_detail = latest_detail;
    }

    public void setPurchase_status(int purchase_status) {
        this.purchase_status = purchase_status;
    }

    public void setRefund_request(Refund_Request refund_request) {
        this.refund_request = refund_request;
    }

    public void setShowPurchaseButton(int showPurchaseButton) {
        this.showPurchaseButton = showPurchaseButton;
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

}
