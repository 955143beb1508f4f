/*
 * Forwards ad submission, ad placement and the two ad queries to one AdInfoDataSource, an
 * AdInfoHttpDataSource built when the repository is created. Each method returns the source's
 * Observable as it comes, with no scheduling, mapping or error handling added, so callers choose
 * threads and handle failures.
 */
package com.belrilor.android.data.ads;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.RequestResultInfo2;
import com.belrilor.android.data.bean.ad.AdInfo;
import com.belrilor.android.data.bean.ad.AdPutInInfo;
import com.belrilor.android.data.bean.ad.AdPutInInfoResult;
import com.belrilor.android.data.bean.ad.AdQuery;
import com.belrilor.android.data.source.base.AdInfoDataSource;
import com.belrilor.android.data.source.remote.AdInfoHttpDataSource;

import rx.Observable;

public class AdRepository {
    /**
     * Unlike the sibling repositories, this one has a single source and takes no stub flag.
     */
    private AdInfoDataSource dataSource = new AdInfoHttpDataSource();

    public Observable<RequestResultInfo> submitAd(AdInfo adInfo) {
        return dataSource.submitAdInfo(adInfo);
    }

    public Observable<RequestResultInfo> putInAd(AdPutInInfo adPutInInfo) {
        return dataSource.submitAdPutInInfo(adPutInInfo);
    }

    public Observable<RequestResultInfo2<AdInfo>> queryAd(AdQuery adQuery) {
        return dataSource.queryAdInfo(adQuery);
    }

    public Observable<RequestResultInfo2<AdPutInInfoResult>> queryAdPutInResult(AdQuery adQuery) {
        return dataSource.queryAdPutInInfoResult(adQuery);
    }
}
