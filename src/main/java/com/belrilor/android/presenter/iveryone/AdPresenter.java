/*
 * Queries ads from AdRepository for an AdQuery and passes the returned list, or the error, to an
 * IADView; no dialog is involved.
 */
package com.belrilor.android.presenter.iveryone;

import com.belrilor.android.data.ads.AdRepository;
import com.belrilor.android.data.bean.RequestResultInfo2;
import com.belrilor.android.data.bean.ad.AdInfo;
import com.belrilor.android.data.bean.ad.AdQuery;
import com.belrilor.android.presenter.BasePresenter;
import com.belrilor.android.ui.view.IADView;
import com.belrilor.lib.rx.RxSchedulers;

import java.util.List;

import rx.Subscriber;

public class AdPresenter implements BasePresenter {
    IADView view;
    AdRepository adRepository;
    public AdPresenter(IADView view) {
        this.view=view;
        adRepository=new AdRepository();
    }

    public void loadAds(AdQuery query) {
        // The repository observable goes through RxSchedulers.applySchedulers before subscribing,
        // whereas the ApiClient-based presenters hand their subscriber straight to the client.
        adRepository.queryAd(query)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Subscriber<RequestResultInfo2<AdInfo>>(){
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(final Throwable e) {
                view.errorMsg(e.getMessage());
            }

            @Override
            public void onNext(RequestResultInfo2<AdInfo> result) {
                if(result!=null){
                    if("0".equals(result.getErrno())){
                        List<AdInfo> list=result.getData();
                        // The list is passed on even when it is null or empty, so the view must
                        // handle both cases.
                        view.showAds(list);
                    }
                    else{
                        view.errorMsg(result.getErrno(),result.getErrmsg());
                    }
                }
            }
        });
    }
}
