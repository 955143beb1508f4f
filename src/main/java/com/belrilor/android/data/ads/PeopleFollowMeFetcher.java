/*
 * Requests a follow-me result for a request bean from one of two data sources chosen by a flag and
 * returns that source's Observable; the bean is forwarded without changes.
 */
package com.belrilor.android.data.ads;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.contact.PeopleFollowMeRequestBean;
import com.belrilor.android.data.bean.contact.PeopleFollowMeResultInfo;
import com.belrilor.android.data.source.base.PeopleFollowMeDataSource;
import com.belrilor.android.data.source.local.PeopleFollowMeDataSourceImpl;

import rx.Observable;

public class PeopleFollowMeFetcher {
    private PeopleFollowMeDataSource remoteSource;
    private PeopleFollowMeDataSource localSource;

    public PeopleFollowMeFetcher() {
        remoteSource = new PeopleFollowMeDataSourceImpl();
        localSource = new com.belrilor.android.data.source.remote.PeopleFollowMeDataSourceImpl();
    }

    public Observable<RequestResultInfo<PeopleFollowMeResultInfo>> fetchPeopleFollowMe(boolean local, PeopleFollowMeRequestBean request) {
        // A true flag picks the data.source.local implementation and false the data.source.remote
        // one.
        return local ? remoteSource.getPeopleFollowMe(request) : localSource.getPeopleFollowMe(request);
    }

}
