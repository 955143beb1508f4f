/*
 * Sends a new remark for one user id together with the remark text, and emits
 * ManageRemarkResultInfo wrapped in RequestResultInfo.
 */
package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.user.ManageRemarkResultInfo;

import rx.Observable;

public interface UserRemarkDataSource {

    Observable<RequestResultInfo<ManageRemarkResultInfo>> updateRemark(String userId, String remark);
}
