package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.iveryone.ArticleInfoList;

import rx.d_2;

public interface IveryoneArticleListDataSource {

  /**
   * Paged by an int page; the list arrives inside RequestResultInfo.
   */
  d_2<RequestResultInfo<ArticleInfoList>> getArticleList(int page);
}
