/*
 * Sends a caller-built login parameter map through the BelriLorApi singleton and reports the
 * outcome to ILoginView. The inline subscriber's failed flag links onNext to onCompleted.
 * successMsg fires at completion only if no emitted result carried a non-"0" errno. The dialog is
 * shown before the request and hidden on either terminal event.
 */
package com.belrilor.android.presenter;

import android.app.Activity;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.android.data.ads.RecentLoginUserInfoFetcher;
import com.belrilor.android.http.api.BelriLorApi;
import com.belrilor.android.ui.view.ILoginView;

import java.util.Map;

import rx.Subscriber;

/**
 * Login presenter. Like the other direct BelriLorApi calls, the subscriber is not tracked for
 * cancellation.
 */
public class LoginPresenter implements BasePresenter {

    private Activity activity;
    private ILoginView view;
    private RecentLoginUserInfoFetcher loginRepository;

    public LoginPresenter(Activity activity, ILoginView view) {
        this.activity = activity;
        this.view = view;

        // The field is always null at this point in the constructor, so a new fetcher is always
        // created.
        if (loginRepository == null) {
            loginRepository = new RecentLoginUserInfoFetcher();
        }
    }

    public void login(Map<String, String> params) {
        view.showDialog();
        BelriLorApi.getInstance().submitFollowAction(params, new Subscriber<RequestResultInfo<UserResultInfo>>() {
            // Per-request flag, set when a result's errno is not "0" and read in onCompleted; a
            // null result leaves it false, so successMsg still fires.
            private boolean failed;

            @Override
            public void onCompleted() {
                view.hideDialog();
                if (!failed) {
                    view.successMsg();
                }
            }

            @Override
            public void onError(Throwable error) {
                view.hideDialog();
                view.errorMsg(error.getMessage());
            }

            @Override
            public void onNext(RequestResultInfo<UserResultInfo> result) {
                handleResult(result);
            }

            private void handleResult(RequestResultInfo<UserResultInfo> resultInfo) {
                if (resultInfo == null) {
                    return;
                }
                String errno = resultInfo.getErrno();
                if ("0".equals(errno)) {
                    // The whole RequestResultInfo is passed rather than just its data, and failed
                    // stays false.
                    view.showLoginResult(resultInfo);
                    return;
                }
                failed = true;
                view.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
            }
        });
    }
}
