/*
 * Wraps one remote article-list data source and hands callers its paged Observable; the
 * constructor builds the source, so each fetcher instance owns its own source object.
 */
package com.belrilor.android.data.ads;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.iveryone.ArticleInfoList;
import com.belrilor.android.data.source.base.IveryoneArticleListDataSource;
import com.belrilor.android.data.source.remote.IveryoneArticleListDataSourceImpl;

import rx.Observable;

public class ArticleListFetcher {
    /**
     * Set once in the constructor and not reassigned anywhere in this class.
     */
    private IveryoneArticleListDataSource source;

    public ArticleListFetcher() {
        source = new IveryoneArticleListDataSourceImpl();
    }

    // There is no local source for articles, so a local request yields null.
    public Observable<RequestResultInfo<ArticleInfoList>> fetchArticleList(boolean local, int pageNo) {
        return local ? null : source.getArticleList(pageNo);
    }
}
