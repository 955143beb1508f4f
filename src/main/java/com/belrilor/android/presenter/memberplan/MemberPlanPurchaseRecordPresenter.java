/*
 * Drives the purchase record list: loading pages of records, loading pre-refund data for one
 * record, and submitting a refund. Each call creates a new subscriber, registers it in the shared
 * CompositeSubscription and subscribes it to a fetcher's observable through
 * RxSchedulers.applySchedulers. Purchase records come back as a JSON string and are parsed in the
 * subscriber, while pre-refund and refund results arrive as RequestResultInfo objects. Pre-refund
 * and refund wrap the request in showDialog and hideDialog. initSubscriptions must run before any
 * request and again after unsubscribeAll.
 */
package com.belrilor.android.presenter.memberplan;

import com.belrilor.android.contract.MemberPlanPurchaseRecordContract;
import com.belrilor.android.data.ads.MemberPlanPreRefundFetcher;
import com.belrilor.android.data.ads.MemberPlanPurchaseRecordFetcher;
import com.belrilor.android.data.ads.MemberPlanRefundFetcher;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.PreRefundResultInfo;
import com.belrilor.android.data.bean.memberplan.PurchaseRecordRequestBean;
import com.belrilor.android.data.bean.memberplan.PurchaseRecordResultInfo;
import com.belrilor.android.data.bean.memberplan.RefundRequestBean;
import com.belrilor.android.data.bean.memberplan.RefundResultInfo;
import com.belrilor.android.util.JsonResultParser;
import com.belrilor.lib.rx.RxSchedulers;
import com.belrilor.lib.util.Log;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class MemberPlanPurchaseRecordPresenter implements MemberPlanPurchaseRecordContract.Presenter {
    private MemberPlanPurchaseRecordContract.View view;
    private MemberPlanPurchaseRecordFetcher purchaseRecordRepository;
    private MemberPlanPreRefundFetcher preRefundRepository;
    private MemberPlanRefundFetcher refundRepository;

    /**
     * Null until initSubscriptions runs; all three request methods add to it without a null check.
     */
    private CompositeSubscription subscriptions;

    public MemberPlanPurchaseRecordPresenter(MemberPlanPurchaseRecordContract.View view) {
        this.view = view;

        purchaseRecordRepository = new MemberPlanPurchaseRecordFetcher();
        preRefundRepository = new MemberPlanPreRefundFetcher();
        refundRepository = new MemberPlanRefundFetcher();
    }

    public void initSubscriptions() {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    /**
     * isFromApi and requestBean go unchanged to the fetcher, whose observable emits the raw
     * response body.
     */
    @Override
    public void loadPurchaseRecords(boolean isFromApi, PurchaseRecordRequestBean requestBean) {
        //初始化订阅
        Subscriber subscriber = createPurchaseRecordSubscriber();

        //保存订阅
        subscriptions.add(subscriber);

        //请求购买记录
        Observable<String> observable = purchaseRecordRepository.fetchPurchaseRecord(isFromApi, requestBean);

        observable.compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * showDialog runs before the request starts; createRefundSubscriber hides it when the
     * observable completes or fails.
     */
    @Override
    public void submitRefund(boolean isFromApi, RefundRequestBean requestBean) {
        view.showDialog();

        Subscriber<RequestResultInfo<RefundResultInfo>> subscriber = createRefundSubscriber();

        //保存订阅
        subscriptions.add(subscriber);

        //请求
        Observable<RequestResultInfo<RefundResultInfo>> observable = refundRepository.fetchRefund(isFromApi, requestBean);

        observable.compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Same dialog pairing as submitRefund, using the pre-refund fetcher and the record's
     * displayId.
     */
    @Override
    public void loadPreRefund(boolean isFromApi, int displayId) {
        view.showDialog();

        //初始化订阅
        Subscriber subscriber = createPreRefundSubscriber();

        //保存订阅
        subscriptions.add(subscriber);

        //请求
        Observable<RequestResultInfo<PreRefundResultInfo>> observable = preRefundRepository.fetchPreRefund(isFromApi, displayId);

        observable.compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public void unsubscribeAll() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            // Setting the field to null makes initSubscriptions build a new composite. An RxJava
            // CompositeSubscription that has been unsubscribed cancels every subscription added
            // afterwards.
            subscriptions = null;
        }

    }

    private Subscriber<String> createPurchaseRecordSubscriber() {
        return new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Load failures are only printed; the list view receives no error callback.
                e.printStackTrace();
            }

            @Override
            public void onNext(String json) {
                handleResult(json);
            }

            private void handleResult(String json) {
                // The JSON string is handed to JsonResultParser here, so the parsing happens
                // inside the onNext callback.
                RequestResultInfo<PurchaseRecordResultInfo> resultInfo = JsonResultParser.getInstance().parsePurchaseRecord(json);
                // "0".equals returns false for a null errno, so a result with no errno goes to
                // errorMsg. On success only the list from the data reaches showPurchaseRecords.
                if (resultInfo != null && "0".equals(resultInfo.getErrno())) {
                    view.showPurchaseRecords(resultInfo.getData().getList());
                } else if (resultInfo == null) {
                    Log.print("MemberPlan", "purchase record resultInfo == null");
                } else {
                    view.errorMsg(resultInfo.getErrmsg());
                }
            }
        };
    }

    private Subscriber<RequestResultInfo<PreRefundResultInfo>> createPreRefundSubscriber() {
        return new Subscriber<RequestResultInfo<PreRefundResultInfo>>() {
            @Override
            public void onCompleted() {
                view.hideDialog();
            }

            @Override
            public void onError(Throwable error) {
                // Hiding the dialog in both onCompleted and onError closes it once the request
                // finishes either way; errors show no message.
                view.hideDialog();
            }

            @Override
            public void onNext(RequestResultInfo<PreRefundResultInfo> value) {
                handleResult(value);
            }

            private void handleResult(RequestResultInfo<PreRefundResultInfo> result) {
                // Errno "0" hands the pre-refund data to showPreRefund, and other errnos forward
                // the server message. Both happen before onCompleted hides the dialog.
                if (result != null && result.getErrno().equals("0")) {
                    view.showPreRefund(result.getData());
                } else if (result == null) {
                    Log.print("MemberPlan", "get prerefund resultinfo == null");
                } else {
                    view.errorMsg(result.getErrmsg());
                }
            }
        };
    }

    private Subscriber<RequestResultInfo<RefundResultInfo>> createRefundSubscriber() {
        return new Subscriber<RequestResultInfo<RefundResultInfo>>() {
            @Override
            public void onCompleted() {
                view.hideDialog();
            }

            @Override
            public void onError(Throwable error) {
                view.hideDialog();
            }

            @Override
            public void onNext(RequestResultInfo<RefundResultInfo> value) {
                handleResult(value);
            }

            private void handleResult(RequestResultInfo<RefundResultInfo> result) {
                // Errno "0" hands the whole RefundResultInfo to showRefundResult; other errnos
                // forward the server message to errorMsg.
                if (result != null && result.getErrno().equals("0")) {
                    view.showRefundResult(result.getData());
                } else if (result == null) {
                    Log.print("MemberPlan", "refund resultInfo == null");
                } else {
                    view.errorMsg(result.getErrmsg());
                }
            }
        };
    }
}
