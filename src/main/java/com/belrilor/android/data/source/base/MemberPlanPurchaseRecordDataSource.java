/*
 * Fetches purchase records for a PurchaseRecordRequestBean and emits the response as an unparsed
 * String.
 */
package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.memberplan.PurchaseRecordRequestBean;

import rx.Observable;

public interface MemberPlanPurchaseRecordDataSource {

    Observable<String> getPurchaseRecord(PurchaseRecordRequestBean requestBean);

}
