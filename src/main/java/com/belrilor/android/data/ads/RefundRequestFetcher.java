/*
 * Forwards a refund-request bean to a remote data source and returns its Observable unchanged.
 */
package com.belrilor.android.data.ads;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.RefundRequestRequestBean;
import com.belrilor.android.data.bean.memberplan.RefundRequestResultInfo;
import com.belrilor.android.data.source.remote.RefundRequestDataSourceImpl;

import rx.Observable;

public class RefundRequestFetcher {
    /**
     * Typed as the concrete remote implementation rather than an interface, so swapping the source
     * means changing this declaration as well.
     */
    private RefundRequestDataSourceImpl source;

    public RefundRequestFetcher() {
        source = new RefundRequestDataSourceImpl();
    }

    public Observable<RequestResultInfo<RefundRequestResultInfo>> fetchRefundRequest(RefundRequestRequestBean request) {
        return source.requestRefund(request);
    }
}
