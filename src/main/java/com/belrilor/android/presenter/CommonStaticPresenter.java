/*
 * Fetches two app-wide datasets, chat statistics and app-update information, and passes them to an
 * ICommonStaticView. Each load method subscribes an anonymous Subscriber whose onNext hands the
 * reply to a matching handle method. Only replies with errno "0" reach the view's show methods.
 */
package com.belrilor.android.presenter;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.UpdateAppInfoBean;
import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;
import com.belrilor.android.http.api.ApiClient;
import com.belrilor.android.ui.view.ICommonStaticView;

import rx.Subscriber;

public class CommonStaticPresenter implements BasePresenter {
    ICommonStaticView view;

    public CommonStaticPresenter(ICommonStaticView view) {
        this.view = view;
    }

    public void loadCommonStatics() {
        ApiClient.getInstance().submitDefaultChat(new Subscriber<RequestResultInfo<ChatStaticsResultInfo>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Every view call on the statics path, including this one, is guarded by a null
                // check on view.
                if (view != null) {
                    view.errorMsg(e.getMessage());
                }
            }

            @Override
            public void onNext(RequestResultInfo<ChatStaticsResultInfo> requestResultInfo) {
                handleCommonStaticsResult(requestResultInfo);
            }
        });
    }

    /**
     * A null reply is ignored. A non-zero errno and errno "0" with null data both call the
     * two-argument errorMsg with the server's code and message.
     */
    private void handleCommonStaticsResult(RequestResultInfo<ChatStaticsResultInfo> resultInfo) {
        if (resultInfo != null) {
            if ("0".equals(resultInfo.getErrno())) {
                ChatStaticsResultInfo chatStaticsResultInfo = resultInfo.getData();
                if (chatStaticsResultInfo != null) {
                    if (view != null) {
                        view.showChatStatics(chatStaticsResultInfo);
                    }
                } else {
                    if (view != null) {
                        view.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
                    }
                }
            } else {
                if (view != null) {
                    view.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
                }
            }
        }
    }

    /**
     * 调用检查软件更新接口
     */
    public void loadUpdateInfo() {
        // Completion and transport failures are ignored, so only a successful reply has any
        // effect.
        ApiClient.getInstance().submitDefaultBillAction(new Subscriber<RequestResultInfo<UpdateAppInfoBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(RequestResultInfo<UpdateAppInfoBean> requestResultInfo) {
                handleUpdateResult(requestResultInfo);
            }
        });
    }

    /**
     * On errno "0" the data is passed to showAppUpdate even when it is null, and other replies are
     * dropped. Unlike the statics handlers, this one does not check view for null.
     */
    private void handleUpdateResult(RequestResultInfo<UpdateAppInfoBean> resultInfo) {
        if (resultInfo != null && "0".equals(resultInfo.getErrno())) {
            UpdateAppInfoBean updateAppInfoBean = resultInfo.getData();
            view.showAppUpdate(updateAppInfoBean);
        }
    }
}
