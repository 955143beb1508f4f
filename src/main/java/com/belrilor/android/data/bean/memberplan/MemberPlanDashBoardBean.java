/*
 * Holds a StatBean plus two lists of SubscriptionListBean, one for subscriptions and one for
 * recruits. Both lists share an element type, so only the field an entry sits in tells the entries
 * apart.
 */
package com.belrilor.android.data.bean.memberplan;

import java.util.List;

public class MemberPlanDashBoardBean {

    private StatBean stat;
    private List<SubscriptionListBean> subscriptionList;

    /**
     * Null until set, and kept separate from subscriptionList.
     */
    private List<SubscriptionListBean> recruitList;

    public List<SubscriptionListBean> getRecruitList() {
        return recruitList;
    }

    public void setRecruitList(List<SubscriptionListBean> recruitList) {
        this.recruitList = recruitList;
    }

    public StatBean getStat() {
        return stat;
    }

    public void setStat(StatBean stat) {
        this.stat = stat;
    }

    public List<SubscriptionListBean> getSubscriptionList() {
        return subscriptionList;
    }

    public void setSubscriptionList(List<SubscriptionListBean> subscriptionList) {
        this.subscriptionList = subscriptionList;
    }
}
