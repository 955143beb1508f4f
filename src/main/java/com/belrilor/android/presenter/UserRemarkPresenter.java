/*
 * Sets a remark for a user id: setRemark sends the id and remark text through
 * UserRemarkRepository.updateRemark and shows the returned status through showRemarkStatus. The
 * subscriber is added to a shared CompositeSubscription before subscribing, so initSubscriptions
 * must be called first, and release unsubscribes any pending request. A non-zero errno shows the
 * server's errmsg, a transport error shows the exception message, and a null reply is only logged.
 */
package com.belrilor.android.presenter;

import com.belrilor.android.contract.UserRemarkContract;
import com.belrilor.android.data.ads.UserRemarkRepository;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.user.ManageRemarkResultInfo;
import com.belrilor.android.ui.view.IUserRemarkView;
import com.belrilor.lib.rx.RxSchedulers;
import com.belrilor.lib.util.Log;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class UserRemarkPresenter implements UserRemarkContract.Presenter {
    private UserRemarkRepository remarkRepository;
    private IUserRemarkView view;
    /**
     * Null until initSubscriptions and after release.
     */
    private CompositeSubscription subscriptions;

    public UserRemarkPresenter(IUserRemarkView view) {
        this.view = view;

        if (remarkRepository == null) {
            remarkRepository = new UserRemarkRepository();
        }
    }

    private Subscriber createRemarkSubscriber() {
        return new Subscriber<RequestResultInfo<ManageRemarkResultInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Transport errors show the exception text and print the stack trace; no status
                // callback fires.
                view.errorMsg(e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onNext(RequestResultInfo<ManageRemarkResultInfo> resultInfo) {
                onRemarkResult(resultInfo);
            }

            private void onRemarkResult(RequestResultInfo<ManageRemarkResultInfo> resultInfo) {
                if (resultInfo != null) {
                    // Only errno "0" succeeds; a success with null data shows nothing.
                    if ("0".equals(resultInfo.getErrno())) {
                        ManageRemarkResultInfo remarkResultInfo = resultInfo.getData();
                        if (remarkResultInfo != null) {
                            int status = remarkResultInfo.getStatus();
                            view.showRemarkStatus(status);
                        }
                    } else {
                        view.errorMsg(resultInfo.getErrmsg());
                    }
                } else {
                    Log.print("devlog", "resultInfo == null!");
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
    public void setRemark(boolean multipart, String userId, String remark) {
        Subscriber subscriber = createRemarkSubscriber();
        // There is no null check here, so calling setRemark before initSubscriptions or after
        // release throws NullPointerException.
        subscriptions.add(subscriber);
        remarkRepository.updateRemark(multipart, userId, remark)
                .compose(RxSchedulers.<RequestResultInfo<ManageRemarkResultInfo>>applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void release() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            // Cleared so the next initSubscriptions builds a new composite rather than reusing an
            // unsubscribed one.
            subscriptions = null;
        }
    }
}
