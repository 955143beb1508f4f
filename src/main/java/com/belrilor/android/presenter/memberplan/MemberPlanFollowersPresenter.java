/*
 * Loads pages of member plan followers for one view. loadFollowers registers a fresh subscriber in
 * the shared CompositeSubscription and subscribes it to the fetcher's observable. On errno "0"
 * only the list from the result data goes to showFollowers; other results go to errorMsg, and null
 * results are logged. initSubscriptions must run before loading and again after unsubscribeAll.
 */
package com.belrilor.android.presenter.memberplan;

import com.belrilor.android.contract.MemberPlanFollowersContract;
import com.belrilor.android.data.ads.MemberPlanFollowersFetcher;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.FollowersResultInfo;
import com.belrilor.lib.rx.RxSchedulers;
import com.belrilor.lib.util.Log;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class MemberPlanFollowersPresenter implements MemberPlanFollowersContract.Presenter {
    private MemberPlanFollowersFetcher followersRepository;
    private MemberPlanFollowersContract.View view;
    private CompositeSubscription subscriptions;

    public MemberPlanFollowersPresenter(MemberPlanFollowersContract.View view) {
        this.view = view;
        followersRepository = new MemberPlanFollowersFetcher();
    }

    public void initSubscriptions() {
        if (subscriptions == null)
            subscriptions = new CompositeSubscription();
    }

    /**
     * page goes unchanged to the fetcher. Each call has its own subscriber, so results for
     * separate pages arrive independently and in whatever order the requests finish.
     */
    @Override
    public void loadFollowers(boolean isFromApi, int page) {
        //初始化订阅
        Subscriber subscriber = createFollowersSubscriber();

        //保存订阅
        subscriptions.add(subscriber);

        //请求
        Observable<RequestResultInfo<FollowersResultInfo>> observable = followersRepository.fetchFollowers(isFromApi, page);

        observable.compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void unsubscribeAll() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            // Nulling the field makes the next initSubscriptions create a new composite, instead
            // of reusing one that would cancel new subscribers as they are added.
            subscriptions = null;
        }
    }

    private Subscriber<RequestResultInfo<FollowersResultInfo>> createFollowersSubscriber() {
        return new Subscriber<RequestResultInfo<FollowersResultInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Failures are printed and passed to the view.
                e.printStackTrace();
                view.errorMsg(e.getMessage());
            }

            @Override
            public void onNext(RequestResultInfo<FollowersResultInfo> result) {
                handleResult(result);
            }

            private void handleResult(RequestResultInfo<FollowersResultInfo> result) {
                if (result != null && result.getErrno().equals("0")) {
                    // Only getList() is forwarded, so the view receives the page items without the
                    // rest of FollowersResultInfo.
                    view.showFollowers(result.getData().getList());
                } else if (result == null) {
                    Log.print("MemberPlan", "member plan followers resultInfo == null");
                } else {
                    view.errorMsg(result.getErrmsg());
                }
            }
        };
    }
}
