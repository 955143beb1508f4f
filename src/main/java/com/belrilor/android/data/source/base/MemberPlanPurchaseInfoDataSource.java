/*
 * Requests purchase details described by a MemberPlanPurchaseInfoRequestBean and emits a
 * PurchaseInfoBean wrapped in RequestResultInfo. Callers subscribe to the Observable for the
 * result.
 */
package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.MemberPlanPurchaseInfoRequestBean;
import com.belrilor.android.data.bean.memberplan.PurchaseInfoBean;

import rx.Observable;

public interface MemberPlanPurchaseInfoDataSource {

    Observable<RequestResultInfo<PurchaseInfoBean>> getPurchaseInfo(MemberPlanPurchaseInfoRequestBean requestBean);
}
