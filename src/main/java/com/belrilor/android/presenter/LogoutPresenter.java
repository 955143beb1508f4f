/*
 * Requests a logout through the BelriLorApi singleton with no request body and reports the result
 * to ILogoutView. The dialog is shown before the call and hidden in onCompleted or onError,
 * whichever ends the stream.
 */
package com.belrilor.android.presenter;

import android.app.Activity;

import com.belrilor.android.data.bean.Action1;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.http.api.BelriLorApi;
import com.belrilor.android.ui.view.ILogoutView;

import rx.Subscriber;

public class LogoutPresenter implements BasePresenter {

    Activity activity;
    ILogoutView view;

    public LogoutPresenter(Activity activity, ILogoutView view) {
        this.activity = activity;
        this.view = view;
    }

    public void logout() {
        view.showDialog();
        // The subscriber goes straight to the API and is not tracked, so this presenter cannot
        // cancel the request.
        BelriLorApi.getInstance().submitDefaultStats(new Subscriber<RequestResultInfo<Action1>>() {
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
            public void onNext(RequestResultInfo<Action1> result) {
                handleResult(result);
            }

            private void handleResult(RequestResultInfo<Action1> resultInfo) {
                if (resultInfo == null) {
                    return;
                }
                String errno = resultInfo.getErrno();
                // Only errno "0" with non-null data reaches showLogoutResult; a null result or
                // null data is ignored, and other errnos go to errorMsg with errmsg.
                if ("0".equals(errno)) {
                    Action1 data = resultInfo.getData();
                    if (data == null) {
                        return;
                    }
                    view.showLogoutResult(data);
                    return;
                }
                view.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
            }
        });
    }
}
