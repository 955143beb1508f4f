/*
 * Loads the Belrilor red packet bill for a single chat and hands it to the contract's view.
 * initSubscriptions must run before loadBill. loadBill adds each new subscriber to the shared
 * CompositeSubscription, subscribes it to the fetcher's Observable after applySchedulers, and
 * forwards the reply's data to showChatBill. release unsubscribes them all, which stops callbacks
 * to the view, and clears the field, so initSubscriptions has to run again before the next load.
 */
package com.belrilor.android.presenter;

import com.belrilor.android.contract.SingleChatBillBelrilorRedPacketContract;
import com.belrilor.android.data.ads.SingleChatBillBelrilorRedPacketFetcher;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.singlechat.chatbill.ChatBillResultInfo;
import com.belrilor.android.data.bean.singlechat.chatbill.SingleChatBillRequestBean;
import com.belrilor.lib.rx.RxSchedulers;
import com.belrilor.lib.util.Log;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Works like the normal red packet presenter but fetches the Belrilor red packet bill, and can
 * release its subscriptions.
 */
public class SingleChatBillBelrilorRedPacketPresenter implements SingleChatBillBelrilorRedPacketContract.Presenter {

    private CompositeSubscription subscriptions;
    private SingleChatBillBelrilorRedPacketContract.View view;
    private SingleChatBillBelrilorRedPacketFetcher billRepository;

    public SingleChatBillBelrilorRedPacketPresenter(SingleChatBillBelrilorRedPacketContract.View view) {
        this.view = view;
        billRepository = new SingleChatBillBelrilorRedPacketFetcher();
    }

    private Subscriber<RequestResultInfo<ChatBillResultInfo>> createSubscriber() {
        return new Subscriber<RequestResultInfo<ChatBillResultInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.errorMsg(e.getMessage());
            }

            @Override
            public void onNext(RequestResultInfo<ChatBillResultInfo> chatBillResultInfoRequestResultInfo) {
                onResult(chatBillResultInfoRequestResultInfo);
            }

            public void onResult(RequestResultInfo<ChatBillResultInfo> chatBillResultInfoRequestResultInfo) {
                // There is no errno check: any non-null reply passes its data, which may be null,
                // to the view.
                if (chatBillResultInfoRequestResultInfo != null) {
                    view.showChatBill(chatBillResultInfoRequestResultInfo.getData());
                } else {
                    Log.print("chatbill", "chatbill request returns null!");
                }
            }
        };
    }

    @Override
    public void initSubscriptions() {
        // Repeated calls keep the existing composite and its subscribers.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void loadBill(boolean showDialog, SingleChatBillRequestBean requestBean) {
        Subscriber<RequestResultInfo<ChatBillResultInfo>> subscriber = createSubscriber();
        // Registering before subscribing lets release cancel a request still in flight.
        subscriptions.add(subscriber);
        billRepository.fetchBelrilorRedPacketBill(showDialog, requestBean)
                .compose(RxSchedulers.<RequestResultInfo<ChatBillResultInfo>>applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void release() {
        if (subscriptions != null) {
            // An unsubscribed CompositeSubscription unsubscribes anything added later at once, so
            // the field is cleared and initSubscriptions builds a fresh one.
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }
}
