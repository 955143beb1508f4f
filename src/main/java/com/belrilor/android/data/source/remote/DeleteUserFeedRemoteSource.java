/*
 * Deletes a feed entry on the server by sending the bean's feed id as the feedid form field
 * through BelriLorApi, and returns the API observable unchanged without touching local storage.
 */
package com.belrilor.android.data.source.remote;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.iveryone.DeleteFeedRequestBean;
import com.belrilor.android.data.bean.iveryone.DeleteFeedResultInfo;
import com.belrilor.android.data.source.base.DeleteUserFeedDataSource;
import com.belrilor.android.http.api.BelriLorApi;

import java.util.HashMap;

import rx.Observable;

public class DeleteUserFeedRemoteSource implements DeleteUserFeedDataSource {


    @Override
    public Observable<RequestResultInfo<DeleteFeedResultInfo>> deleteUserFeed(DeleteFeedRequestBean bean) {
        HashMap<String, String> params = new HashMap<>();
        params.put("feedid", bean.getFeedid());

        return BelriLorApi.getInstance().fetchDeleteFeed(params);
    }
}
