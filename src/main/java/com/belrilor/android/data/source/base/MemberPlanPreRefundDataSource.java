/*
 * Loads PreRefundResultInfo one page at a time, selected by an int page, wrapped in
 * RequestResultInfo through an Observable.
 */
package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.PreRefundResultInfo;

import rx.Observable;

public interface MemberPlanPreRefundDataSource {

    Observable<RequestResultInfo<PreRefundResultInfo>> getPreRefund(int page);
}
