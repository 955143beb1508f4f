/*
 * A presenter loads the articles of the category given by its id. The view receives them as a list
 * of ArticleInfo.
 */
package com.belrilor.android.contract;

import com.belrilor.android.data.bean.iveryone.ArticleInfo;
import com.belrilor.android.presenter.BasePresenter;
import com.belrilor.android.ui.base.BaseView;

import java.util.List;

/**
 * Article list of one category.
 */
public interface IveryoneArticleListContract {

    interface Presenter extends BasePresenter {
        void initSubscriptions();

        /**
         * categoryId picks the category, and force is passed along with it.
         */
        void loadArticleList(boolean force, int categoryId);

        void clearSubscriptions();
    }

    interface View extends BaseView {
        void showArticleList(List<ArticleInfo> articles);
    }
}
