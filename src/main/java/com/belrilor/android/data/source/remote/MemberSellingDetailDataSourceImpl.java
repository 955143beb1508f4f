/*
 * Passes a SellingDetailRequestBean's wyid and folder to ApiClient's raw text call, so the selling
 * detail comes back as an unparsed String for the caller to interpret.
 */
package com.belrilor.android.data.source.remote;

import com.belrilor.android.data.bean.memberplan.SellingDetailRequestBean;
import com.belrilor.android.data.source.base.MemberSellingDetailDataSource;
import com.belrilor.android.http.api.ApiClient;

import java.util.HashMap;

import rx.Observable;

public class MemberSellingDetailDataSourceImpl implements MemberSellingDetailDataSource {

    @Override
    public Observable<String> getSellingDetail(SellingDetailRequestBean bean) {
        HashMap<String, String> params = new HashMap<>();
        params.put("wyid", bean.getWyid());
        // folder goes through String.valueOf, while wyid is already a string and is stored as
        // returned.
        params.put("folder", String.valueOf(bean.getFolder()));
        return ApiClient.getInstance().fetchRawTextResult(params);
    }
}
