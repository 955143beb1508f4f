/*
 * Fetches member plan followers by placing the int lastid into a string map under the key
 * "lastid". It then delegates to the ApiClient singleton's follower call and returns the resulting
 * observable untouched.
 */
package com.belrilor.android.data.source.remote;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.FollowersResultInfo;
import com.belrilor.android.data.source.base.MemberPlanFollowersDataSource;
import com.belrilor.android.http.api.ApiClient;

import java.util.HashMap;

import rx.Observable;

public class MemberPlanFollowersDataSourceImpl implements MemberPlanFollowersDataSource {

    @Override
    public Observable<RequestResultInfo<FollowersResultInfo>> getFollowers(int lastid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("lastid", String.valueOf(lastid));
        return ApiClient.getInstance().fetchFollowers(params);
    }
}
