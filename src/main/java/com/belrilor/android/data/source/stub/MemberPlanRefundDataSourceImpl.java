/*
 * Implements the member-plan refund request without any data access. requestRefund never reads the
 * refund bean and returns null, so no refund is sent from here and callers must null-check.
 */
package com.belrilor.android.data.source.stub;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.RefundRequestBean;
import com.belrilor.android.data.bean.memberplan.RefundResultInfo;
import com.belrilor.android.data.source.base.MemberPlanRefundDataSource;

import rx.Observable;

public class MemberPlanRefundDataSourceImpl implements MemberPlanRefundDataSource {
    @Override
    public Observable<RequestResultInfo<RefundResultInfo>> requestRefund(RefundRequestBean refundRequestBean) {
        return null;
    }
}
