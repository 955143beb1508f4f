/*
 * Rejects a refund. It puts purchase_id as decimal text and content as given into a parameter map
 * for the ApiClient singleton's reject-refund call, whose typed observable is returned.
 */
package com.belrilor.android.data.source.remote;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.RejectRefundRequestBean;
import com.belrilor.android.data.bean.memberplan.RejectRefundRequestResultInfo;
import com.belrilor.android.data.source.base.RejectRefundDataSource;
import com.belrilor.android.http.api.ApiClient;

import java.util.HashMap;

import rx.Observable;

public class RejectRefundDataSourceImpl implements RejectRefundDataSource {
    @Override
    public Observable<RequestResultInfo<RejectRefundRequestResultInfo>> rejectRefund(RejectRefundRequestBean bean) {
        HashMap<String, String> params = new HashMap<>();
        params.put("purchase_id", String.valueOf(bean.getPurchase_id()));
        // content is copied unchanged; only purchase_id needs String.valueOf.
        params.put("content", bean.getContent());
        return ApiClient.getInstance().fetchRejectRefund(params);
    }
}
