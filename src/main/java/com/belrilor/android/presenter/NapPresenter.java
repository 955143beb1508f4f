/*
 * Sends a nap start or end request to the server and reports the outcome to an IRestView.
 * updateNapStatus turns its two arguments into request parameters and submits them through the
 * BelriLorApi singleton. The anonymous Subscriber casts each emitted item and passes it to
 * onResult. onResult hands the user data to saveTakeANapData on errno "0", or passes the server's
 * code and message to errorMsg.
 */
package com.belrilor.android.presenter;

import android.content.Context;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.android.http.api.BelriLorApi;
import com.belrilor.android.ui.view.IRestView;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class NapPresenter {

    private IRestView view;
    private Context context;

    public NapPresenter(Context context, IRestView view) {
        this.context = context;
        this.view = view;
    }

    public void updateNapStatus(boolean startNap, String rest_last) {

        Map<String, String> paramsMap = new HashMap<>();
        // Passing startNap as false sends "rest"; passing true sends "getup".
        paramsMap.put("act", !startNap ? "rest" : "getup");
        // Only the exact string "1" selects "1hour"; null, empty or any other value falls back to
        // "next7am".
        paramsMap.put("nap_last", "1".equals(rest_last) ? "1hour" : "next7am");

        BelriLorApi.getInstance().submitContactSync(paramsMap, new Subscriber() {
            @Override
            public void onCompleted() {

            }

            // Transport errors are passed to the view as a message.
            @Override
            public void onError(Throwable e) {
                view.errorMsg(e != null ? e.getMessage() : null);
            }

            @Override
            public void onNext(Object o) {

                RequestResultInfo<UserResultInfo> info = (RequestResultInfo<UserResultInfo>) o;

                onResult(info);
            }

            public void onResult(RequestResultInfo<UserResultInfo> result) {
                // A null result, or errno "0" with null data, reaches the view in no way.
                if (result != null) {

                    String errno = result.getErrno();

                    if ("0".equals(errno)) {
                        UserResultInfo userInfo = result.getData();

                        if (userInfo != null) {
                            view.saveTakeANapData(userInfo);
                        }

                    } else {
                        view.errorMsg(errno, result.getErrmsg());
                    }
                }
            }
        });
    }
}
