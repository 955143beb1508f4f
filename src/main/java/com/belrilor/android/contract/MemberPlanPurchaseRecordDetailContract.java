/*
 * Each presenter call has one matching view method. Loads come back as beans, and refund and gift
 * actions come back either as result objects or as int statuses. Two refund paths exist with
 * different bean types. requestRefund takes a RefundRequestRequestBean and answers with a status,
 * while submitRefund takes a RefundRequestBean and answers with a RefundResultInfo. Mixing them up
 * changes both the request and the callback.
 */
package com.belrilor.android.contract;

import com.belrilor.android.data.bean.memberplan.PreRefundResultInfo;
import com.belrilor.android.data.bean.memberplan.RefundRequestBean;
import com.belrilor.android.data.bean.memberplan.RefundRequestRequestBean;
import com.belrilor.android.data.bean.memberplan.RefundResultInfo;
import com.belrilor.android.data.bean.memberplan.RejectRefundRequestBean;
import com.belrilor.android.data.bean.memberplan.SellingDetailRequestBean;
import com.belrilor.android.data.bean.memberplan.SellingDetailResultInfo;
import com.belrilor.android.data.bean.memberplan.SendGiftPackRequestBean;
import com.belrilor.android.data.bean.vip.MemberDetailInfoBean;
import com.belrilor.android.presenter.BasePresenter;
import com.belrilor.android.ui.base.BaseView;

/**
 * Detail of one purchase record: the buyer asks for a refund, the seller answers it or gifts packs.
 */
public interface MemberPlanPurchaseRecordDetailContract {

    interface Presenter extends BasePresenter {
        /**
         * Its status reaches onRefundRequestResult.
         */
        void requestRefund(RefundRequestRequestBean requestBean);

        /**
         * Its status reaches onRejectRefundResult.
         */
        void rejectRefund(RejectRefundRequestBean requestBean);

        /**
         * Its reply reaches showSellingDetail.
         */
        void loadSellingDetail(SellingDetailRequestBean requestBean);

        /**
         * The member is keyed by the wyid string, and the result reaches showMemberDetail.
         */
        void loadMemberDetail(String wyid);

        /**
         * Its reply reaches showRefundResult as a RefundResultInfo, not as a bare status.
         */
        void submitRefund(boolean isFromApi, RefundRequestBean requestBean);

        /**
         * Its status reaches onGiftPackSent.
         */
        void sendGiftPack(boolean isFromApi, SendGiftPackRequestBean requestBean);

        /**
         * Its reply reaches showPreRefund.
         */
        void loadPreRefund(boolean isFromApi, int displayId);
    }

    interface View extends BaseView {
        void showMemberDetail(MemberDetailInfoBean detail);

        void showSellingDetail(SellingDetailResultInfo info);

        void showPreRefund(PreRefundResultInfo info);

        void showRefundResult(RefundResultInfo info);

        /**
         * 1 is success, 1001 means it was rejected before.
         */
        void onRejectRefundResult(int status);

        void onRefundRequestResult(int status);

        void onGiftPackSent(int status);
    }
}
