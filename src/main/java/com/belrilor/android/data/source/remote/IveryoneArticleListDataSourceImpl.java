/*
 * Maps an int lastid into a one-entry string parameter map and asks the ApiClient singleton for an
 * article list, returning its typed result observable without any further transformation.
 */
package com.belrilor.android.data.source.remote;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.iveryone.ArticleInfoList;
import com.belrilor.android.data.source.base.IveryoneArticleListDataSource;
import com.belrilor.android.http.api.ApiClient;

import java.util.HashMap;

import rx.Observable;

public class IveryoneArticleListDataSourceImpl implements IveryoneArticleListDataSource {

    @Override
    public Observable<RequestResultInfo<ArticleInfoList>> getArticleList(int lastid) {
        HashMap<String, String> params = new HashMap<>();
        // The value is the decimal form of the int; for example, 25 becomes "25".
        params.put("lastid", String.valueOf(lastid));
        return ApiClient.getInstance().fetchArticleList(params);
    }

}
