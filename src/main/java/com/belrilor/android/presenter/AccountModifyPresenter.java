/*
 * Sends an account-change request through ApiClient.submitTextAction with the caller's parameter
 * map and routes the reply to IAccountModifyView. A successful reply with data goes to
 * showModifyResult. Any other parsed reply goes to the two-argument errorMsg with its errno and
 * errmsg, and a transport error goes to the one-argument errorMsg.
 */
package com.belrilor.android.presenter;

import android.content.Context;

import com.belrilor.android.data.bean.Action1;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.http.api.ApiClient;
import com.belrilor.android.ui.view.IAccountModifyView;

import java.util.Map;

import rx.Subscriber;

/**
 * This presenter shows no dialog, and its onCompleted is empty. Both onNext and onError
 * reach the view, so transport failures are reported as well.
 */
public class AccountModifyPresenter implements BasePresenter {

    IAccountModifyView accountModifyView;
    Context context;

    public AccountModifyPresenter(Context context, IAccountModifyView accountModifyView) {
        this.context = context;
        this.accountModifyView = accountModifyView;
    }

    /**
     * params is passed to the client as given; no keys are added or checked here. A null reply in
     * onNext leads to no view call at all.
     */
    public void modifyAccount(Map<String, String> params) {
        ApiClient.getInstance().submitTextAction(params, new Subscriber<RequestResultInfo<Action1>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(RequestResultInfo<Action1> resultInfo) {
                if (resultInfo != null) {
                    if ("0".equals(resultInfo.getErrno())) {
                        Action1 actionResultInfo = resultInfo.getData();
                        if (actionResultInfo != null) {
                            accountModifyView.showModifyResult(actionResultInfo);
                        } else {
                            // Errno "0" without data is still reported as an error, and "0" is
                            // passed through as the errno.
                            accountModifyView.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
                        }
                    }  else if("2040".equals(resultInfo.getErrno())){
                            accountModifyView.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
                    } else {
                        accountModifyView.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                accountModifyView.errorMsg(e.getMessage());
            }
        });
    }

}
