/*
 * Returns a paged followers Observable from one of two data sources created in the constructor;
 * the page number is passed straight through with no checks.
 */
package com.belrilor.android.data.ads;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.FollowersResultInfo;
import com.belrilor.android.data.source.base.MemberPlanFollowersDataSource;
import com.belrilor.android.data.source.local.MemberPlanFollowersDataSourceImpl;

import rx.Observable;

public class MemberPlanFollowersFetcher {
    private MemberPlanFollowersDataSource remoteSource;
    private MemberPlanFollowersDataSource localSource;

    public MemberPlanFollowersFetcher() {
        remoteSource = new MemberPlanFollowersDataSourceImpl();
        // The field named localSource is given the data.source.remote implementation, which is the
        // one fetchFollowers calls.
        localSource = new com.belrilor.android.data.source.remote.MemberPlanFollowersDataSourceImpl();
    }
    // Both branches read from the same source.
    public Observable<RequestResultInfo<FollowersResultInfo>> fetchFollowers(boolean local, int pageNo) {
        return local ? localSource.getFollowers(pageNo) : localSource.getFollowers(pageNo);
    }
}
