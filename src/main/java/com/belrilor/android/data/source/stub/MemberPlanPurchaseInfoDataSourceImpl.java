/*
 * Implements the member-plan purchase-info lookup without touching the repository or network.
 * getPurchaseInfo never reads its request bean and returns null, so any caller must null-check the
 * returned Observable before subscribing.
 */
package com.belrilor.android.data.source.stub;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.MemberPlanPurchaseInfoRequestBean;
import com.belrilor.android.data.bean.memberplan.PurchaseInfoBean;
import com.belrilor.android.data.source.base.MemberPlanPurchaseInfoDataSource;

import rx.Observable;

public class MemberPlanPurchaseInfoDataSourceImpl implements MemberPlanPurchaseInfoDataSource {
    @Override
    public Observable<RequestResultInfo<PurchaseInfoBean>> getPurchaseInfo(MemberPlanPurchaseInfoRequestBean bean) {
        return null;
    }
}
