/*
 * Membership screen contract: the presenter delivers member details, chat statistics, and purchase
 * data, which arrives through two callbacks sharing the same bean type.
 */
package com.belrilor.android.ui.view;

import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;
import com.belrilor.android.data.bean.vip.MemberDetailInfoBean;
import com.belrilor.android.data.bean.vip.PurchasePreInfoBean;
import com.belrilor.android.ui.base.BaseView;

public interface IHisVIPView extends BaseView {
    void showMemberDetail(MemberDetailInfoBean memberDetail);

    void showHisChatStatics(ChatStaticsResultInfo chatStatics);

    void showPurchaseDetail(PurchasePreInfoBean purchaseDetail);

    void showPurchasePreInfo(PurchasePreInfoBean purchaseDetail);
}
