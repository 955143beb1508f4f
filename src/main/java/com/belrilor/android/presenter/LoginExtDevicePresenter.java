/*
 * Submits an external-device login built from three string fields through the BelriLorApi
 * singleton and reports the outcome to ILoginExtDeviceView. The dialog opens before the request
 * and closes in onCompleted or onError. The subscriber is passed straight to the API and is not
 * kept by this presenter, so nothing here can cancel it.
 */
package com.belrilor.android.presenter;

import com.belrilor.android.data.bean.Action1;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.http.api.BelriLorApi;
import com.belrilor.android.ui.view.ILoginExtDeviceView;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class LoginExtDevicePresenter implements BasePresenter {

    ILoginExtDeviceView view;

    public LoginExtDevicePresenter(ILoginExtDeviceView view) {
        this.view = view;
    }

    public void loginExtDevice(String loginApp, String loginCode, String loginAct) {
        // Each argument goes under its own key; HashMap accepts null values, so a null argument is
        // still sent as a present key.
        Map<String, String> bodyContent = new HashMap<>();
        bodyContent.put("login_app", loginApp);
        bodyContent.put("login_code", loginCode);
        bodyContent.put("login_act", loginAct);
        view.showDialog();
        BelriLorApi.getInstance().submitContactTag(bodyContent, new Subscriber<RequestResultInfo<Action1>>() {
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
                // Errno "0" with data calls showExtDeviceResult, and null data is ignored. Any
                // other errno goes to errorMsg with errmsg, and a null result is ignored entirely.
                if ("0".equals(errno)) {
                    Action1 data = resultInfo.getData();
                    if (data == null) {
                        return;
                    }
                    view.showExtDeviceResult(data);
                    return;
                }
                view.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
            }
        });
    }
}
