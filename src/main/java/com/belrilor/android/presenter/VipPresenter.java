/*
 * Drives a VIP screen in four ways: it loads the user's VIP info from the cache or else the
 * network, loads a review record by id, switches a VIP setting and submits an order. Each network
 * call runs with the view's dialog showing and hides it in onCompleted or onError. Because an
 * RxJava subscriber gets only one of those terminal events, the dialog is hidden once per request.
 * Results with errno "0" and non-null data go to the matching show method, and other codes go to
 * errorMsg with the errno and the message.
 */
package com.belrilor.android.presenter;

import android.app.Activity;

import com.belrilor.android.costant.Constants;
import com.belrilor.android.data.bean.Action1;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.vip.MineVIPBean;
import com.belrilor.android.data.bean.vip.MineVIPReviewBean;
import com.belrilor.android.data.DataRepository;
import com.belrilor.android.http.api.ApiClient;
import com.belrilor.android.ui.view.IVIPView;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class VipPresenter implements BasePresenter {
    Activity activity;
    IVIPView view;
    public VipPresenter(Activity activity,IVIPView view) {
        this.activity=activity;
        this.view=view;
    }

    public void loadVip() {
        // The dialog is shown before the cache lookup, so both branches below have to hide it: the
        // cache branch hides it directly, and the network branch leaves that to its subscriber.
        view.showDialog();
        // Use the cached VIP info if present, otherwise request it
        MineVIPBean vip = DataRepository.getInstance().queryMineVip(Constants.MINE_VIP_KEY);
        if(vip!=null){
            view.hideDialog();
            view.showMineVip(vip);
        }
        else{
            loadVipInfo();
        }
    }

    private void loadVipInfo(){
        // No parameter map is passed. The dialog shown in loadVip stays up until this subscriber's
        // onCompleted or onError.
        ApiClient.getInstance().submitUserFeed(null,new Subscriber<RequestResultInfo<MineVIPBean>>(){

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
            public void onNext(RequestResultInfo<MineVIPBean> result) {
                // A null result, or a success with null data, changes nothing on screen except the
                // dialog being hidden on completion.
                if(result!=null){
                    if("0".equals(result.getErrno())){
                        MineVIPBean bean=result.getData();
                        if(bean!=null){
                            view.showMineVip(bean);
                        }
                    }
                    else{
                        view.errorMsg(result.getErrno(),result.getErrmsg());
                    }
                }
            }
        });
    }

    public void loadVipReview(String id) {
        Map<String,String>params=new HashMap<>();
        // The id goes into the map under the key "id" unchanged; for id "7" the request carries
        // id=7.
        params.put("id",id);
        view.showDialog();
        ApiClient.getInstance().submitRetweet(params,new Subscriber<RequestResultInfo<MineVIPReviewBean>>(){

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
            public void onNext(RequestResultInfo<MineVIPReviewBean> result) {
                if(result!=null){
                    if("0".equals(result.getErrno())){
                        MineVIPReviewBean bean=result.getData();
                        if(bean!=null){
                            view.showMineVipReview(bean);
                        }
                    }
                    else{
                        view.errorMsg(result.getErrno(),result.getErrmsg());
                    }
                }
            }
        });
    }

    public void updateVipSwitch(String switchValue, String id) {
        Map<String,String> params=new HashMap<>();
        params.put("switch",switchValue);
        // String.valueOf passes a non-null id through unchanged, and turns a null id into the text
        // "null"; the switch value is sent under the key "switch".
        params.put("id",String.valueOf(id));
        view.showDialog();
        ApiClient.getInstance().submitFeedDelete(params,new Subscriber<RequestResultInfo<Action1>>(){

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
                if(result!=null){
                    if("0".equals(result.getErrno())){
                        Action1 bean=result.getData();
                        if(bean!=null){
                            view.showVipActionResult(bean);
                        }
                    }
                    else{
                        view.errorMsg(result.getErrno(),result.getErrmsg());
                    }
                }
            }
        });
    }

    public void submitVipOrder(Map<String, String> params) {
        view.showDialog();
        // Handled the same way as updateVipSwitch: the caller's map is sent as given, and a
        // successful Action1 result goes to showVipActionResult.
        ApiClient.getInstance().submitTextRequest(params,new Subscriber<RequestResultInfo<Action1>>(){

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
                if(result!=null){
                    if("0".equals(result.getErrno())){
                        Action1 bean=result.getData();
                        if(bean!=null){
                            view.showVipActionResult(bean);
                        }
                    }
                    else{
                        view.errorMsg(result.getErrno(),result.getErrmsg());
                    }
                }
            }
        });
    }

    /**
     * Reports only whether DataRepository currently returns a non-null draft; no network call is
     * made.
     */
    public boolean hasCachedUser() {
        return DataRepository.getInstance().queryDraft()!=null;
    }
}
