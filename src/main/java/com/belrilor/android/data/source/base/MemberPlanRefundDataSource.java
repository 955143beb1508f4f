/*
 * Sends a refund request built as a RefundRequestBean and emits the RefundResultInfo reply wrapped
 * in RequestResultInfo through an Observable.
 */
package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.RefundRequestBean;
import com.belrilor.android.data.bean.memberplan.RefundResultInfo;

import rx.Observable;

public interface MemberPlanRefundDataSource {

    Observable<RequestResultInfo<RefundResultInfo>> requestRefund(RefundRequestBean requestBean);
}
