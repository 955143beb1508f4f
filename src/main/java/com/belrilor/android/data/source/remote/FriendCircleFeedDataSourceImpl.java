/*
 * Builds the request parameters for a friend circle feed fetch and hands them to the ApiClient
 * singleton, returning its String observable unchanged.
 */
package com.belrilor.android.data.source.remote;

import com.belrilor.android.data.source.base.FriendCircleFeedDataSource;
import com.belrilor.android.http.api.ApiClient;

import java.util.HashMap;

import rx.Observable;

public class FriendCircleFeedDataSourceImpl implements FriendCircleFeedDataSource {

    @Override
    public Observable<String> getFriendCircleFeed(int lastid) {
        HashMap<String, String> params = new HashMap<>();
        // The int is sent as its decimal text, so lastid 0 becomes "0".
        params.put("lastid", String.valueOf(lastid));
        return ApiClient.getInstance().fetchTextResponse(params);
    }
}
