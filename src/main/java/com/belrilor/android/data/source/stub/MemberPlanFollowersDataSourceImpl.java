/*
 * Implements the member-plan follower query without a data store. getFollowers ignores its page
 * argument and returns null, so the caller gets no Observable to subscribe to.
 */
package com.belrilor.android.data.source.stub;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.FollowersResultInfo;
import com.belrilor.android.data.source.base.MemberPlanFollowersDataSource;

import rx.Observable;

public class MemberPlanFollowersDataSourceImpl implements MemberPlanFollowersDataSource {
    @Override
    public Observable<RequestResultInfo<FollowersResultInfo>> getFollowers(int page) {
        return null;
    }
}
