/*
 * Retweets by passing a request bean to a remote data source and returning that source's
 * Observable of the result, unchanged.
 */
package com.belrilor.android.data.ads;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.iveryone.RetweetRequestBean;
import com.belrilor.android.data.bean.iveryone.RetweetResultInfo;
import com.belrilor.android.data.source.base.RetweetDataSource;
import com.belrilor.android.data.source.remote.RetweetDataSourceImpl;

import rx.Observable;

public class RetweetFetcher {

    /**
     * Interface-typed and set only in the constructor, so retweet relies on construction having
     * finished.
     */
    private RetweetDataSource source;
    public RetweetFetcher() {
        source = new RetweetDataSourceImpl();
    }

    public Observable<RequestResultInfo<RetweetResultInfo>> retweet(RetweetRequestBean requestBean) {
        return source.retweet(requestBean);
    }
}
