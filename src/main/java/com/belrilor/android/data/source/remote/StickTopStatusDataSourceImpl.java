/*
 * Turns stick-top on or off for one wyid. Both methods build the same map and call the ApiClient
 * singleton's fetchStickTop, differing only in the "switch" value.
 */
package com.belrilor.android.data.source.remote;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.contact.ManageStickTopResultInfo;
import com.belrilor.android.data.source.base.StickTopStatusDataSource;
import com.belrilor.android.http.api.ApiClient;

import java.util.HashMap;

import rx.Observable;

public class StickTopStatusDataSourceImpl implements StickTopStatusDataSource {

    @Override
    public Observable<RequestResultInfo<ManageStickTopResultInfo>> setStickTop(String wyid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("wyid", wyid);
        // "1" is sent when setting stick-top, while cancelStickTop sends "0" under the same key.
        params.put("switch", "1");
        return ApiClient.getInstance().fetchStickTop(params);
    }

    @Override
    public Observable<RequestResultInfo<ManageStickTopResultInfo>> cancelStickTop(String wyid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("wyid", wyid);
        // Nothing here checks the current state, so calling either method twice sends the same
        // request twice.
        params.put("switch", "0");
        return ApiClient.getInstance().fetchStickTop(params);
    }
}
