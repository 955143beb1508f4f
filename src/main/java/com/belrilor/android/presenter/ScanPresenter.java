/*
 * Sends a scanned QR code string to the server and shows the parsed result in an IScanView. The
 * two methods differ only in the API call they use, submitRefundConfirm or submitRefundRequest.
 * Both skip empty codes and handle the reply the same way: errno "0" with data goes to
 * showScanResult, and any other reply goes to errorMsg with the server's errno and message.
 */
package com.belrilor.android.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.user.ScanQRCodeResultInfo;
import com.belrilor.android.http.api.BelriLorApi;
import com.belrilor.android.ui.view.IScanView;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class ScanPresenter implements BasePresenter {

    Activity activity;
    IScanView view;

    public ScanPresenter(Activity activity, IScanView view) {
        this.activity = activity;
        this.view = view;
    }


    /**
     * A null or empty code sends no request and gives the view no callback.
     */
    public void sendScanResult(String code) {
        if (!TextUtils.isEmpty(code)) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("scanresult", code);
            BelriLorApi.getInstance().submitRefundConfirm(paramsMap, new Subscriber() {
                @Override
                public void onCompleted() {

                }

                // Transport failures are dropped here, so the view hears nothing when the request
                // fails.
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Object o) {

                    // The item is cast without a check, so the API is expected to emit a
                    // RequestResultInfo of ScanQRCodeResultInfo.
                    RequestResultInfo<ScanQRCodeResultInfo> info = (RequestResultInfo<ScanQRCodeResultInfo>) o;

                    onResult(info);
                }

                public void onResult(RequestResultInfo<ScanQRCodeResultInfo> result) {
                    // A null reply is ignored, so the view receives nothing in that case either.
                    if (result != null) {

                        if ("0".equals(result.getErrno())) {
                            ScanQRCodeResultInfo resultInfo = result.getData();
                            if (resultInfo != null) {
                                //成功
                                view.showScanResult(resultInfo);
                            } else {
                                view.errorMsg(result.getErrno(), result.getErrmsg());
                            }
                        } else {
                            view.errorMsg(result.getErrno(), result.getErrmsg());
                        }
                    }
                }
            });
        }
    }


    /**
     * Same flow as sendScanResult, but the code goes to submitRefundRequest.
     */
    public void sendScanResultAlt(String code) {

        if (!TextUtils.isEmpty(code)) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("scanresult", code);
            BelriLorApi.getInstance().submitRefundRequest(paramsMap, new Subscriber() {
                @Override
                public void onCompleted() {

                }

                // As in sendScanResult, transport failures reach the view in no way.
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Object o) {

                    RequestResultInfo<ScanQRCodeResultInfo> info = (RequestResultInfo<ScanQRCodeResultInfo>) o;

                    onResult(info);
                }

                public void onResult(RequestResultInfo<ScanQRCodeResultInfo> result) {
                    if (result != null) {

                        if ("0".equals(result.getErrno())) {
                            ScanQRCodeResultInfo resultInfo = result.getData();
                            if (resultInfo != null) {
                                //成功
                                view.showScanResult(resultInfo);
                            } else {
                                view.errorMsg(result.getErrno(), result.getErrmsg());
                            }
                        } else {
                            view.errorMsg(result.getErrno(), result.getErrmsg());
                        }
                    }
                }
            });
        }
    }
}
