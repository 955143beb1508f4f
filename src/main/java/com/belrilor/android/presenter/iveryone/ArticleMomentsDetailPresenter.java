/*
 * Sends a retweet request through RetweetFetcher and reports the result to the detail view. The
 * retweet subscriber is registered in a CompositeSubscription, so initSubscriptions must be called
 * before retweet.
 */
package com.belrilor.android.presenter.iveryone;

import com.belrilor.android.contract.ArticleMomentsDetailContract;
import com.belrilor.android.data.ads.RetweetFetcher;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.iveryone.RetweetRequestBean;
import com.belrilor.android.data.bean.iveryone.RetweetResultInfo;
import com.belrilor.lib.rx.RxSchedulers;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class ArticleMomentsDetailPresenter implements ArticleMomentsDetailContract.Presenter {
    private ArticleMomentsDetailContract.View view;
    private RetweetFetcher retweetRepository;
    /**
     * Null until initSubscriptions runs; retweet calls add on it directly.
     */
    private CompositeSubscription subscriptions;

    public ArticleMomentsDetailPresenter(ArticleMomentsDetailContract.View view) {
        this.view = view;
        retweetRepository=new RetweetFetcher();
    }

    /**
     * Hides the dialog on either terminal event, even though retweet itself never shows one. A
     * null result, or a success with null data, causes no view call apart from that.
     */
    private Subscriber<RequestResultInfo<RetweetResultInfo>>retweetCallback() {
        return new Subscriber<RequestResultInfo<RetweetResultInfo>>() {
            @Override
            public void onCompleted() {
                view.hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.hideDialog();
                view.errorMsg(e.getMessage());
            }

            @Override
            public void onNext(RequestResultInfo<RetweetResultInfo> ResultInfo) {
                if(ResultInfo!=null){
                    if("0".equals(ResultInfo.getErrno())){
                        RetweetResultInfo info=ResultInfo.getData();
                        if(info!=null){
                            view.showRetweetResult(info);
                        }
                    }
                    else{
                        view.errorMsg(ResultInfo.getErrno(),ResultInfo.getErrmsg());
                    }
                }
            }
        };
    }

    @Override
    public void initSubscriptions() {
        // The guard lets a second call keep the existing container and the subscriptions already
        // in it.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void retweet(RetweetRequestBean bean) {
        Subscriber<RequestResultInfo<RetweetResultInfo>> subscriber = retweetCallback();
        subscriptions.add(subscriber);
        retweetRepository.retweet(bean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }
}
