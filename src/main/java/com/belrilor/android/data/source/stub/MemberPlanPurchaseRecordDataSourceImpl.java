/*
 * getPurchaseRecord ignores its request bean and returns null rather than an Observable of the
 * record string, so callers must check first.
 */
package com.belrilor.android.data.source.stub;

import com.belrilor.android.data.bean.memberplan.PurchaseRecordRequestBean;
import com.belrilor.android.data.source.base.MemberPlanPurchaseRecordDataSource;

import rx.Observable;

public class MemberPlanPurchaseRecordDataSourceImpl implements MemberPlanPurchaseRecordDataSource {
    @Override
    public Observable<String> getPurchaseRecord(PurchaseRecordRequestBean bean) {
        return null;
    }
}
