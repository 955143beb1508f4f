/*
 * Stubs the remark update: it returns null instead of an Observable, so no request is made, the
 * remark is not stored, and callers cannot chain operators on the result.
 */
package com.belrilor.android.data.source.stub;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.user.ManageRemarkResultInfo;
import com.belrilor.android.data.source.base.UserRemarkDataSource;

import rx.Observable;

public class UserRemarkStubDataSource implements UserRemarkDataSource {

    @Override
    public Observable<RequestResultInfo<ManageRemarkResultInfo>> updateRemark(String uid, String remark) {
        return null;
    }
}
