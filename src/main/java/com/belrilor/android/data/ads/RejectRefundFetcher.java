/*
 * Rejects a refund by handing the request bean to a remote data source and returning that source's
 * Observable unchanged; the source is created once per fetcher.
 */
package com.belrilor.android.data.ads;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.RejectRefundRequestBean;
import com.belrilor.android.data.bean.memberplan.RejectRefundRequestResultInfo;
import com.belrilor.android.data.source.base.RejectRefundDataSource;
import com.belrilor.android.data.source.remote.RejectRefundDataSourceImpl;

import rx.Observable;

public class RejectRefundFetcher {
    /**
     * Typed as the interface, so a different implementation can be assigned in the constructor
     * without touching rejectRefund.
     */
    private RejectRefundDataSource source;

    public RejectRefundFetcher() {
        source = new RejectRefundDataSourceImpl();
    }

    public Observable<RequestResultInfo<RejectRefundRequestResultInfo>> rejectRefund(RejectRefundRequestBean bean) {
        return source.rejectRefund(bean);
    }
}
