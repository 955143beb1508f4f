/*
 * Asks the ApiClient singleton for pre-refund data about one purchase, keyed by the int
 * purchase_id.
 */
package com.belrilor.android.data.source.remote;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.PreRefundResultInfo;
import com.belrilor.android.data.source.base.MemberPlanPreRefundDataSource;
import com.belrilor.android.http.api.ApiClient;

import java.util.HashMap;

import rx.Observable;

public class MemberPlanPreRefundDataSourceImpl implements MemberPlanPreRefundDataSource {

    @Override
    public Observable<RequestResultInfo<PreRefundResultInfo>> getPreRefund(int purchase_id) {
        HashMap<String, String> params = new HashMap<>();
        // The key keeps the snake_case name purchase_id; for purchase_id 42 the map holds
        // "purchase_id" mapped to "42".
        params.put("purchase_id", String.valueOf(purchase_id));
        return ApiClient.getInstance().fetchPreRefund(params);
    }
}
