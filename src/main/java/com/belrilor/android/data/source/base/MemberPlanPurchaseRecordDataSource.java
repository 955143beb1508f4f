package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.memberplan.PurchaseRecordRequestBean;

import rx.d_2;

public interface MemberPlanPurchaseRecordDataSource {

    /**
     * Returns a raw String rather than a RequestResultInfo, so no typed bean.
     */
    d_2<String> getPurchaseRecord(PurchaseRecordRequestBean requestBean);

}
