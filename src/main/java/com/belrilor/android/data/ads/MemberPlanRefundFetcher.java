/*
 * Sends a refund request bean to one of two refund data sources, picked by a boolean, and returns
 * that source's Observable; both sources are made in the constructor.
 */
package com.belrilor.android.data.ads;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.RefundRequestBean;
import com.belrilor.android.data.bean.memberplan.RefundResultInfo;
import com.belrilor.android.data.source.base.MemberPlanRefundDataSource;
import com.belrilor.android.data.source.local.MemberPlanRefundDataSourceImpl;

import rx.Observable;

public class MemberPlanRefundFetcher {
    private MemberPlanRefundDataSource remoteSource;
    private MemberPlanRefundDataSource localSource;

    public MemberPlanRefundFetcher() {
        remoteSource = new MemberPlanRefundDataSourceImpl();
        localSource = new com.belrilor.android.data.source.remote.MemberPlanRefundDataSourceImpl();
    }

    public Observable<RequestResultInfo<RefundResultInfo>> fetchRefund(boolean local, RefundRequestBean request) {
        // A true flag routes through the data.source.local implementation and false through
        // data.source.remote; the request object is handed over as is.
        return local ? remoteSource.requestRefund(request) : localSource.requestRefund(request);
    }
}
