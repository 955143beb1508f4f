/*
 * Fetches the wallet summary with a request that takes no parameters and shows it on IWalletView,
 * with a progress dialog around the call.
 */
package com.belrilor.android.presenter;

import android.app.Activity;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.wallet.WalletResultInfo;
import com.belrilor.android.http.api.ApiClient;
import com.belrilor.android.ui.view.IWalletView;

import rx.Subscriber;

public class WalletPresenter implements BasePresenter {

    private Activity activity;

    private IWalletView walletView;

    public WalletPresenter(Activity activity, IWalletView walletView) {
        this.activity = activity;
        this.walletView = walletView;
    }

    public void loadWallet() {
        this.walletView.showDialog();
        ApiClient.getInstance().submitDefaultRequest(new Subscriber<RequestResultInfo<WalletResultInfo>>() {
            @Override
            public void onNext(RequestResultInfo<WalletResultInfo> resultInfo) {
                // A null reply produces no view call in onNext. Errno "0" without data is reported
                // as an error carrying errno "0".
                if (resultInfo != null) {
                    if ("0".equals(resultInfo.getErrno())) {
                        WalletResultInfo walletResultInfo = resultInfo.getData();
                        if (walletResultInfo != null) {
                            walletView.showWalletResult(walletResultInfo);
                        } else {
                            walletView.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
                        }
                    } else {
                        walletView.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
                    }
                }
            }

            @Override
            public void onCompleted() {
                walletView.hideDialog();
                // Runs after every normal end whatever onNext reported, so an error reply is
                // followed by successMsg.
                walletView.successMsg();
            }

            @Override
            public void onError(Throwable e) {
                walletView.hideDialog();
                walletView.errorMsg(e.getMessage());
            }
        });
    }

}
