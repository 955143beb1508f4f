/*
 * Loads a member plan dashboard and a purchase record list for IMemberPlanView. The dashboard
 * request passes a map body and an inline subscriber to the BelriLorApi singleton and manages the
 * dialog itself. Purchase records arrive from MemberPlanPurchaseRecordFetcher as a raw JSON
 * string, which the subscriber parses with JsonResultParser before checking errno. start() must
 * run before loadPurchaseRecords, because it creates the subscription container that method adds
 * to; the class has no stop method.
 */
package com.belrilor.android.presenter;

import android.app.Activity;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.MemberPlanDashBoardBean;
import com.belrilor.android.data.bean.memberplan.PurchaseRecordRequestBean;
import com.belrilor.android.data.bean.memberplan.PurchaseRecordResultInfo;
import com.belrilor.android.data.ads.MemberPlanPurchaseRecordFetcher;
import com.belrilor.android.http.api.BelriLorApi;
import com.belrilor.android.ui.view.IMemberPlanView;
import com.belrilor.android.util.JsonResultParser;
import com.belrilor.lib.rx.RxSchedulers;
import com.belrilor.lib.util.Log;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class MemberPlanPresenter {

    private Activity activity;
    private IMemberPlanView view;
    private MemberPlanPurchaseRecordFetcher memberPlanRepository;
    private CompositeSubscription subscriptions;

    public MemberPlanPresenter(Activity activity, IMemberPlanView view) {
        this.activity = activity;
        this.view = view;
        this.memberPlanRepository = new MemberPlanPurchaseRecordFetcher();
    }

    public void start() {
        // Assigns a new container on every call instead of keeping an existing one.
        subscriptions = new CompositeSubscription();
    }

    public void loadDashboard(int updatedSeriesTagId) {
        view.showDialog();
        Map<String, String> bodyContent = new HashMap<>();
        // The id is sent under "lastid" as a decimal string, e.g. 7 becomes "7".
        bodyContent.put("lastid", String.valueOf(updatedSeriesTagId));
        BelriLorApi.getInstance().submitContactAction(bodyContent, new Subscriber<RequestResultInfo<MemberPlanDashBoardBean>>() {
            @Override
            public void onCompleted() {
                view.hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.hideDialog();
                view.errorMsg(e.getMessage());
            }

            @Override
            public void onNext(RequestResultInfo<MemberPlanDashBoardBean> result) {
                handleResult(result);
            }

            private void handleResult(RequestResultInfo<MemberPlanDashBoardBean> resultInfo) {
                if (resultInfo == null) {
                    return;
                }
                String errno = resultInfo.getErrno();
                // On success only the dashboard's subscription list reaches the view; null data is
                // ignored, and other errnos go to errorMsg with errmsg.
                if ("0".equals(errno)) {
                    MemberPlanDashBoardBean data = resultInfo.getData();
                    if (data == null) {
                        return;
                    }
                    view.showSubscriptions(data.getSubscriptionList());
                    return;
                }
                view.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
            }
        });
    }

    public void loadPurchaseRecords(boolean pullToRefresh, PurchaseRecordRequestBean requestParams) {
        Subscriber<String> subscriber = purchaseRecordSubscriber();
        // Registered before subscribing; this throws NullPointerException if start() has not been
        // called.
        subscriptions.add(subscriber);
        // The observable emits the unparsed response text, so the transformer is typed on String.
        memberPlanRepository.fetchPurchaseRecord(pullToRefresh, requestParams)
                .compose(RxSchedulers.<String>applySchedulers())
                .subscribe(subscriber);
    }

    private Subscriber<String> purchaseRecordSubscriber() {
        return new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(String json) {
                handleResult(json);
            }

            private void handleResult(String json) {
                // Parsing happens inside onNext, so the JSON becomes a typed result only once the
                // repository emits.
                RequestResultInfo<PurchaseRecordResultInfo> requestResultInfo = JsonResultParser.getInstance().parsePurchaseRecord(json);
                // A null parse result is only logged. A non-"0" errno sends errmsg alone to the
                // one-argument errorMsg, unlike the dashboard, which also passes errno.
                if (requestResultInfo == null || !"0".equals(requestResultInfo.getErrno())) {
                    if (requestResultInfo == null) {
                        Log.d("debugtag", "purchase record resultInfo == null");
                    } else {
                        view.errorMsg(requestResultInfo.getErrmsg());
                    }
                    return;
                } else {
                    // The success path calls getList() on data directly, so it relies on the
                    // parsed result carrying non-null data.
                    PurchaseRecordResultInfo data = requestResultInfo.getData();
                    view.showPurchases(data.getList());
                }
            }
        };
    }
}
