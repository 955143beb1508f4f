/*
 * Checks a verification code and requests a new one, each time showing a progress dialog on
 * IVerifyCodeView and reporting the outcome there. Both methods pass the caller's parameter map
 * unchanged and handle replies the same way. Errno "0" with data reaches the view, any other reply
 * becomes errorMsg, and completion hides the dialog and calls successMsg.
 */
package com.belrilor.android.presenter;

import android.app.Activity;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.user.StatusResultInfo;
import com.belrilor.android.http.api.ApiClient;
import com.belrilor.android.ui.view.IVerifyCodeView;

import java.util.Map;

import rx.Subscriber;

public class VerifyCodePresenter implements BasePresenter {

    private Activity activity;

    private IVerifyCodeView verifyCodeView;

    public VerifyCodePresenter(Activity activity, IVerifyCodeView verifyCodeView) {
        this.activity = activity;
        this.verifyCodeView = verifyCodeView;
    }

    public void verifyCode(Map<String, String> params) {
        // The dialog is shown before the request and is hidden only from onCompleted or onError.
        this.verifyCodeView.showDialog();
        ApiClient.getInstance().submitVerifyCheck(params, new Subscriber<RequestResultInfo<StatusResultInfo>>() {
            @Override
            public void onNext(RequestResultInfo<StatusResultInfo> resultInfo) {
                if (resultInfo != null && "0".equals(resultInfo.getErrno())) {
                    StatusResultInfo status = resultInfo.getData();
                    if (status != null) {
                        // Only the status string is passed on here, whereas sendVerifyCode passes
                        // the whole StatusResultInfo.
                        verifyCodeView.showVerifyMessage(status.getStatus());
                    } else {
                        verifyCodeView.errorMsg(resultInfo.getErrmsg());
                    }
                } else {
                    // A null reply gives errorMsg(null) instead of failing, and a non-zero errno
                    // gives the server's errmsg.
                    verifyCodeView.errorMsg(resultInfo != null ? resultInfo.getErrmsg() : null);
                }
            }

            @Override
            public void onCompleted() {
                verifyCodeView.hideDialog();
                // On normal completion successMsg follows hideDialog even if onNext reported an
                // error, so the view receives both calls.
                verifyCodeView.successMsg();
            }

            @Override
            public void onError(Throwable e) {
                verifyCodeView.hideDialog();
                verifyCodeView.errorMsg(e.getMessage());
            }
        });
    }

    public void sendVerifyCode(Map<String, String> params) {
        this.verifyCodeView.showDialog();
        ApiClient.getInstance().submitSimpleRequest(params, new Subscriber<RequestResultInfo<StatusResultInfo>>() {
            @Override
            public void onNext(RequestResultInfo<StatusResultInfo> resultInfo) {
                if (resultInfo != null && "0".equals(resultInfo.getErrno())) {
                    StatusResultInfo result = resultInfo.getData();
                    if (result != null) {
                        verifyCodeView.showVerifyResult(result);
                        // status的值需要判断
                        switch (result.getStatus()) {
                            case "1":
                                break;
                            case "0":
                                break;
                            case "-3":
                                break;
                            default:
                                break;
                        }
                    } else {
                        verifyCodeView.errorMsg(resultInfo.getErrmsg());
                    }
                } else {
                    verifyCodeView.errorMsg(resultInfo != null ? resultInfo.getErrmsg() : null);
                }
            }

            @Override
            public void onCompleted() {
                verifyCodeView.hideDialog();
                verifyCodeView.successMsg();
            }

            @Override
            public void onError(Throwable e) {
                verifyCodeView.hideDialog();
                verifyCodeView.errorMsg(e.getMessage());
            }
        });
    }

}
