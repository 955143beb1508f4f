/*
 * Loads the normal red packet bill for a single chat and passes the reply's data to the contract's
 * view. loadBill needs initSubscriptions to have created the CompositeSubscription first. It adds
 * a fresh subscriber to it and subscribes that subscriber to the fetcher's Observable after
 * applySchedulers. The class has no method that unsubscribes the composite, so its subscribers
 * stay registered there.
 */
package com.belrilor.android.presenter;

import com.belrilor.android.contract.SingleChatBillNormalRedPacketContract;
import com.belrilor.android.data.ads.SingleChatBillNormalRedPacketFetcher;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.singlechat.chatbill.ChatBillResultInfo;
import com.belrilor.android.data.bean.singlechat.chatbill.SingleChatBillRequestBean;
import com.belrilor.lib.rx.RxSchedulers;
import com.belrilor.lib.util.Log;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class SingleChatBillNormalRedPacketPresenter implements SingleChatBillNormalRedPacketContract.Presenter {

    private CompositeSubscription subscriptions;
    private SingleChatBillNormalRedPacketContract.View view;
    private SingleChatBillNormalRedPacketFetcher billRepository;

    public SingleChatBillNormalRedPacketPresenter(SingleChatBillNormalRedPacketContract.View view) {
        this.view = view;
        billRepository = new SingleChatBillNormalRedPacketFetcher();
    }

    private Subscriber<RequestResultInfo<ChatBillResultInfo>> createSubscriber() {
        return new Subscriber<RequestResultInfo<ChatBillResultInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Transport errors pass only the exception message to the view.
                view.errorMsg(e.getMessage());
            }

            @Override
            public void onNext(RequestResultInfo<ChatBillResultInfo> chatBillResultInfoRequestResultInfo) {
                onResult(chatBillResultInfoRequestResultInfo);
            }

            public void onResult(RequestResultInfo<ChatBillResultInfo> chatBillResultInfoRequestResultInfo) {
                // Any non-null reply passes its data, possibly null, to showChatBill without
                // looking at the errno; a null reply is only logged.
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
        // Repeated calls keep the existing composite rather than replacing it.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void loadBill(boolean showDialog, SingleChatBillRequestBean requestBean) {
        Subscriber<RequestResultInfo<ChatBillResultInfo>> subscriber = createSubscriber();
        // Relies on initSubscriptions having run, since the field starts out null.
        subscriptions.add(subscriber);
        billRepository.fetchNormalRedPacketBill(showDialog, requestBean)
                .compose(RxSchedulers.<RequestResultInfo<ChatBillResultInfo>>applySchedulers())
                .subscribe(subscriber);
    }
}
