/*
 * Sets or cancels pinning of a chat by id through StickTopRepository and reports the resulting
 * status to ChatStatusContract.View. start() creates the CompositeSubscription that both request
 * methods add their subscriber to. stop() unsubscribes that container and nulls the field, so
 * requests must come between the two calls. Both handlers apply one rule: a non-null result with
 * errno "0" and non-null data passes data.getStatus() to the view, and every other case is logged
 * or reported through errorMsg. No dialog is shown.
 */
package com.belrilor.android.presenter;

import com.belrilor.android.contract.ChatStatusContract;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.contact.ManageStickTopResultInfo;
import com.belrilor.android.data.ads.ChatStatusRepository;
import com.belrilor.android.data.ads.ContactsRepository;
import com.belrilor.android.data.ads.StickTopRepository;
import com.belrilor.lib.rx.RxSchedulers;
import com.belrilor.lib.util.Log;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class StickTopPresenter implements ChatStatusContract.Presenter {

    private ChatStatusContract.View view;
    private ChatStatusRepository chatRepository;
    private StickTopRepository stickTopRepository;
    /**
     * Null before start() and after stop(); both request methods add to it without a check.
     */
    private CompositeSubscription subscriptions;
    private ContactsRepository contactRepository;

    public StickTopPresenter(ChatStatusContract.View view) {
        this.view = view;
        chatRepository = new ChatStatusRepository();
        contactRepository = new ContactsRepository();
        stickTopRepository = new StickTopRepository();
    }

    @Override
    public void start() {
        // A repeated start() keeps the existing container and any pending request.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void stop() {
        if (subscriptions != null) {
            // Nulling lets start() create a fresh container, since an unsubscribed
            // CompositeSubscription would cancel anything added to it later.
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }

    @Override
    public void setStickTop(boolean visibility, String wyid) {
        // The boolean is passed to the repository unchanged; the fresh subscriber is registered
        // before subscribing so stop() can cancel it.
        Subscriber<RequestResultInfo<ManageStickTopResultInfo>> subscriber = stickTopSubscriber();
        subscriptions.add(subscriber);
        stickTopRepository.stickTop(visibility, wyid)
                .compose(RxSchedulers.<RequestResultInfo<ManageStickTopResultInfo>>applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void cancelStickTop(boolean visibility, String wyid) {
        // Same order as setStickTop, with the cancel request and its own subscriber.
        Subscriber<RequestResultInfo<ManageStickTopResultInfo>> subscriber = cancelStickTopSubscriber();
        subscriptions.add(subscriber);
        stickTopRepository.cancelStickTop(visibility, wyid)
                .compose(RxSchedulers.<RequestResultInfo<ManageStickTopResultInfo>>applySchedulers())
                .subscribe(subscriber);
    }

    private Subscriber<RequestResultInfo<ManageStickTopResultInfo>> stickTopSubscriber() {
        return new Subscriber<RequestResultInfo<ManageStickTopResultInfo>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors are only printed; the view receives no call.
                e.printStackTrace();
            }

            @Override
            public void onNext(RequestResultInfo<ManageStickTopResultInfo> result) {
                handleResult(result);
            }

            private void handleResult(RequestResultInfo<ManageStickTopResultInfo> resultInfo) {
                // The checks run left to right, so the null test short-circuits before getData()
                // or getErrno() is called on the result.
                if (resultInfo == null || resultInfo.getData() == null || !resultInfo.getErrno().equals("0")) {
                    if (resultInfo == null) {
                        Log.d("debugtag", "resultInfo == null!");
                    } else {
                        // A non-null result with null data reaches errorMsg even when errno is
                        // "0", e.g. errno "0" with no data reports ("0", errmsg).
                        view.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
                    }
                    return;
                }
                ManageStickTopResultInfo data = resultInfo.getData();
                // Only the status field reaches the view; the rest of the result is not passed on.
                view.onStickTopSet(data.getStatus());
            }
        };
    }

    private Subscriber<RequestResultInfo<ManageStickTopResultInfo>> cancelStickTopSubscriber() {
        return new Subscriber<RequestResultInfo<ManageStickTopResultInfo>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // As in the set subscriber, failures are only printed.
                e.printStackTrace();
            }

            @Override
            public void onNext(RequestResultInfo<ManageStickTopResultInfo> result) {
                handleResult(result);
            }

            private void handleResult(RequestResultInfo<ManageStickTopResultInfo> resultInfo) {
                // Same conditions as the set handler; on success it calls onStickTopCanceled
                // instead of onStickTopSet.
                if (resultInfo == null || resultInfo.getData() == null || !resultInfo.getErrno().equals("0")) {
                    if (resultInfo == null) {
                        Log.d("debugtag", "resultInfo == null!");
                    } else {
                        view.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
                    }
                    return;
                }
                ManageStickTopResultInfo data = resultInfo.getData();
                view.onStickTopCanceled(data.getStatus());
            }
        };
    }
}
