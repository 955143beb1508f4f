/*
 * Rejects a refund described by a RejectRefundRequestBean and emits a
 * RejectRefundRequestResultInfo wrapped in RequestResultInfo. Callers subscribe to the returned
 * Observable to read it.
 */
package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.RejectRefundRequestBean;
import com.belrilor.android.data.bean.memberplan.RejectRefundRequestResultInfo;

import rx.Observable;

/**
 * reject-refund......
 */
public interface RejectRefundDataSource {

    Observable<RequestResultInfo<RejectRefundRequestResultInfo>> rejectRefund(RejectRefundRequestBean requestBean);
}
