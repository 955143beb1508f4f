/*
 * Loads the member plan dashboard for one view. loadDashBoard asks the fetcher for data,
 * subscribes through the shared CompositeSubscription, and routes the outcome to showDashBoard or
 * errorMsg. initSubscriptions must run before loadDashBoard. unsubscribeAll cancels every pending
 * request and drops the composite, so initSubscriptions is needed again before the next load.
 */
package com.belrilor.android.presenter.memberplan;

import com.belrilor.android.contract.MemberPlanDashBoardContract;
import com.belrilor.android.data.ads.MemberPlanDashboardFetcher;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.MemberPlanDashBoardBean;
import com.belrilor.lib.rx.RxSchedulers;
import com.belrilor.lib.util.Log;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class MemberPlanDashBoardPresenter implements MemberPlanDashBoardContract.Presenter {

    private MemberPlanDashBoardContract.View mView;

    private MemberPlanDashboardFetcher mRepository;

    /**
     * Null until initSubscriptions runs and null again after unsubscribeAll. An RxJava
     * CompositeSubscription that has been unsubscribed cancels anything added to it later, so it
     * is discarded rather than reused.
     */
    private CompositeSubscription mSubscriptions;

    public MemberPlanDashBoardPresenter(MemberPlanDashBoardContract.View view) {
        this.mView = view;
        mRepository = new MemberPlanDashboardFetcher();
    }

    public void initSubscriptions() {
        if (mSubscriptions == null) {
            mSubscriptions = new CompositeSubscription();
        }
    }

    /**
     * The subscriber is added to mSubscriptions before subscribing, so unsubscribeAll can cancel
     * the request. isRefresh goes unchanged to the fetcher.
     */
    @Override
    public void loadDashBoard(boolean isRefresh) {
        //初始化订阅
        Subscriber subscriber = createDashBoardSubscriber();

        //保存订阅
        mSubscriptions.add(subscriber);

        //请求会员计划看板数据
        Observable<RequestResultInfo<MemberPlanDashBoardBean>> observable = mRepository.fetchDashboard(isRefresh);

        observable.compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void unsubscribeAll() {
        if (mSubscriptions != null) {
            mSubscriptions.unsubscribe();
            mSubscriptions = null;
        }
    }

    private Subscriber<RequestResultInfo<MemberPlanDashBoardBean>> createDashBoardSubscriber() {
        return new Subscriber<RequestResultInfo<MemberPlanDashBoardBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Failures are printed and passed on to the view.
                e.printStackTrace();
                mView.errorMsg(e.getMessage());
            }

            @Override
            public void onNext(RequestResultInfo<MemberPlanDashBoardBean> result) {
                handleResult(result);
            }

            private void handleResult(RequestResultInfo<MemberPlanDashBoardBean> resultInfo) {
                // Errno "0" is the success code. getErrno() is dereferenced directly, so a
                // non-null result is expected to carry an errno. A null result is only logged and
                // the view is not told.
                if (resultInfo != null && resultInfo.getErrno().equals("0")) {
                    mView.showDashBoard(resultInfo.getData());
                } else if (resultInfo == null) {
                    Log.print("MemberPlan", "member plan dash board: resultInfo == null");
                } else {
                    mView.errorMsg(resultInfo.getErrmsg());
                }
            }
        };
    }
}
