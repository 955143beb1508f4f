/*
 * Requests the user's certification record and hands it to an ICertificationView.
 * loadCertification subscribes to ApiClient.submitDefaultBill and sends the reply through
 * handleCertificationResult, while completion or failure of the stream hides the view's dialog.
 */
package com.belrilor.android.presenter;

import android.app.Activity;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.user.CertificationBean;
import com.belrilor.android.http.api.ApiClient;
import com.belrilor.android.ui.view.ICertificationView;

import rx.Subscriber;

/***
 * 实名认证
 */
public class CertificationPresenter {
    Activity activity;
    ICertificationView view;

    public CertificationPresenter(Activity activity, ICertificationView view) {
        this.activity = activity;
        this.view = view;
    }

    public void loadCertification(){
        ApiClient.getInstance().submitDefaultBill(new Subscriber<RequestResultInfo<CertificationBean>>() {
            @Override
            public void onCompleted() {
                view.hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.hideDialog();
                // Transport failures use the one-argument errorMsg with the exception message,
                // separate from the code-and-message form used for server replies.
                view.errorMsg(e.getMessage());
            }

            @Override
            public void onNext(RequestResultInfo<CertificationBean> requestResultInfo) {
                handleCertificationResult(requestResultInfo);
            }
        });
    }

    private void handleCertificationResult(RequestResultInfo<CertificationBean> resultInfo){
        // A null reply is ignored. Both failure cases, a non-zero errno and errno "0" with null
        // data, call the two-argument errorMsg with the server's code and message, so the call
        // alone does not tell them apart.
        if (resultInfo != null) {
            if ("0".equals(resultInfo.getErrno())) {
                CertificationBean certificationResultInfo = resultInfo.getData();
                if(certificationResultInfo != null){
                    view.showCertification(certificationResultInfo);
                }else{
                    view.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
                }
            }else{
                view.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
            }
        }
    }

}
