/*
 * A presenter loads a plan's purchase info and sends gift packs, each from its own request bean.
 * The view gets the purchase info as a bean and the gift result as a status code.
 */
package com.belrilor.android.contract;

import com.belrilor.android.data.bean.memberplan.MemberPlanPurchaseInfoRequestBean;
import com.belrilor.android.data.bean.memberplan.PurchaseInfoBean;
import com.belrilor.android.data.bean.memberplan.SendGiftPackRequestBean;
import com.belrilor.android.presenter.BasePresenter;
import com.belrilor.android.ui.base.BaseView;

/**
 * Detail of one member plan: its purchase info, and gifting packs from it.
 */
public interface MemberPlanDetailContract {

    interface Presenter extends BasePresenter {
        /**
         * The outcome comes back as a status through onGiftPackSent.
         */
        void sendGiftPack(boolean isFromApi, SendGiftPackRequestBean requestBean);

        /**
         * The reply reaches the view through showPurchaseInfo as a PurchaseInfoBean.
         */
        void loadPurchaseInfo(boolean isFromApi, MemberPlanPurchaseInfoRequestBean requestBean);

        void unsubscribeAll();
    }

    interface View extends BaseView {
        /**
         * 1 is success.
         */
        void onGiftPackSent(int status);

        /**
         * Gets the purchase info that answers loadPurchaseInfo.
         */
        void showPurchaseInfo(PurchaseInfoBean data);
    }
}
