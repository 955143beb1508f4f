/*
 * Copies the wyid and type strings from a MemberPlanPurchaseInfoRequestBean into a parameter map
 * and has the ApiClient singleton fetch purchase info, returning its typed observable.
 */
package com.belrilor.android.data.source.remote;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.MemberPlanPurchaseInfoRequestBean;
import com.belrilor.android.data.bean.memberplan.PurchaseInfoBean;
import com.belrilor.android.data.source.base.MemberPlanPurchaseInfoDataSource;
import com.belrilor.android.http.api.ApiClient;

import java.util.HashMap;

import rx.Observable;

public class MemberPlanPurchaseInfoDataSourceImpl implements MemberPlanPurchaseInfoDataSource {

    @Override
    public Observable<RequestResultInfo<PurchaseInfoBean>> getPurchaseInfo(MemberPlanPurchaseInfoRequestBean bean) {
        // bean must be non-null, since both getters are called on it before the request is made.
        HashMap<String, String> params = new HashMap<>();
        // Both values are stored exactly as the getters return them, with no conversion.
        params.put("wyid", bean.getWyid());
        params.put("type", bean.getType());
        return ApiClient.getInstance().fetchPurchaseInfo(params);
    }

}
