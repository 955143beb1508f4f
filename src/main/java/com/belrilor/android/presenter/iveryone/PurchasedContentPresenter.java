/*
 * Loads a page of purchased content by sending request parameters to
 * BelriLorApi.submitStatsRequest. The raw JSON string reply is parsed with
 * JsonResultParser.parseFriendCircleFeed. On errno "0" the parsed feed goes to showPurchasedFeed,
 * while other errnos and transport errors go to errorMsg.
 */
package com.belrilor.android.presenter.iveryone;

import android.app.Activity;
import android.text.TextUtils;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.iveryone.GetFriendCircleFeedResultInfo;
import com.belrilor.android.http.api.BelriLorApi;
import com.belrilor.android.presenter.BasePresenter;
import com.belrilor.android.ui.view.IPurchasedView;
import com.belrilor.android.util.JsonResultParser;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 我的购买的Presenter类.
 */
public class PurchasedContentPresenter  implements BasePresenter{
    Activity activity;
    IPurchasedView view;

    public PurchasedContentPresenter(Activity activity, IPurchasedView view) {

        this.activity = activity;
        this.view = view;
    }

    public void loadPurchasedFeed(int lastId, String category) {
        Map<String, String> params = new HashMap<>();
        // lastId is sent as text, so 20 becomes "20". category is added only when
        // TextUtils.isEmpty is false, so a null or empty category sends lastid alone.
        params.put("lastid", String.valueOf(lastId));
        if (!TextUtils.isEmpty(category))
            params.put("category", String.valueOf(category));

        Subscriber<String> subscriber = new Subscriber<String>() {
            @Override
            public void onCompleted() {
                view.hideDialog();
            }

            @Override
            public void onNext(String  resultInfo) {
                // Parsing happens inside onNext. A null parse result is ignored, and errno "0"
                // with null data shows nothing.
                RequestResultInfo<GetFriendCircleFeedResultInfo> result = JsonResultParser.getInstance().parseFriendCircleFeed(resultInfo);
                if (result != null) {
                    if ("0".equals(result.getErrno())) {
                        GetFriendCircleFeedResultInfo feedInfo = result.getData();
                        if (feedInfo != null) {
                            view.showPurchasedFeed(feedInfo);
                        }
                    } else {
                        view.errorMsg(result.getErrno(), result.getErrmsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideDialog();
                view.errorMsg(e.getMessage());
            }
        };

        // Shown just before the request and hidden by onCompleted or onError; the subscriber is
        // not stored, so the request cannot be cancelled from here.
        view.showDialog();
        BelriLorApi.getInstance().submitStatsRequest(params, subscriber);

    }
}
