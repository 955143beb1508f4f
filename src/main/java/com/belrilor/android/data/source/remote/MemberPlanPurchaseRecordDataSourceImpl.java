/*
 * Builds wyid, type and filter parameters from a PurchaseRecordRequestBean and fetches the
 * purchase record through ApiClient's raw response call. Callers therefore receive the reply as an
 * unparsed String.
 */
package com.belrilor.android.data.source.remote;

import com.belrilor.android.data.bean.memberplan.PurchaseRecordRequestBean;
import com.belrilor.android.data.source.base.MemberPlanPurchaseRecordDataSource;
import com.belrilor.android.http.api.ApiClient;

import java.util.HashMap;

import rx.Observable;

public class MemberPlanPurchaseRecordDataSourceImpl implements MemberPlanPurchaseRecordDataSource {

    @Override
    public Observable<String> getPurchaseRecord(PurchaseRecordRequestBean bean) {
        HashMap<String, String> params = new HashMap<>();
        params.put("wyid", bean.getWyid());
        // type and filter pass through String.valueOf, so they reach the map as text while wyid is
        // stored as returned.
        params.put("type", String.valueOf(bean.getType()));
        params.put("filter", String.valueOf(bean.getFilter()));
        return ApiClient.getInstance().fetchRawResponse(params);
    }
}
