/*
 * Reads and updates the black list through a BlackListDataSource, choosing one of two fields by a
 * boolean flag on each call. Results come back as the source's Observable without change.
 */
package com.belrilor.android.data.ads;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.contact.ContactsListResultInfo;
import com.belrilor.android.data.bean.contact.ManageBlackListResultInfo;
import com.belrilor.android.data.source.base.BlackListDataSource;
import com.belrilor.android.data.source.remote.BlackListRemoteSource;

import rx.Observable;

/**
 * Both sources are BlackListRemoteSource: the stub-package BlackListDataSourceImpl answers null,
 * so stub true asks the server too.
 */
public class BlackListRepository {
    private BlackListDataSource remoteSource = new BlackListRemoteSource();
    private BlackListDataSource localSource = new BlackListRemoteSource();

    public Observable<RequestResultInfo<ContactsListResultInfo>> getBlackList(boolean stub) {
        return stub ? remoteSource.getBlackList() : localSource.getBlackList() ;
    }

    /**
     * The user id goes to updateBlackList unchanged, so whether a call adds or removes the user is
     * not decided here.
     */
    public Observable<RequestResultInfo<ManageBlackListResultInfo>> manageBlackList(boolean stub, String userId) {
        return stub ? remoteSource.updateBlackList(userId) : localSource.updateBlackList(userId) ;
    }
}
