/*
 * Requests a message code through the shared ApiClient using the caller's parameter map, and
 * reports the outcome to an IMsgCodeView without showing any dialog.
 */
package com.belrilor.android.presenter;

import android.content.Context;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.user.StatusResultInfo;
import com.belrilor.android.http.api.ApiClient;
import com.belrilor.android.ui.view.IMsgCodeView;

import java.util.Map;

import rx.Subscriber;

public class MsgCodePresenter implements BasePresenter {
    Context context;
    IMsgCodeView view;
    public MsgCodePresenter(Context activity, IMsgCodeView view) {
        this.context=activity;
        this.view=view;
    }

    public void sendMsgCode(Map<String,String> params) {
        ApiClient.getInstance().requestMsgCode(params,new Subscriber<RequestResultInfo<StatusResultInfo>>(){
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(final Throwable e) {
                // Transport failures show only the exception message.
                view.errorMsg(e.getMessage());
            }

            @Override
            public void onNext(RequestResultInfo<StatusResultInfo> result) {
                // A null result produces no view call; errno "0" shows the data, which may itself
                // be null, and any other code goes to errorMsg with the errno and the message.
                if(result!=null){
                    if("0".equals(result.getErrno())){
                        StatusResultInfo info=result.getData();
                        view.showMsgCodeResult(info);
                    }
                    else{
                        view.errorMsg(result.getErrno(),result.getErrmsg());
                    }
                }
            }
        });
    }
}
