package com.belrilor.android.data.ads;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.contact.ManageStickTopResultInfo;
import com.belrilor.android.data.source.base.StickTopStatusDataSource;
import com.belrilor.android.data.source.remote.StickTopStatusRemoteSource;
import com.belrilor.android.data.source.stub.StickTopStatusDataSourceImpl;

import rx.Observable;

public class StickTopRepository {
    private StickTopStatusDataSource remoteSource = new StickTopStatusDataSourceImpl();
    private StickTopStatusDataSource localSource = new StickTopStatusRemoteSource();

    /**
     * stub true routes to remoteSource, which holds the stub-package implementation. False routes
     * to localSource, the StickTopStatusRemoteSource.
     */
    public Observable<RequestResultInfo<ManageStickTopResultInfo>> stickTop(boolean stub, String userId) {
        return stub ? remoteSource.setStickTop(userId) : localSource.setStickTop(userId);
    }

    public Observable<RequestResultInfo<ManageStickTopResultInfo>> cancelStickTop(boolean stub, String userId) {
        return stub ? remoteSource.cancelStickTop(userId) : localSource.cancelStickTop(userId);
    }
}
