/*
 * Loads consulting-mode chat statistics and submits changes to that mode, reporting to an
 * IConsultingModeView. loadConsultingStatus goes through ChatStaticsRepository and is tracked in a
 * CompositeSubscription that starts null, so ensureSubscriptions must run first;
 * releaseSubscriptions cancels it and sets it back to null. submitConsultingMode calls ApiClient
 * directly and is not tracked, so releaseSubscriptions does not cancel it.
 */
package com.belrilor.android.presenter;

import android.app.Activity;

import com.belrilor.android.data.ads.ChatStaticsRepository;
import com.belrilor.android.data.bean.Action1;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;
import com.belrilor.android.http.api.ApiClient;
import com.belrilor.android.ui.view.IConsultingModeView;
import com.belrilor.lib.rx.RxSchedulers;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class ConsultingModePresenter  {
    private IConsultingModeView view;
    private CompositeSubscription consultingSubscriptions;
    private Activity activity ;
    private ChatStaticsRepository repository;
    public ConsultingModePresenter(Activity activity, IConsultingModeView view){
        this.activity = activity;
        this.view = view;
        repository = new ChatStaticsRepository();
    }
    /**
     * Transport errors are only printed and the view is told nothing.
     */
    private Subscriber<RequestResultInfo<ChatStaticsResultInfo>> consultingModeSubscriber() {
        return new Subscriber<RequestResultInfo<ChatStaticsResultInfo>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(RequestResultInfo<ChatStaticsResultInfo> resultInfo) {
                handleConsultingResult(resultInfo);
            }
        };
    }
    /**
     * Only errno "0" with non-null data reaches the view. Every other reply, including a server
     * error, is dropped silently.
     */
    private void handleConsultingResult(RequestResultInfo<ChatStaticsResultInfo> resultInfo) {
        if (resultInfo != null && "0".equals(resultInfo.getErrno())) {
            if (resultInfo.getData() != null){
                view.showConsultingStatics(resultInfo.getData());
            }
        }

    }
    public void ensureSubscriptions(){
        if (consultingSubscriptions == null) consultingSubscriptions = new CompositeSubscription();
    }

    /**
     * The map is sent unchanged, and the reply affects the view only when it reports an error.
     */
    public void submitConsultingMode(Map<String, String> map){
        ApiClient.getInstance().fetchActionResult(map)
                .compose(RxSchedulers.<RequestResultInfo<Action1>>applySchedulers())
                .subscribe(new Subscriber<RequestResultInfo<Action1>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(RequestResultInfo<Action1> resultInfo) {
                        handleSubmitResult(resultInfo);
                    }
                });
    }

    /**
     * This is the reverse of handleConsultingResult: success is silent and only a non-zero errno
     * reaches the view, through the two-argument errorMsg. A null reply is ignored.
     */
    private void handleSubmitResult(RequestResultInfo<Action1> resultInfo) {
        if(resultInfo != null && !"0".equals(resultInfo.getErrno())){
            view.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
        }
    }
    /**
     * isChecked is passed to the repository as its flag. The subscriber joins the composite before
     * subscribing, so releaseSubscriptions can cancel it mid-request.
     */
    public void loadConsultingStatus(boolean isChecked) {
        Subscriber<RequestResultInfo<ChatStaticsResultInfo>> inspectSubscriber = consultingModeSubscriber();
        consultingSubscriptions.add(inspectSubscriber);
        repository.getChatStatics(isChecked).compose(RxSchedulers.<RequestResultInfo<ChatStaticsResultInfo>>applySchedulers())
                .subscribe(inspectSubscriber);
    }

    public void releaseSubscriptions() {
        if (consultingSubscriptions != null) {
            consultingSubscriptions.unsubscribe();
            // Nulling the composite makes ensureSubscriptions build a new one, because an
            // unsubscribed CompositeSubscription would unsubscribe anything added later.
            consultingSubscriptions = null;
        }
    }

}
