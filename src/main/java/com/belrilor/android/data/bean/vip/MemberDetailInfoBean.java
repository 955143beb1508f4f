/*
 * Carries one membership-detail response as plain data: user info, a detail record, membership and
 * purchase flags, an agreement link, button text and a subscription. Each field has only a getter
 * and a setter, with no checks or derived values.
 */
package com.belrilor.android.data.bean.vip;

import com.belrilor.android.data.bean.memberplan.Subscription;
import com.belrilor.android.data.bean.user.UserInfo;

public class MemberDetailInfoBean {

    private UserInfo userinfo;
    private MineVIPDetail detail;
    private int is_my_member;
    private String agreement_url;

    /**
     * purchase_status and showPurchaseButton are plain ints with no range check; if nothing sets
     * them they read as 0, so callers cannot tell an unset value from an explicit 0.
     */
    private int purchase_status;

    private int showPurchaseButton;

    private String button_string;

    /**
     * The setters store whatever reference they are given, null included, and the getters hand
     * back that same object.
     */
    private Subscription subscription;

    public String getAgreement_url() {
        return agreement_url;
    }

    public void setAgreement_url(String agreement_url) {
        this.agreement_url = agreement_url;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    public MineVIPDetail getDetail() {
        return detail;
    }

    public void setDetail(MineVIPDetail detail) {
        this.detail = detail;
    }

    public int getIs_my_member() {
        return is_my_member;
    }

    public void setIs_my_member(int is_my_member) {
        this.is_my_member = is_my_member;
    }

    public int getPurchase_status() {
        return purchase_status;
    }

    public void setPurchase_status(int purchase_status) {
        this.purchase_status = purchase_status;
    }

    public int getShowPurchaseButton() {
        return showPurchaseButton;
    }

    public void setShowPurchaseButton(int showPurchaseButton) {
        this.showPurchaseButton = showPurchaseButton;
    }

    public String getButton_string() {
        return button_string;
    }

    public void setButton_string(String button_string) {
        this.button_string = button_string;
    }

    public Subscription getSubscription() {
        return subscription;
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }


}
