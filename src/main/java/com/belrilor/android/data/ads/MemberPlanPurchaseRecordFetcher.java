/*
 * Fetches purchase records for a request bean from one of two data sources and returns them as an
 * Observable of String, so any parsing of that string is left to the caller.
 */
package com.belrilor.android.data.ads;

import com.belrilor.android.data.bean.memberplan.PurchaseRecordRequestBean;
import com.belrilor.android.data.source.base.MemberPlanPurchaseRecordDataSource;
import com.belrilor.android.data.source.local.MemberPlanPurchaseRecordDataSourceImpl;

import rx.Observable;

public class MemberPlanPurchaseRecordFetcher {

    private MemberPlanPurchaseRecordDataSource remoteSource;
    private MemberPlanPurchaseRecordDataSource localSource;

    public MemberPlanPurchaseRecordFetcher() {
        remoteSource = new MemberPlanPurchaseRecordDataSourceImpl();
        localSource = new com.belrilor.android.data.source.remote.MemberPlanPurchaseRecordDataSourceImpl();
    }

    public Observable<String> fetchPurchaseRecord(boolean local, PurchaseRecordRequestBean purchaseRecordRequestBean) {

        // True uses the data.source.local implementation and false the data.source.remote one.
        return local ? remoteSource.getPurchaseRecord(purchaseRecordRequestBean) : localSource.getPurchaseRecord(purchaseRecordRequestBean);
    }
}
