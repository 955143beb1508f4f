/*
 * Declares the asynchronous ad operations. Two submissions emit a RequestResultInfo with no type
 * argument. Two queries take the same AdQuery type and emit RequestResultInfo2 wrappers.
 */
package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.RequestResultInfo2;
import com.belrilor.android.data.bean.ad.AdInfo;
import com.belrilor.android.data.bean.ad.AdPutInInfo;
import com.belrilor.android.data.bean.ad.AdPutInInfoResult;
import com.belrilor.android.data.bean.ad.AdQuery;

import rx.Observable;

/**
 * Interface to the endpoint of AdInfo API......
 */
public interface AdInfoDataSource {

  Observable<RequestResultInfo> submitAdInfo(AdInfo adInfo);

  Observable<RequestResultInfo> submitAdPutInInfo(AdPutInInfo adPutInInfo);

  /**
   * This query and queryAdPutInInfoResult take the same AdQuery shape, so a change to AdQuery
   * reaches both.
   */
  Observable<RequestResultInfo2<AdInfo>> queryAdInfo(AdQuery adQueryInfo);

  Observable<RequestResultInfo2<AdPutInInfoResult>> queryAdPutInInfoResult(AdQuery adQueryInfo);

}
