/*
 * Submits a third-party binding request and forwards the result to an IBindThirdView. On errno
 * "0", handleThirdResult hands the user data to the view; otherwise it passes the code and message
 * to the two-argument errorMsg. Transport failures use the one-argument errorMsg.
 */
package com.belrilor.android.presenter;

import android.app.Activity;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.android.http.api.ApiClient;
import com.belrilor.android.ui.view.IBindThirdView;

import java.util.Map;

import rx.Subscriber;

/**
 * Bind third party
 */

public class BindThirdPresenter implements BasePresenter {

    Activity activity;
    IBindThirdView view;

    public BindThirdPresenter(Activity activity , IBindThirdView view){
        this.activity = activity;
        this.view = view;
    }


    public void bindThirdParty(Map<String,String> map) {
        ApiClient.getInstance().submitPreRefundAction(map, new Subscriber<RequestResultInfo<UserResultInfo>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.errorMsg(e.getMessage());
            }

            @Override
            public void onNext(RequestResultInfo<UserResultInfo> requestResultInfo) {
                handleThirdResult(requestResultInfo);
            }
        });
    }

    private void handleThirdResult(RequestResultInfo<UserResultInfo> requestResultInfo) {
        // A null reply is dropped with no callback to the view.
        if (requestResultInfo != null) {
            if ("0".equals(requestResultInfo.getErrno())) {
                UserResultInfo userResultInfo = requestResultInfo.getData();
                // getData() may be null here and is passed on without a check.
                view.showBindThirdResult(userResultInfo);
            }else{
                view.errorMsg(requestResultInfo.getErrno(), requestResultInfo.getErrmsg());
            }
        }
    }

}
