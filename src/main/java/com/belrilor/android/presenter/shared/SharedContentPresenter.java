/*
 * Loads shared content for an ISharedContentView through three entry points that each show a
 * progress dialog, start a different ApiClient request with an Rx Subscriber, and send the result
 * back to the view. Each subscriber hides the dialog on completion or error. It casts every
 * emitted item to RequestResultInfo<SharedInfoBean> and shows the data when errno is the string
 * "0" and data is non-null; otherwise it passes errno and errmsg to the view.
 */
package com.belrilor.android.presenter.shared;

import android.app.Activity;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.shared.SharedInfoBean;
import com.belrilor.android.http.api.ApiClient;
import com.belrilor.android.ui.view.ISharedContentView;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 分享内容Presenter
 */
public class SharedContentPresenter {

    Activity activity;
    ISharedContentView view;

    public SharedContentPresenter(Activity activity, ISharedContentView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Sends the request with no parameter map. A success result whose data is null shows nothing
     * and reports no error, so the view only sees the dialog close.
     */
    public void loadSharedInfo() {
        view.showDialog();
        ApiClient.getInstance().submitDefaultContacts(new Subscriber() {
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
            public void onNext(Object o) {
                // The unchecked cast assumes the request emits RequestResultInfo items; any other
                // emitted type throws ClassCastException here.
                handleResult((RequestResultInfo<SharedInfoBean>) o);
            }

            private void handleResult(RequestResultInfo<SharedInfoBean> requestResultInfo) {
                if (requestResultInfo != null) {
                    // Errno is compared as a string, so only "0" counts as success, and a null
                    // errno takes the error branch and is passed on as null. A null result is
                    // ignored, with no message at all.
                    if ("0".equals(requestResultInfo.getErrno())) {
                        SharedInfoBean info = requestResultInfo.getData();
                        if (info != null) {
                            view.showSharedContent(info);
                        }
                    } else {
                        view.errorMsg(requestResultInfo.getErrno(), requestResultInfo.getErrmsg());
                    }
                }
            }
        });
    }

    /**
     * Wraps inviteId as a string under the key "id", so 42 becomes {"id": "42"}; result handling
     * is the same as in loadSharedInfo.
     */
    public void loadSharedInfoById(int inviteId) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(inviteId));
        view.showDialog();
        ApiClient.getInstance().submitContactRemark(map, new Subscriber() {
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
            public void onNext(Object o) {
                handleResult((RequestResultInfo<SharedInfoBean>) o);
            }

            private void handleResult(RequestResultInfo<SharedInfoBean> requestResultInfo) {
                if (requestResultInfo != null) {
                    if ("0".equals(requestResultInfo.getErrno())) {
                        SharedInfoBean info = requestResultInfo.getData();
                        if (info != null) {
                            view.showSharedContent(info);
                        }
                    } else {
                        view.errorMsg(requestResultInfo.getErrno(), requestResultInfo.getErrmsg());
                    }
                }
            }
        });
    }

    public void loadDefaultSharedInfo() {
        view.showDialog();
        // Passes null where loadSharedInfoById passes its parameter map.
        ApiClient.getInstance().submitFollowStatus(null, new Subscriber() {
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
            public void onNext(Object o) {
                handleResult((RequestResultInfo<SharedInfoBean>) o);
            }

            private void handleResult(RequestResultInfo<SharedInfoBean> requestResultInfo) {
                if (requestResultInfo != null) {
                    if ("0".equals(requestResultInfo.getErrno())) {
                        SharedInfoBean info = requestResultInfo.getData();
                        if (info != null) {
                            view.showSharedContent(info);
                        }
                    } else {
                        view.errorMsg(requestResultInfo.getErrno(), requestResultInfo.getErrmsg());
                    }
                }
            }
        });
    }
}
