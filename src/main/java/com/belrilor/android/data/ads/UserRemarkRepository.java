package com.belrilor.android.data.ads;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.user.ManageRemarkResultInfo;
import com.belrilor.android.data.source.base.UserRemarkDataSource;
import com.belrilor.android.data.source.remote.UserRemarkRemoteSource;
import com.belrilor.android.data.source.stub.UserRemarkStubDataSource;

import rx.Observable;

public class UserRemarkRepository {
    /**
     * remoteSource is typed as the concrete UserRemarkStubDataSource, not the interface. stub true
     * routes here, and false routes to localSource, the remote implementation.
     */
    UserRemarkStubDataSource remoteSource = new UserRemarkStubDataSource();
    UserRemarkDataSource localSource = new UserRemarkRemoteSource();

    public Observable<RequestResultInfo<ManageRemarkResultInfo>> updateRemark(boolean stub, String userId, String remarkText) {
        return stub ? remoteSource.updateRemark(userId, remarkText) : localSource.updateRemark(userId, remarkText) ;
    }
}
