/*
 * Loads followers one page at a time. The int argument picks the page, and results arrive as
 * FollowersResultInfo.
 */
package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.FollowersResultInfo;

import rx.Observable;

public interface MemberPlanFollowersDataSource {

    Observable<RequestResultInfo<FollowersResultInfo>> getFollowers(int page);
}
