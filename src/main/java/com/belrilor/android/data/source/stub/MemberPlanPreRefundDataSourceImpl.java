/*
 * Implements the member-plan pre-refund query without a data store. getPreRefund ignores its page
 * argument and returns null, so the caller must check before subscribing.
 */
package com.belrilor.android.data.source.stub;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.PreRefundResultInfo;
import com.belrilor.android.data.source.base.MemberPlanPreRefundDataSource;

import rx.Observable;

public class MemberPlanPreRefundDataSourceImpl implements MemberPlanPreRefundDataSource {
    @Override
    public Observable<RequestResultInfo<PreRefundResultInfo>> getPreRefund(int page) {
        return null;
    }
}
