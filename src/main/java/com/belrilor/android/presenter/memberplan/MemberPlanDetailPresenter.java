/*
 * Drives the member plan detail view through two independent requests: sending a gift pack and
 * loading purchase info. Each call builds a fresh subscriber, registers it in the shared
 * CompositeSubscription, then subscribes it to the fetcher's observable after applying
 * RxSchedulers.applySchedulers. Results with errno "0" go to onGiftPackSent or showPurchaseInfo,
 * other results go to errorMsg, and null results are only logged. initSubscriptions must be called
 * before either request and again after unsubscribeAll, since both requests add to subscriptions
 * without checking it.
 */
package com.belrilor.android.presenter.memberplan;

import com.belrilor.android.contract.MemberPlanDetailContract;
import com.belrilor.android.data.ads.MemberPlanPurchaseInfoFetcher;
import com.belrilor.android.data.ads.SendGiftPackFetcher;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.MemberPlanPurchaseInfoRequestBean;
import com.belrilor.android.data.bean.memberplan.PurchaseInfoBean;
import com.belrilor.android.data.bean.memberplan.SendGiftPackRequestBean;
import com.belrilor.android.data.bean.memberplan.SendGiftPackResultInfo;
import com.belrilor.lib.rx.RxSchedulers;
import com.belrilor.lib.util.Log;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class MemberPlanDetailPresenter implements MemberPlanDetailContract.Presenter {
    private SendGiftPackFetcher giftRepository;
    private MemberPlanPurchaseInfoFetcher purchaseInfoRepository;
    private MemberPlanDetailContract.View view;
    /**
     * Shared by both request types, so one unsubscribeAll cancels gift-pack and purchase-info
     * requests together.
     */
    private CompositeSubscription subscriptions;

    public MemberPlanDetailPresenter(MemberPlanDetailContract.View view) {
        this.view = view;
        giftRepository = new SendGiftPackFetcher();
        purchaseInfoRepository = new MemberPlanPurchaseInfoFetcher();
    }

    public void initSubscriptions() {
        if (subscriptions == null)
            subscriptions = new CompositeSubscription();
    }

    /**
     * isFromApi and requestBean are passed unchanged to SendGiftPackFetcher. A new subscriber is
     * created per call, so several sends can be in flight at once and each reports separately.
     */
    @Override
    public void sendGiftPack(boolean isFromApi, SendGiftPackRequestBean requestBean) {
        //初始化订阅
        Subscriber subscriber = createGiftPackSubscriber();

        //保存订阅
        subscriptions.add(subscriber);

        //请求
        Observable<RequestResultInfo<SendGiftPackResultInfo>> observable = giftRepository.sendGiftPack(isFromApi, requestBean);

        observable.compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Same flow as sendGiftPack, against MemberPlanPurchaseInfoFetcher. On success the view
     * receives the whole PurchaseInfoBean.
     */
    @Override
    public void loadPurchaseInfo(boolean isFromApi, MemberPlanPurchaseInfoRequestBean requestBean) {
        //初始化订阅
        Subscriber subscriber = createPurchaseInfoSubscriber();

        //保存订阅
        subscriptions.add(subscriber);

        //请求
        Observable<RequestResultInfo<PurchaseInfoBean>> observable = purchaseInfoRepository.fetchPurchaseInfo(isFromApi, requestBean);

        observable.compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void unsubscribeAll() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            // Clearing the field lets initSubscriptions build a new composite. An RxJava
            // CompositeSubscription that is already unsubscribed would immediately cancel anything
            // added to it.
            subscriptions = null;
        }
    }

    private Subscriber<RequestResultInfo<SendGiftPackResultInfo>> createGiftPackSubscriber() {
        return new Subscriber<RequestResultInfo<SendGiftPackResultInfo>>() {
            @Override
            public void onCompleted() {

            }

            // Failures are printed and passed to the view.
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // e.getMessage() can be null, for example for an exception created without a
                // message, and it is passed to the view as is.
                view.errorMsg(e.getMessage());
            }

            @Override
            public void onNext(RequestResultInfo<SendGiftPackResultInfo> result) {
                handleResult(result);
            }

            private void handleResult(RequestResultInfo<SendGiftPackResultInfo> result) {
                // Only the status from the response data reaches the view, so data must be present
                // whenever errno is "0".
                if (result != null && result.getErrno().equals("0")) {
                    view.onGiftPackSent(result.getData().getStatus());
                } else if (result == null) {
                    Log.print("MemberPlan", "send gift pack resultInfo == null");
                } else {
                    view.errorMsg(result.getErrmsg());
                }
            }
        };
    }

    private Subscriber<RequestResultInfo<PurchaseInfoBean>> createPurchaseInfoSubscriber() {
        return new Subscriber<RequestResultInfo<PurchaseInfoBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.errorMsg(e.getMessage());
            }

            @Override
            public void onNext(RequestResultInfo<PurchaseInfoBean> result) {
                handleResult(result);
            }

            private void handleResult(RequestResultInfo<PurchaseInfoBean> result) {
                if (result != null && result.getErrno().equals("0")) {
                    view.showPurchaseInfo(result.getData());
                } else if (result == null) {
                    Log.print("MemberPlan", "memberplan purchaseInfo resultInfo == null");
                } else {
                    view.errorMsg(result.getErrmsg());
                }
            }
        };
    }
}
