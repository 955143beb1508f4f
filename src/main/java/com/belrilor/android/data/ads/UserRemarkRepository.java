/*
 * Updates a user's remark by forwarding the user id and the text to a UserRemarkDataSource chosen
 * by the stub flag, and returns the source's Observable.
 */
package com.belrilor.android.data.ads;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.user.ManageRemarkResultInfo;
import com.belrilor.android.data.source.base.UserRemarkDataSource;
import com.belrilor.android.data.source.remote.UserRemarkRemoteSource;

import rx.Observable;

public class UserRemarkRepository {
    /**
     * Both sources are the remote implementation; UserRemarkStubDataSource answers null.
     */
    UserRemarkDataSource remoteSource = new UserRemarkRemoteSource();
    UserRemarkDataSource localSource = new UserRemarkRemoteSource();

    public Observable<RequestResultInfo<ManageRemarkResultInfo>> updateRemark(boolean stub, String userId, String remarkText) {
        // remarkText goes through unchanged; empty or null text is not rejected here, so any check
        // on it is up to the source.
        return stub ? remoteSource.updateRemark(userId, remarkText) : localSource.updateRemark(userId, remarkText) ;
    }
}
