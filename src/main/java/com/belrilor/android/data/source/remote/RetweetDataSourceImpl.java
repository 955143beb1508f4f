/*
 * Retweets a feed entry by sending its feedid, as text, to the ApiClient singleton and returning
 * the typed retweet result observable.
 */
package com.belrilor.android.data.source.remote;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.iveryone.RetweetRequestBean;
import com.belrilor.android.data.bean.iveryone.RetweetResultInfo;
import com.belrilor.android.data.source.base.RetweetDataSource;
import com.belrilor.android.http.api.ApiClient;

import java.util.HashMap;

import rx.Observable;

public class RetweetDataSourceImpl implements RetweetDataSource {

    @Override
    public Observable<RequestResultInfo<RetweetResultInfo>> retweet(RetweetRequestBean bean) {
        HashMap<String, String> params = new HashMap<>();
        // feedid is the only parameter, and it is converted with String.valueOf, so for example 7
        // becomes "7".
        params.put("feedid", String.valueOf(bean.getFeedid()));
        return ApiClient.getInstance().fetchRetweet(params);
    }
}
