/*
 * Sends a refund request carrying purchase_id, fee and content to the ApiClient singleton's
 * refund-request call and returns the typed result observable.
 */
package com.belrilor.android.data.source.remote;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.RefundRequestRequestBean;
import com.belrilor.android.data.bean.memberplan.RefundRequestResultInfo;
import com.belrilor.android.data.source.base.RefundRequestDataSource;
import com.belrilor.android.http.api.ApiClient;

import java.util.HashMap;

import rx.Observable;

public class RefundRequestDataSourceImpl implements RefundRequestDataSource {
    public Observable<RequestResultInfo<RefundRequestResultInfo>> requestRefund(RefundRequestRequestBean bean) {
        HashMap<String, String> params = new HashMap<>();
        params.put("purchase_id", String.valueOf(bean.getPurchase_id()));
        // fee is sent in whatever text form String.valueOf gives for its type, with no rounding or
        // formatting applied here.
        params.put("fee", String.valueOf(bean.getFee()));
        // content is stored as returned by the getter, without conversion.
        params.put("content", bean.getContent());
        return ApiClient.getInstance().fetchRefundRequest(params);
    }
}
