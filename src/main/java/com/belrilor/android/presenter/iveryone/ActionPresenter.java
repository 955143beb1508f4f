/*
 * Loads an action list and submits a single action through ApiClient, each with a parameter map
 * built by the caller and with the view's dialog showing during the call. Both subscribers hide
 * the dialog on completion or error, and on error they show the exception message.
 */
package com.belrilor.android.presenter.iveryone;

import android.content.Context;

import com.belrilor.android.data.bean.Action1;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.iveryone.GetActionListResultInfo;
import com.belrilor.android.http.api.ApiClient;
import com.belrilor.android.presenter.BasePresenter;
import com.belrilor.android.ui.view.IActionView;

import java.util.Map;

import rx.Subscriber;

public class ActionPresenter implements BasePresenter {
    private Context context;
    private IActionView view;

    public ActionPresenter(Context activity, IActionView view) {
        this.context=activity;
        this.view=view;
    }

    public void loadActions(Map<String,String> params) {
        view.showDialog();
        ApiClient.getInstance().submitStarAction(params,new Subscriber<RequestResultInfo<GetActionListResultInfo>>(){

            @Override
            public void onCompleted() {
                view.hideDialog();
            }

            @Override
            public void onError(final Throwable e) {
                view.hideDialog();
                view.errorMsg(e.getMessage());
            }

            @Override
            public void onNext(RequestResultInfo<GetActionListResultInfo> result) {
                // Only errno "0" reaches the view here. With data it shows the list; with null
                // data it reports the result's own errno and errmsg. A null result or any other
                // errno leaves the screen as it is, apart from the dialog being hidden.
                if(result!=null&&"0".equals(result.getErrno())){
                    GetActionListResultInfo info=result.getData();
                    if(info!=null){
                        view.showActionList(info);
                    }
                    else{
                        view.errorMsg(result.getErrno(),result.getErrmsg());
                    }
                }
            }
        });
    }

    public void submitAction(Map<String,String> params) {
        view.showDialog();
        ApiClient.getInstance().submitNoDisturbAction(params,new Subscriber<RequestResultInfo<Action1>>(){

            @Override
            public void onCompleted() {
                view.hideDialog();
            }

            @Override
            public void onError(final Throwable e) {
                view.hideDialog();
                view.errorMsg(e.getMessage());
            }

            @Override
            public void onNext(RequestResultInfo<Action1> result) {
                // Same rule as loadActions: a successful result without data is reported through
                // errorMsg, carrying errno "0" and the server's message.
                if(result!=null&&"0".equals(result.getErrno())){
                    Action1 actionResultInfo=result.getData();
                    if(actionResultInfo!=null) {
                        view.showActionResult(actionResultInfo);
                    }
                    else{
                        view.errorMsg(result.getErrno(),result.getErrmsg());
                    }
                }
            }
        });
    }
}
