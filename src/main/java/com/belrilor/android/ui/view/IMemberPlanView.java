/*
 * Member-plan screen contract: the presenter delivers subscription and purchase lists through
 * separate callbacks, so each list can arrive independently.
 */
package com.belrilor.android.ui.view;

import com.belrilor.android.data.bean.memberplan.PurchaseListBean;
import com.belrilor.android.data.bean.memberplan.SubscriptionListBean;
import com.belrilor.android.ui.base.BaseView;

import java.util.List;

public interface IMemberPlanView extends BaseView {
    void showSubscriptions(List<SubscriptionListBean> subscriptions);

    void showPurchases(List<PurchaseListBean> purchases);
}
