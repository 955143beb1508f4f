/*
 * Sends an unbind request built by the caller through BelriLorApi.submitGiftPackAction and routes
 * the reply to the view. Errno "0" with user data goes to showUnbindResult; any other non-null
 * reply goes to errorMsg with errno and errmsg. Transport errors and a null reply are ignored, and
 * no dialog or subscription tracking is involved.
 */
package com.belrilor.android.presenter;

import android.content.Context;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.android.http.api.BelriLorApi;
import com.belrilor.android.ui.view.IUnbindView;

import java.util.Map;

import rx.Subscriber;

public class UnbindPresenter {
    Context context;
    IUnbindView view;

    public UnbindPresenter(Context context, IUnbindView view) {
        this.context = context;
        this.view = view;
    }

    public void unbind(Map<String, String> requestMap) {
        // requestMap is passed through unchanged; this presenter adds no keys of its own.
        BelriLorApi.getInstance().submitGiftPackAction(requestMap, new Subscriber<RequestResultInfo<UserResultInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(RequestResultInfo<UserResultInfo> resultInfo) {
                onUnbindResult(resultInfo);
            }

            private void onUnbindResult(RequestResultInfo<UserResultInfo> resultInfo) {
                if (resultInfo != null) {
                    if ("0".equals(resultInfo.getErrno())) {
                        UserResultInfo userInfo = resultInfo.getData();
                        if (userInfo != null) {
                            view.showUnbindResult(userInfo);
                        } else {
                            view.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
                        }
                    } else {
                        view.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
                    }
                }
            }
        });
    }
}
