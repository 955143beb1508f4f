/*
 * A presenter sets up its subscriptions and sends a retweet request. The view is then handed the
 * retweet result.
 */
package com.belrilor.android.contract;

import com.belrilor.android.data.bean.iveryone.RetweetRequestBean;
import com.belrilor.android.data.bean.iveryone.RetweetResultInfo;
import com.belrilor.android.presenter.BasePresenter;
import com.belrilor.android.ui.base.BaseView;

/**
 * 文章详情页: retweeting an article to get its invite link.
 */
public interface ArticleMomentsDetailContract {

    interface Presenter extends BasePresenter {
        void initSubscriptions();

        void retweet(RetweetRequestBean bean);
    }

    interface View extends BaseView {
        /**
         * Receives the RetweetResultInfo that answers a retweet call.
         */
        void showRetweetResult(RetweetResultInfo info);
    }
}
