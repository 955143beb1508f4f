/*
 * Sets and cancels the stick-top state for a user id through a StickTopStatusDataSource, picking
 * remoteSource when stub is true and localSource otherwise. Both methods return the source's
 * Observable without change.
 */
package com.belrilor.android.data.ads;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.contact.ManageStickTopResultInfo;
import com.belrilor.android.data.source.base.StickTopStatusDataSource;
import com.belrilor.android.data.source.remote.StickTopStatusRemoteSource;

import rx.Observable;

public class StickTopRepository {
    private StickTopStatusDataSource remoteSource = new StickTopStatusRemoteSource();
    private StickTopStatusDataSource localSource = new StickTopStatusRemoteSource();

    /**
     * Both sources are StickTopStatusRemoteSource; the stub-package one only changes the local
     * contact and reports success.
     */
    public Observable<RequestResultInfo<ManageStickTopResultInfo>> stickTop(boolean stub, String userId) {
        return stub ? remoteSource.setStickTop(userId) : localSource.setStickTop(userId);
    }

    /**
     * Mirrors stickTop; both return ManageStickTopResultInfo, so the reply type does not say which
     * action ran.
     */
    public Observable<RequestResultInfo<ManageStickTopResultInfo>> cancelStickTop(boolean stub, String userId) {
        return stub ? remoteSource.cancelStickTop(userId) : localSource.cancelStickTop(userId);
    }
}
