/*
 * Holds recharge and member-selling values together with a list of recharge options
 * (RechargeChatConfigBean) and a list of member details (MineVIPDetail). Both lists start as null
 * and are stored and returned as the same references.
 */
package com.belrilor.android.data.bean.chat;

import com.belrilor.android.data.bean.vip.MineVIPDetail;

import java.util.List;

public class RechargeChatBean {
    private int recharge;
    private int memberselling;
    /**
     * getRecharge_conf returns this list itself, not a copy, so editing it changes the list held
     * by this bean.
     */
    private List<RechargeChatConfigBean> recharge_conf;
    private List<MineVIPDetail> member_details;

    public List<MineVIPDetail> getMember_details() {
        return member_details;
    }

    public int getMemberselling() {
        return memberselling;
    }

    public int getRecharge() {
        return recharge;
    }

    public List<RechargeChatConfigBean> getRecharge_conf() {
        return recharge_conf;
    }

    public void setMember_details(List<MineVIPDetail> member_details) {
        this.member_details = member_details;
    }

    public void setMemberselling(int memberselling) {
        this.memberselling = memberselling;
    }

    public void setRecharge(int recharge) {
        this.recharge = recharge;
    }

    public void setRecharge_conf(List<RechargeChatConfigBean> recharge_conf) {
        this.recharge_conf = recharge_conf;
    }
}
