package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.RequestResultInfo2;
import com.belrilor.android.data.bean.ad.AdInfo;
import com.belrilor.android.data.bean.ad.AdPutInInfo;
import com.belrilor.android.data.bean.ad.AdPutInInfoResult;
import com.belrilor.android.data.bean.ad.AdQuery;

import rx.d_2;

/**
 * Interface to the endpoint of AdInfo API......
 */
public interface AdInfoDataSource {

  /**
   * Submit calls return a plain RequestResultInfo, while the query calls below return
   * RequestResultInfo2.
   */
  d_2<RequestResultInfo> submitAdInfo(AdInfo adInfo);

  d_2<RequestResultInfo> submitAdPutInInfo(AdPutInInfo adPutInInfo);

  /**
   * Both query methods take the same AdQuery type.
   */
  d_2<RequestResultInfo2<AdInfo>> queryAdInfo(AdQuery adQueryInfo);

  d_2<RequestResultInfo2<AdPutInInfoResult>> queryAdPutInInfoResult(AdQuery adQueryInfo);

}
