/*
 * Builds two purchase-record-detail data sources, one from the data.source.local package and one
 * from data.source.remote, and stores them; it offers no method that reads from them.
 */
package com.belrilor.android.data.ads;

import com.belrilor.android.data.source.base.MemberPlanPurchaseRecordDetailDataSource;
import com.belrilor.android.data.source.local.MemberPlanPurchaseRecordDetailDataSourceImpl;

public class MemberPlanPurchaseRecordDetailFetcher {
    private MemberPlanPurchaseRecordDetailDataSource remoteSource;
    private MemberPlanPurchaseRecordDetailDataSource localSource;

    public MemberPlanPurchaseRecordDetailFetcher() {
        remoteSource = new MemberPlanPurchaseRecordDetailDataSourceImpl();
        localSource = new com.belrilor.android.data.source.remote.MemberPlanPurchaseRecordDetailDataSourceImpl();
    }

}
