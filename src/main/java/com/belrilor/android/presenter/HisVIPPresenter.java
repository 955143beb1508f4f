/*
 * Loads data for a VIP detail view in two ways. Three request methods pass a map body and an
 * inline subscriber to the BelriLorApi singleton. loadChatStatics subscribes to a
 * ChatStaticsRepository observable through the shared RxSchedulers transformer. Every handler
 * treats errno "0" with non-null data as success and forwards that data to one IHisVIPView method.
 * The inline subscribers send other errnos to errorMsg, while the chat statistics handler drops
 * them. start() must precede loadChatStatics, the only method that reads subscriptions.
 */
package com.belrilor.android.presenter;

import android.app.Activity;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;
import com.belrilor.android.data.bean.vip.MemberDetailInfoBean;
import com.belrilor.android.data.bean.vip.PurchasePreInfoBean;
import com.belrilor.android.data.ads.ChatStaticsRepository;
import com.belrilor.android.http.api.BelriLorApi;
import com.belrilor.android.ui.view.IHisVIPView;
import com.belrilor.lib.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * VIP detail presenter. Only loadChatStatics registers its subscriber in subscriptions. The three
 * BelriLorApi calls pass anonymous subscribers, which stop() does not reach.
 */
public class HisVIPPresenter implements BasePresenter {

    private Activity activity;
    private IHisVIPView view;
    private ChatStaticsRepository vipRepository;
    /**
     * Created by start() and nulled by stop(); loadChatStatics dereferences it directly, so it
     * throws NullPointerException outside that window.
     */
    private CompositeSubscription subscriptions;

    public HisVIPPresenter(Activity activity, IHisVIPView view) {
        this.activity = activity;
        this.view = view;
        this.vipRepository = new ChatStaticsRepository();
    }

    public void start() {
        // A repeated start() keeps the existing container and its pending subscriber.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    public void stop() {
        if (subscriptions != null) {
            // Nulling lets a later start() build a fresh container, since an unsubscribed
            // CompositeSubscription would also cancel anything added to it afterwards.
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }

    public void loadPurchasePre(int purchaseId) {
        Map<String, String> bodyContent = new HashMap<>();
        // The int id is sent as its decimal string under "id", e.g. 42 becomes "42".
        bodyContent.put("id", String.valueOf(purchaseId));
        BelriLorApi.getInstance().submitArticleList(bodyContent, new Subscriber<RequestResultInfo<PurchasePreInfoBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(RequestResultInfo<PurchasePreInfoBean> resultInfo) {
                // A null result, or success with null data, ends quietly; only a non-"0" errno
                // reaches errorMsg, with both errno and errmsg.
                if (resultInfo == null) {
                    return;
                }
                String err = resultInfo.getErrno();
                if ("0".equals(err)) {
                    PurchasePreInfoBean data = resultInfo.getData();
                    if (data == null) {
                        return;
                    }
                    view.showPurchasePreInfo(data);
                    return;
                }
                view.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
            }
        });
    }

    public void loadMemberDetail(String purchaseId) {
        Map<String, String> bodyContent = new HashMap<>();
        // String.valueOf on a String returns it unchanged, except that a null purchaseId becomes
        // the text "null"; the value goes under the key "wyid".
        bodyContent.put("wyid", String.valueOf(purchaseId));
        BelriLorApi.getInstance().submitPlainRequest(bodyContent, new Subscriber<RequestResultInfo<MemberDetailInfoBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(RequestResultInfo<MemberDetailInfoBean> resultInfo) {
                if (resultInfo == null) {
                    return;
                }
                String err = resultInfo.getErrno();
                // Success hands the member detail to showMemberDetail; the same null and errno
                // rules as loadPurchasePre apply.
                if ("0".equals(err)) {
                    MemberDetailInfoBean data = resultInfo.getData();
                    if (data == null) {
                        return;
                    }
                    view.showMemberDetail(data);
                    return;
                }
                view.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
            }
        });
    }

    public void loadPurchaseInfo(int purchaseId) {
        Map<String, String> bodyContent = new HashMap<>();
        bodyContent.put("id", String.valueOf(purchaseId));
        // Same "id" body as loadPurchasePre but sent through submitAction, and success goes to
        // showPurchaseDetail instead of showPurchasePreInfo.
        BelriLorApi.getInstance().submitAction(bodyContent, new Subscriber<RequestResultInfo<PurchasePreInfoBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(RequestResultInfo<PurchasePreInfoBean> resultInfo) {
                if (resultInfo == null) {
                    return;
                }
                String err = resultInfo.getErrno();
                if ("0".equals(err)) {
                    PurchasePreInfoBean data = resultInfo.getData();
                    if (data == null) {
                        return;
                    }
                    view.showPurchaseDetail(data);
                    return;
                }
                view.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
            }
        });
    }

    public void loadChatStatics(boolean pullToRefresh) {
        // A fresh subscriber per call, added to the container before subscribing so stop() can
        // cancel it mid-request.
        Subscriber<RequestResultInfo<ChatStaticsResultInfo>> subscriber = chatStaticsSubscriber();
        subscriptions.add(subscriber);
        vipRepository.getChatStatics(pullToRefresh)
                .compose(RxSchedulers.<RequestResultInfo<ChatStaticsResultInfo>>applySchedulers())
                .subscribe(subscriber);
    }

    private Subscriber<RequestResultInfo<ChatStaticsResultInfo>> chatStaticsSubscriber() {
        return new Subscriber<RequestResultInfo<ChatStaticsResultInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Failures are only printed; the view receives no call.
                e.printStackTrace();
            }

            @Override
            public void onNext(RequestResultInfo<ChatStaticsResultInfo> result) {
                handleResult(result);
            }

            private void handleResult(RequestResultInfo<ChatStaticsResultInfo> resultInfo) {
                if (resultInfo == null) {
                    return;
                }
                String err = resultInfo.getErrno();
                // Unlike the BelriLorApi handlers, a non-"0" errno is dropped here without any
                // view call.
                if (!"0".equals(err)) {
                    return;
                }
                ChatStaticsResultInfo data = resultInfo.getData();
                if (data == null) {
                    return;
                }
                view.showHisChatStatics(data);
                return;
            }
        };
    }
}
