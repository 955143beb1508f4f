/*
 * Maps each user action on a purchase record detail screen to one fetcher call and one dedicated
 * subscriber, which turns the response into a view callback. Most requests arrive as
 * RequestResultInfo objects whose errno "0" marks success. Selling detail arrives as a raw JSON
 * string and is parsed with JsonResultParser inside its subscriber. Refund and pre-refund show a
 * dialog before the request and hide it on completion or error, while the other flows only print
 * errors. Member detail differs: it builds a parameter map, registers its own subscriber and
 * submits through BelriLorApi instead of a fetcher.
 */
package com.belrilor.android.presenter.memberplan;

import com.belrilor.android.contract.MemberPlanPurchaseRecordDetailContract;
import com.belrilor.android.data.ads.ChatStaticsRepository;
import com.belrilor.android.data.ads.MemberPlanPreRefundFetcher;
import com.belrilor.android.data.ads.MemberPlanPurchaseRecordDetailFetcher;
import com.belrilor.android.data.ads.MemberPlanRefundFetcher;
import com.belrilor.android.data.ads.MemberSellingDetailFetcher;
import com.belrilor.android.data.ads.RefundRequestFetcher;
import com.belrilor.android.data.ads.RejectRefundFetcher;
import com.belrilor.android.data.ads.SendGiftPackFetcher;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.PreRefundResultInfo;
import com.belrilor.android.data.bean.memberplan.RefundRequestBean;
import com.belrilor.android.data.bean.memberplan.RefundRequestRequestBean;
import com.belrilor.android.data.bean.memberplan.RefundRequestResultInfo;
import com.belrilor.android.data.bean.memberplan.RefundResultInfo;
import com.belrilor.android.data.bean.memberplan.RejectRefundRequestBean;
import com.belrilor.android.data.bean.memberplan.RejectRefundRequestResultInfo;
import com.belrilor.android.data.bean.memberplan.SellingDetailRequestBean;
import com.belrilor.android.data.bean.memberplan.SellingDetailResultInfo;
import com.belrilor.android.data.bean.memberplan.SendGiftPackRequestBean;
import com.belrilor.android.data.bean.memberplan.SendGiftPackResultInfo;
import com.belrilor.android.data.bean.vip.MemberDetailInfoBean;
import com.belrilor.android.http.api.BelriLorApi;
import com.belrilor.android.util.JsonResultParser;
import com.belrilor.lib.rx.RxSchedulers;
import com.belrilor.lib.util.Log;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the purchase record detail view: refund requests, rejections, refunds,
 * pre-refunds, gift packs, selling detail and member detail. Every request adds its subscriber
 * to subscriptions. So initSubscriptions must run first, and again after
 * unsubscribeAll.
 */
public class MemberPlanPurchaseRecordDetailPresenter implements MemberPlanPurchaseRecordDetailContract.Presenter {

    private MemberPlanPurchaseRecordDetailContract.View view;
    private MemberPlanPurchaseRecordDetailFetcher detailRepository;
    private ChatStaticsRepository cardRepository;
    private SendGiftPackFetcher giftRepository;
    private MemberPlanPreRefundFetcher preRefundRepository;
    private MemberPlanRefundFetcher refundRepository;
    private RefundRequestFetcher refundRequestRepository;
    private MemberSellingDetailFetcher sellingDetailRepository;
    private RejectRefundFetcher rejectRefundRepository;

    /**
     * Shared by every request in this presenter, so one unsubscribeAll cancels all in-flight work,
     * including the member detail request.
     */
    private CompositeSubscription subscriptions;

    /**
     * Each fetcher is created here, one per request type; none is passed in from outside.
     */
    public MemberPlanPurchaseRecordDetailPresenter(MemberPlanPurchaseRecordDetailContract.View view) {
        this.view = view;

        detailRepository = new MemberPlanPurchaseRecordDetailFetcher();
        cardRepository = new ChatStaticsRepository();
        giftRepository = new SendGiftPackFetcher();
        preRefundRepository = new MemberPlanPreRefundFetcher();
        refundRepository = new MemberPlanRefundFetcher();
        refundRequestRepository = new RefundRequestFetcher();
        sellingDetailRepository = new MemberSellingDetailFetcher();
        rejectRefundRepository = new RejectRefundFetcher();
    }

    /**
     * 初始化订阅集合
     */
    public void initSubscriptions() {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    /**
     * On errno "0" the result's status goes to onRefundRequestResult. Failures reaching onError
     * are only printed, so the view gets no callback when the request itself fails.
     */
    @Override
    public void requestRefund(RefundRequestRequestBean requestBean) {
        //初始化订阅
        Subscriber<RequestResultInfo<RefundRequestResultInfo>> subscriber = createRefundRequestSubscriber();

        //保存订阅
        subscriptions.add(subscriber);

        // fetchRefundRequest takes only the request bean; this flow has no isFromApi flag.
        Observable<RequestResultInfo<RefundRequestResultInfo>> observable = refundRequestRepository.fetchRefundRequest(requestBean);

        observable.compose(RxSchedulers.applySchedulers()).subscribe(subscriber);
    }

    /**
     * Handled by createRejectRefundSubscriber, which reports both success and the errno "1001"
     * case through onRejectRefundResult and never calls errorMsg.
     */
    @Override
    public void rejectRefund(RejectRefundRequestBean requestBean) {
        //初始化订阅
        Subscriber<RequestResultInfo<RejectRefundRequestResultInfo>> subscriber = createRejectRefundSubscriber();

        //保存订阅
        subscriptions.add(subscriber);

        Observable<RequestResultInfo<RejectRefundRequestResultInfo>> observable = rejectRefundRepository.rejectRefund(requestBean);

        observable.compose(RxSchedulers.applySchedulers()).subscribe(subscriber);
    }

    /**
     * The fetcher emits the response body as a String rather than a parsed object; parsing happens
     * in the subscriber.
     */
    @Override
    public void loadSellingDetail(SellingDetailRequestBean requestBean) {
        //初始化订阅
        Subscriber subscriber = createSellingDetailSubscriber();

        //保存订阅
        subscriptions.add(subscriber);

        //请求
        Observable<String> observable = sellingDetailRepository.fetchSellingDetail(requestBean);

        // Registering before subscribing means unsubscribeAll can cancel the request even before
        // it has emitted anything.
        observable.compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Unlike the other requests, this one calls initSubscriptions itself. It therefore works even
     * if initSubscriptions was never called or unsubscribeAll has just run.
     */
    @Override
    public void loadMemberDetail(String wyid) {
        Map<String, String> parameters = new HashMap<>();
        // String.valueOf on a String returns it unchanged, and a null wyid becomes the text
        // "null".
        parameters.put("wyid", String.valueOf(wyid));

        // This subscriber is added to subscriptions below, so unsubscribeAll cancels it.
        Subscriber<RequestResultInfo<MemberDetailInfoBean>> subscriber = new Subscriber<RequestResultInfo<MemberDetailInfoBean>>() {
            @Override
            public void onCompleted() {

            }

            // Errors are logged; the view hears nothing.
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(RequestResultInfo<MemberDetailInfoBean> result) {
                handleResult(result);
            }

            private void handleResult(RequestResultInfo<MemberDetailInfoBean> resultInfo) {
                if (resultInfo != null) {
                    // "0".equals returns false for a null errno, so a missing errno falls to the
                    // error branch. This error callback takes the errno as well as the message,
                    // unlike the one-argument errorMsg used elsewhere.
                    if ("0".equals(resultInfo.getErrno())) {
                        MemberDetailInfoBean infoBean = resultInfo.getData();
                        // A success response with no data is dropped without telling the view.
                        if (infoBean != null) {
                            view.showMemberDetail(infoBean);
                        }
                    } else {
                        view.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
                    }
                }
            }
        };

        initSubscriptions();
        subscriptions.add(subscriber);

        // The subscriber is handed to BelriLorApi directly; this method applies no RxSchedulers
        // transformer itself.
        BelriLorApi.getInstance().submitPlainRequest(parameters, subscriber);

    }

    /**
     * The dialog is shown before the request. createRefundSubscriber hides it in onCompleted or
     * onError, the two terminal events, so it closes once the observable finishes either way.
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
     * Unlike the gift flow in MemberPlanDetailPresenter, onError here only prints the stack trace
     * and the view is not told.
     */
    @Override
    public void sendGiftPack(boolean isFromApi, SendGiftPackRequestBean requestBean) {
        //初始化订阅
        Subscriber subscriber = createSendGiftPackSubscriber();

        //保存订阅
        subscriptions.add(subscriber);

        //请求
        Observable<RequestResultInfo<SendGiftPackResultInfo>> observable = giftRepository.sendGiftPack(isFromApi, requestBean);

        observable.compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Same dialog handling as submitRefund. displayId is passed as is to the pre-refund fetcher.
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

    /**
     * 取消所有订阅
     */
    public void unsubscribeAll() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            // Nulling the field lets initSubscriptions or loadMemberDetail create a fresh
            // composite. An unsubscribed CompositeSubscription would cancel anything added to it
            // later.
            subscriptions = null;
        }

    }

    private Subscriber<RequestResultInfo<RejectRefundRequestResultInfo>> createRejectRefundSubscriber() {
        return new Subscriber<RequestResultInfo<RejectRefundRequestResultInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(RequestResultInfo<RejectRefundRequestResultInfo> result) {
                handleResult(result);
            }

            private void handleResult(RequestResultInfo<RejectRefundRequestResultInfo> resultInfo) {
                // Errno is null-checked before comparing. Errno "0" reports the server's status,
                // and "1001" is forwarded as the literal status 1001. Any other errno, or a null
                // result, produces no callback.
                if (resultInfo != null && resultInfo.getErrno() != null && resultInfo.getErrno().equals("0")) { //拒绝订单
                    view.onRejectRefundResult(resultInfo.getData().getStatus());
                } else if (resultInfo != null && resultInfo.getErrno() != null && resultInfo.getErrno().equals("1001")) {
                    view.onRejectRefundResult(1001);
                }
            }
        };
    }

    private Subscriber<String> createSellingDetailSubscriber() {
        return new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors from the observable are only printed; the view receives nothing.
                e.printStackTrace();
            }

            @Override
            public void onNext(String json) {
                handleResult(json);
            }

            private void handleResult(String json) {
                // A null body is skipped entirely, and a null parse result is only logged.
                if (json != null) {
                    RequestResultInfo<SellingDetailResultInfo> resultInfo = JsonResultParser.getInstance().parseSellingDetail(json);
                    if (resultInfo != null && resultInfo.getErrno() != null && resultInfo.getErrno().equals("0")) {
                        // errno is null-checked before the comparison. On success the parsed
                        // SellingDetailResultInfo data goes to showSellingDetail.
                        view.showSellingDetail(resultInfo.getData());
                    } else if (resultInfo == null) {
                        Log.print("MemberPlan", "selling detail resultInfo == null");
                    } else {
                        view.errorMsg(resultInfo.getErrmsg());
                    }

                }

            }
        };
    }

    private Subscriber<RequestResultInfo<RefundRequestResultInfo>> createRefundRequestSubscriber() {
        return new Subscriber<RequestResultInfo<RefundRequestResultInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(RequestResultInfo<RefundRequestResultInfo> result) {
                handleResult(result);
            }

            private void handleResult(RequestResultInfo<RefundRequestResultInfo> resultInfo) {
                // Errno "0" passes the server's status to onRefundRequestResult; any other errno
                // sends the server message to errorMsg.
                if (resultInfo != null && resultInfo.getErrno().equals("0")) { //确认订单
                    view.onRefundRequestResult(resultInfo.getData().getStatus());
                } else if (resultInfo == null) {
                    Log.print("MemberPlan", "refund request resultInfo == null");
                } else {
                    view.errorMsg(resultInfo.getErrmsg());
                }
            }
        };
    }

    /**
     * Built per call like every other subscriber factory here. An RxJava Subscriber that has
     * finished or been unsubscribed cannot receive again, so one is never reused across requests.
     */
    private Subscriber<RequestResultInfo<SendGiftPackResultInfo>> createSendGiftPackSubscriber() {
        return new Subscriber<RequestResultInfo<SendGiftPackResultInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(RequestResultInfo<SendGiftPackResultInfo> result) {
                handleResult(result);
            }

            private void handleResult(RequestResultInfo<SendGiftPackResultInfo> resultInfo) {
                // The status reaches onGiftPackSent on errno "0"; otherwise the server message
                // reaches errorMsg.
                if (resultInfo != null && resultInfo.getErrno().equals("0")) {
                    view.onGiftPackSent(resultInfo.getData().getStatus());
                } else if (resultInfo == null) {
                    Log.print("MemberPlan", "send gift pack resultInfo == null");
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
                // Hiding the dialog in both terminal callbacks pairs it with the showDialog in
                // loadPreRefund. onError shows no message, so a failed request only closes the
                // dialog.
                view.hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.hideDialog();
            }

            @Override
            public void onNext(RequestResultInfo<PreRefundResultInfo> result) {
                handleResult(result);
            }

            private void handleResult(RequestResultInfo<PreRefundResultInfo> resultInfo) {
                // onNext runs before onCompleted, so showPreRefund or errorMsg is called while the
                // dialog is still visible.
                if (resultInfo != null && resultInfo.getErrno().equals("0")) {
                    view.showPreRefund(resultInfo.getData());
                } else if (resultInfo == null) {
                    Log.print("MemberPlan", "get prerefund resultinfo == null");
                } else {
                    view.errorMsg(resultInfo.getErrmsg());
                }
            }
        };
    }

    private Subscriber<RequestResultInfo<RefundResultInfo>> createRefundSubscriber() {
        return new Subscriber<RequestResultInfo<RefundResultInfo>>() {
            @Override
            public void onCompleted() {
                // Pairs with showDialog in submitRefund. As with pre-refund, an error only closes
                // the dialog.
                view.hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.hideDialog();
            }

            @Override
            public void onNext(RequestResultInfo<RefundResultInfo> result) {
                handleResult(result);
            }

            private void handleResult(RequestResultInfo<RefundResultInfo> resultInfo) {
                // On errno "0", showRefundResult receives the whole RefundResultInfo.
                if (resultInfo != null && resultInfo.getErrno().equals("0")) {
                    view.showRefundResult(resultInfo.getData());
                } else if (resultInfo == null) {
                    Log.print("MemberPlan", "refund resultInfo == null");
                } else {
                    view.errorMsg(resultInfo.getErrmsg());
                }
            }
        };
    }
}
