/*
 * A presenter loads purchase records, previews a refund for one record and submits a refund. Each
 * reply has its own view method: a record list, a PreRefundResultInfo and a RefundResultInfo.
 */
package com.belrilor.android.contract;

import com.belrilor.android.data.bean.memberplan.PreRefundResultInfo;
import com.belrilor.android.data.bean.memberplan.PurchaseListBean;
import com.belrilor.android.data.bean.memberplan.PurchaseRecordRequestBean;
import com.belrilor.android.data.bean.memberplan.RefundRequestBean;
import com.belrilor.android.data.bean.memberplan.RefundResultInfo;
import com.belrilor.android.presenter.BasePresenter;
import com.belrilor.android.ui.base.BaseView;

import java.util.List;

/**
 * Purchase records of member plans, with refunds.
 */
public interface MemberPlanPurchaseRecordContract {

    interface Presenter extends BasePresenter {
        /**
         * The records come back through showPurchaseRecords.
         */
        void loadPurchaseRecords(boolean isFromApi, PurchaseRecordRequestBean requestBean);

        /**
         * The outcome comes back as a RefundResultInfo through showRefundResult.
         */
        void submitRefund(boolean isFromApi, RefundRequestBean requestBean);

        /**
         * displayId is the only key the preview request takes, and the answer reaches
         * showPreRefund.
         */
        void loadPreRefund(boolean isFromApi, int displayId);
    }

    interface View extends BaseView {
        void showPurchaseRecords(List<PurchaseListBean> records);

        void showPreRefund(PreRefundResultInfo info);

        void showRefundResult(RefundResultInfo info);
    }
}
