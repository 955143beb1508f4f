/*
 * Sends a contact-binding request through ApiClient and reports the outcome to an
 * IBindContactView. bindContact shows a dialog, then the server reply passes to handleBindResult,
 * which shows either the returned status or an error message. The end or failure of the stream
 * hides the dialog. The Activity is stored but not read in this code.
 */
package com.belrilor.android.presenter;

import android.app.Activity;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.user.StatusResultInfo;
import com.belrilor.android.http.api.ApiClient;
import com.belrilor.android.ui.view.IBindContactView;

import java.util.Map;

import rx.Subscriber;

public class BindContactPresenter implements BasePresenter {
    private IBindContactView view;
    private Activity activity;

    public BindContactPresenter(Activity activity, IBindContactView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * The map goes to submitChatAction unchanged, so the caller supplies every request parameter.
     */
    public void bindContact(Map<String, String> map) {
        view.showDialog();
        ApiClient.getInstance().submitChatAction(map, new Subscriber<RequestResultInfo<StatusResultInfo>>() {
            @Override
            public void onCompleted() {
                view.hideDialog();
                view.successMsg();
            }

            @Override
            public void onError(Throwable e) {
                view.hideDialog();
                view.errorMsg(e.getMessage());
            }

            @Override
            public void onNext(RequestResultInfo<StatusResultInfo> resultInfo) {
                handleBindResult(resultInfo);
            }
        });
    }

    private void handleBindResult(RequestResultInfo<StatusResultInfo> resultInfo) {
        // Only errno "0" counts as success. A null reply gives errorMsg(null), and any other code
        // passes the server's errmsg.
        if (resultInfo == null || !"0".equals(resultInfo.getErrno())) {
            view.errorMsg(resultInfo == null ? null : resultInfo.getErrmsg());
        } else {
            StatusResultInfo resultInfo1 = resultInfo.getData();
            if (resultInfo1 != null) {
                view.showBindContactResult(resultInfo1);
                switch (resultInfo1.getStatus()) {
                    case "1":
                        break;
                    case "0":
                        break;
                    case "-2":
                        break;
                    default:
                        break;
                }

            } else {
                view.errorMsg(resultInfo.getErrmsg());
            }
        }
    }
}
