/*
 * Publishes a mood entry, made of text and a list of resource strings, through
 * BelriLorApi.submitSharedList and reports the outcome to the view. The dialog is shown before the
 * call and hidden on completion or error. A response with errno "0" and non-null data goes to
 * showPublishResult, and other errnos go to errorMsg.
 */
package com.belrilor.android.presenter.iveryone;

import android.app.Activity;

import com.belrilor.android.data.bean.Action1;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.http.api.BelriLorApi;
import com.belrilor.android.presenter.BasePresenter;
import com.belrilor.android.ui.view.IPublishDynamicView;

import java.util.List;

import rx.Subscriber;

/**
 * 发表心情的Presenter类.
 */
public class PublishDynamicPresenter implements BasePresenter {
    private Activity activity;
    private IPublishDynamicView view;

    public PublishDynamicPresenter(Activity activity, IPublishDynamicView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * 发表心情，发送用户的动态.
     */
    public void publishDynamic(String content, List<String> resourceList) {
        view.showDialog();

        // The subscriber is handed straight to the API and not stored, so this presenter holds
        // nothing it could use to cancel a publish in progress.
        Subscriber<RequestResultInfo<Action1>> subscriber = new Subscriber<RequestResultInfo<Action1>>() {
            @Override
            public void onCompleted() {
                view.hideDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideDialog();
                view.errorMsg(throwable.getMessage());
            }

            @Override
            public void onNext(RequestResultInfo<Action1> resultInfo) {
                // A null response, or errno "0" with null data, leaves the view unchanged apart
                // from the dialog.
                if (resultInfo != null) {
                    if ("0".equals(resultInfo.getErrno())) {
                        Action1 data = resultInfo.getData();
                        if (data != null)
                            view.showPublishResult(data);
                    } else {
                        view.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
                    }
                }
            }
        };

        BelriLorApi.getInstance().submitSharedList(content, resourceList, subscriber);
    }

}
