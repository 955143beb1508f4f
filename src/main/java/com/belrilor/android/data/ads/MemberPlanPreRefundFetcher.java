/*
 * Forwards a pre-refund page request to one of two data sources chosen by a boolean and returns
 * that source's Observable as is; both sources are made once in the constructor.
 */
package com.belrilor.android.data.ads;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.PreRefundResultInfo;
import com.belrilor.android.data.source.base.MemberPlanPreRefundDataSource;
import com.belrilor.android.data.source.local.MemberPlanPreRefundDataSourceImpl;

import rx.Observable;

public class MemberPlanPreRefundFetcher {
    private MemberPlanPreRefundDataSource remoteSource;
    private MemberPlanPreRefundDataSource localSource;

    public MemberPlanPreRefundFetcher() {
        remoteSource = new MemberPlanPreRefundDataSourceImpl();
        localSource = new com.belrilor.android.data.source.remote.MemberPlanPreRefundDataSourceImpl();
    }

    public Observable<RequestResultInfo<PreRefundResultInfo>> fetchPreRefund(boolean local, int pageNo) {
        // True goes to the data.source.local implementation and false to data.source.remote;
        // pageNo passes through unchanged.
        return local ? remoteSource.getPreRefund(pageNo) : localSource.getPreRefund(pageNo);
    }
}
