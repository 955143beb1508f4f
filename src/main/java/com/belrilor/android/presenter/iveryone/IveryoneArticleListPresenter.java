/*
 * Fetches one category's article list through ArticleListFetcher and shows its threads in the
 * view. loadArticleList shows a dialog and registers a fresh subscriber in the composite created
 * by initSubscriptions. It then subscribes that subscriber to the fetcher's Observable on the
 * schedulers from RxSchedulers, and the subscriber hides the dialog on completion or error.
 * clearSubscriptions cancels pending loads and discards the composite.
 */
package com.belrilor.android.presenter.iveryone;

import com.belrilor.android.contract.IveryoneArticleListContract;
import com.belrilor.android.data.ads.ArticleListFetcher;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.iveryone.ArticleInfoList;
import com.belrilor.lib.rx.RxSchedulers;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Iveryone板块文章列表的Presenter类.
 */
public class IveryoneArticleListPresenter implements IveryoneArticleListContract.Presenter {
    private IveryoneArticleListContract.View view;

    private ArticleListFetcher source;

    private CompositeSubscription subscriptions;

    /**
     * 构造方法, 返回Presenter实例.
     */
    public IveryoneArticleListPresenter(IveryoneArticleListContract.View view) {
        this.view = view;

        source = new ArticleListFetcher();
    }

    /**
     * 注册一个回调对象用来通知获取文章列表结果
     */
    private Subscriber<RequestResultInfo<ArticleInfoList>> articleListCallback() {
        // With errno "0" and null data the view is left unchanged, with no list and no error; a
        // null response is ignored entirely.
        return new Subscriber<RequestResultInfo<ArticleInfoList>>() {
            @Override
            public void onCompleted() {
                view.hideDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideDialog();
                view.errorMsg(throwable.getMessage());
            }

            @Override
            public void onNext(RequestResultInfo<ArticleInfoList> resultInfo) {
                if (resultInfo != null) {
                    if ("0".equals(resultInfo.getErrno())) {
                        ArticleInfoList data = resultInfo.getData();
                        if (data != null)
                            view.showArticleList(data.getThreads());
                    } else {
                        view.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
                    }
                }
            }
        };
    }

    @Override
    public void initSubscriptions() {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }


    @Override
    public void loadArticleList(boolean force, int categoryId) {
        view.showDialog();
        Subscriber<RequestResultInfo<ArticleInfoList>> subscriber = articleListCallback();
        subscriptions.add(subscriber);

        source.fetchArticleList(force, categoryId)
                .compose(RxSchedulers.<RequestResultInfo<ArticleInfoList>>applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void clearSubscriptions() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            // Once nulled, initSubscriptions must run again before the next loadArticleList.
            subscriptions = null;
        }
    }

}
