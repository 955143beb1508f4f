/*
 * Fetches selling details for a SellingDetailRequestBean, emitting the response as a raw String
 * rather than a bean.
 */
package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.memberplan.SellingDetailRequestBean;

import rx.Observable;

public interface MemberSellingDetailDataSource {

    Observable<String> getSellingDetail(SellingDetailRequestBean requestBean);
}
