/*
 * Submits a map of user-info fields through BelriLorApi.fetchActionResult and shows the outcome. A
 * dialog is shown before the request and hidden when it completes or fails. Errno "0" with data
 * calls showFieldResult, and a non-zero errno passes errno and errmsg to errorMsg. The presenter
 * keeps no handle to the subscription.
 */
package com.belrilor.android.presenter;

import android.app.Activity;

import com.belrilor.android.data.bean.Action1;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.http.api.BelriLorApi;
import com.belrilor.android.ui.view.IUserInfoFiledView;
import com.belrilor.lib.rx.RxSchedulers;

import java.util.Map;

import rx.Subscriber;

public class UserInfoFieldPresenter {
    Activity activity;
    IUserInfoFiledView view;

    public UserInfoFieldPresenter(Activity activity, IUserInfoFiledView view) {
        this.activity = activity;
        this.view = view;
    }

    public void updateUserInfoField(Map<String, String> map) {
        view.showDialog();
        // Action1 here is the data bean imported from the bean package, not an RxJava action; a
        // null reply or null data just closes the dialog with no message.
        BelriLorApi.getInstance().fetchActionResult(map)
                .compose(RxSchedulers.<RequestResultInfo<Action1>>applySchedulers())
                .subscribe(new Subscriber<RequestResultInfo<Action1>>() {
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
                    public void onNext(RequestResultInfo<Action1> resultInfo) {
                        onUpdateResult(resultInfo);
                    }

                    private void onUpdateResult(RequestResultInfo<Action1> resultInfo) {
                        if (resultInfo != null) {
                            if ("0".equals(resultInfo.getErrno())) {
                                Action1 action1 = resultInfo.getData();
                                if (action1 != null) {
                                    view.showFieldResult(action1);
                                }
                            } else {
                                view.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
                            }
                        }
                    }
                });
    }
}
