/*
 * Turns ad objects and ad queries into string parameter maps and hands each one to the shared
 * BelriLorApi singleton, returning its Observable unchanged. The two submit methods put their
 * fields without checks, while the two query methods add only the fields that are non-null, so an
 * AdQuery with no fields set sends an empty map. Each method builds a fresh HashMap, and nothing
 * is kept between calls.
 */
package com.belrilor.android.data.source.remote;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.RequestResultInfo2;
import com.belrilor.android.data.bean.ad.AdInfo;
import com.belrilor.android.data.bean.ad.AdPutInInfo;
import com.belrilor.android.data.bean.ad.AdPutInInfoResult;
import com.belrilor.android.data.bean.ad.AdQuery;
import com.belrilor.android.data.source.base.AdInfoDataSource;
import com.belrilor.android.http.api.BelriLorApi;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 广告相关
 */
public class AdInfoHttpDataSource implements AdInfoDataSource {

    @Override
    public Observable<RequestResultInfo> submitAdInfo(AdInfo adInfo) {
        Map<String, String> params = new HashMap<>();
        params.put("id", adInfo.getId());
        return BelriLorApi.getInstance().fetchPlainResult(params);
    }

    @Override
    public Observable<RequestResultInfo> submitAdPutInInfo(AdPutInInfo adPutInInfo) {
        Map<String, String> params = new HashMap<>();
        // Plan, number and price are converted with toString, so a null in any of them throws
        // NullPointerException before any request is made, while type and description are put as
        // they are, null included.
        params.put("plan", adPutInInfo.getPlan().toString());
        params.put("type", adPutInInfo.getType());
        params.put("description", adPutInInfo.getDescription());
        params.put("number", adPutInInfo.getNumber().toString());
        params.put("price", adPutInInfo.getPrice().toString());
        // The assets travel beside the string map to fetchBatchResult rather than inside it.
        return BelriLorApi.getInstance().fetchBatchResult(params, adPutInInfo.getAssets());
    }

    @Override
    public Observable<RequestResultInfo2<AdInfo>> queryAdInfo(AdQuery adInfoAdQuery) {
        Map<String, String> params = new HashMap<>();
        if (adInfoAdQuery.getId() != null) {
            params.put("id", adInfoAdQuery.getId());
        }
        if (adInfoAdQuery.getLimit() != null) {
            // String concatenation turns the limit into text, for example a limit of 20 becomes
            // "20".
            params.put("limit", "" + adInfoAdQuery.getLimit());
        }
        if (adInfoAdQuery.getStatus() != null) {
            params.put("status", adInfoAdQuery.getStatus());
        }
        if (adInfoAdQuery.getType() != null) {
            params.put("type", adInfoAdQuery.getType());
        }
        return BelriLorApi.getInstance().fetchAdInfo(params);
    }

    @Override
    public Observable<RequestResultInfo2<AdPutInInfoResult>> queryAdPutInInfoResult(AdQuery adInfoAdQuery) {
        Map<String, String> params = new HashMap<>();
        // Only type, id and status are sent here; unlike queryAdInfo, a limit set on the query is
        // ignored.
        if (adInfoAdQuery.getType() != null) {
            params.put("type", adInfoAdQuery.getType());
        }
        if (adInfoAdQuery.getId() != null) {
            params.put("id", adInfoAdQuery.getId());
        }
        if (adInfoAdQuery.getStatus() != null) {
            params.put("status", adInfoAdQuery.getStatus());
        }
        return BelriLorApi.getInstance().fetchAdPutInInfo(params);
    }
}
