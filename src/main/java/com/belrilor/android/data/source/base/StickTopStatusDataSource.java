/*
 * Sets or cancels the stick-top state for one user id. Both calls emit a ManageStickTopResultInfo
 * wrapped in RequestResultInfo.
 */
package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.contact.ManageStickTopResultInfo;

import rx.Observable;

public interface StickTopStatusDataSource {

    Observable<RequestResultInfo<ManageStickTopResultInfo>> setStickTop(String userId);

    Observable<RequestResultInfo<ManageStickTopResultInfo>> cancelStickTop(String userId);
}
