/*
 * Submits a registration request and drives the register screen through its result. register
 * passes the caller's map unchanged to the API. onResult shows the returned user data or the
 * server's errno and message. onCompleted then hides the progress dialog, and shows the success
 * message only if onResult stored a success in the subscriber's flag.
 */
package com.belrilor.android.presenter;

import android.app.Activity;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.android.http.api.BelriLorApi;
import com.belrilor.android.ui.view.IRegisterView;

import java.util.Map;

import rx.Subscriber;

/********************************************************************
 * 功能：注册
 * 文件：RegisterPresenter.java
 *********************************************************************/
public class RegisterPresenter {

    IRegisterView view;
    Activity activity;

    public RegisterPresenter(Activity activity, IRegisterView view) {
        this.activity = activity;
        this.view = view;
    }

    public void register(Map<String, String> params) {
        BelriLorApi.getInstance().submitSimpleAction(params, new Subscriber() {
            // Belongs to the single subscriber of one register call, so each call tracks its own
            // outcome; onResult sets it and onCompleted reads it.
            private boolean succeeded;

            @Override
            public void onCompleted() {
                // RxJava calls onCompleted after onNext whenever no error occurred. So hideDialog
                // also runs after onResult has reported a non-zero errno or null data; successMsg
                // runs only when the registration result was shown.
                view.hideDialog();
                if (succeeded) {
                    view.successMsg();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors hide the dialog here because onCompleted is not called after
                // onError.
                view.hideDialog();
                view.errorMsg(e.getMessage());
            }

            @Override
            public void onNext(Object o) {

                RequestResultInfo<UserResultInfo> info = (RequestResultInfo<UserResultInfo>) o;

                onResult(info);
            }

            public void onResult(RequestResultInfo<UserResultInfo> result) {
                if (result != null) {

                    // Errno "0" without data is reported as an error with that errno, and
                    // succeeded stays false.
                    if ("0".equals(result.getErrno())) {
                        UserResultInfo info = result.getData();
                        if (info != null) {
                            succeeded = true;
                            view.showRegisterResult(info);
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
