/*
 * Fetches article lists by page number, emitting an ArticleInfoList wrapped in RequestResultInfo
 * through an Observable.
 */
package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.iveryone.ArticleInfoList;

import rx.Observable;

public interface IveryoneArticleListDataSource {

  Observable<RequestResultInfo<ArticleInfoList>> getArticleList(int page);
}
