/*
 * Sends a refund request for a purchase. The bean's purchase_id is turned into decimal text and
 * its content string is copied, then the ApiClient singleton's refund call supplies the typed
 * result observable.
 */
package com.belrilor.android.data.source.remote;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.RefundRequestBean;
import com.belrilor.android.data.bean.memberplan.RefundResultInfo;
import com.belrilor.android.data.source.base.MemberPlanRefundDataSource;
import com.belrilor.android.http.api.ApiClient;

import java.util.HashMap;

import rx.Observable;

public class MemberPlanRefundDataSourceImpl implements MemberPlanRefundDataSource {
    @Override
    public Observable<RequestResultInfo<RefundResultInfo>> requestRefund(RefundRequestBean bean) {
        HashMap<String, String> params = new HashMap<>();
        params.put("purchase_id", String.valueOf(bean.getPurchase_id()));
        // content is put in as the getter returns it, with no conversion or trimming here.
        params.put("content", bean.getContent());
        return ApiClient.getInstance().fetchRefund(params);
    }
}
