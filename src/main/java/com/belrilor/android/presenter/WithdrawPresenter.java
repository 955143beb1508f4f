/*
 * Submits a withdrawal with parameters built by the caller and routes the outcome to an IPayView.
 * A progress dialog is shown before the request and hidden in onCompleted or onError. The response
 * from onNext goes through handleResult, which shows the result only when errno is "0" and data is
 * present; otherwise it reports errno and errmsg.
 */
package com.belrilor.android.presenter;

import android.content.Context;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.wallet.PayWithDrawResultInfo;
import com.belrilor.android.http.api.ApiClient;
import com.belrilor.android.ui.view.IPayView;

import java.util.Map;

import rx.Subscriber;

/**
 * 提现
 */
public class WithdrawPresenter {

    Context context;

    IPayView view;

    public WithdrawPresenter(Context context, IPayView view){
        this.context = context;
        this.view = view;
    }

    /**
     * 提交提现
     */
    public void withdraw(Map<String, String> params) {

        view.showDialog();

        ApiClient.getInstance().submitFollowerAction(params, new Subscriber<RequestResultInfo<PayWithDrawResultInfo>>() {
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
            public void onNext(RequestResultInfo<PayWithDrawResultInfo> t) {
                handleResult(t);
            }

            public void handleResult(RequestResultInfo<PayWithDrawResultInfo> resultInfo) {
                if (resultInfo != null) {
                    if ("0".equals(resultInfo.getErrno())) {
                        PayWithDrawResultInfo info = resultInfo.getData();
                        if (info != null) {
                            view.showPayResult(info);
                        } else {
                            // Success errno with null data is reported like a server error,
                            // through the two-argument errorMsg.
                            view.errorMsg(resultInfo.getErrno(),resultInfo.getErrmsg());
                        }
                    } else {
                        view.errorMsg(resultInfo.getErrno(),resultInfo.getErrmsg());
                    }
                } else {
                    // A null response uses the single-argument errorMsg with a fixed message,
                    // because there is no errno to pass.
                    view.errorMsg("提现失败");
                }

            }
        });
    }
}
