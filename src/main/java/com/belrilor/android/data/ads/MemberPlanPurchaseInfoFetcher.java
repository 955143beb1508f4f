/*
 * Looks up purchase info for a request bean through one of two data sources chosen by a flag. The
 * bean and the resulting Observable pass through untouched, so validation of the bean and choice
 * of threads are left to the source and the subscriber.
 */
package com.belrilor.android.data.ads;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.MemberPlanPurchaseInfoRequestBean;
import com.belrilor.android.data.bean.memberplan.PurchaseInfoBean;
import com.belrilor.android.data.source.base.MemberPlanPurchaseInfoDataSource;
import com.belrilor.android.data.source.local.MemberPlanPurchaseInfoDataSourceImpl;

import rx.Observable;

public class MemberPlanPurchaseInfoFetcher {
    private MemberPlanPurchaseInfoDataSource remoteSource;
    private MemberPlanPurchaseInfoDataSource localSource;

    public MemberPlanPurchaseInfoFetcher() {
        remoteSource = new MemberPlanPurchaseInfoDataSourceImpl();
        localSource = new com.belrilor.android.data.source.remote.MemberPlanPurchaseInfoDataSourceImpl();
    }

    public Observable<RequestResultInfo<PurchaseInfoBean>> fetchPurchaseInfo(boolean local, MemberPlanPurchaseInfoRequestBean bean) {
        // With local true the data.source.local implementation answers; otherwise the
        // data.source.remote one does.
        return local ? remoteSource.getPurchaseInfo(bean) : localSource.getPurchaseInfo(bean);
    }
}
