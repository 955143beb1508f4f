/*
 * Builds, without subscribing, an Observable that asks the server to delete one wallet bill and
 * emits the status from the reply. The caller must subscribe to the returned stream. Its
 * schedulers come from RxSchedulers.applySchedulers.
 */
package com.belrilor.android.presenter;

import android.app.Activity;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.wallet.DeleteBillResultInfo;
import com.belrilor.android.data.bean.wallet.WalletDetails;
import com.belrilor.android.http.api.ApiClient;
import com.belrilor.android.ui.view.IBillDetailView;
import com.belrilor.lib.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class BillDetailPresenter {

    private Activity activity;

    IBillDetailView billDetailView;

    public BillDetailPresenter(Activity activity, IBillDetailView billDetailView) {
        this.activity = activity;
        this.billDetailView = billDetailView;
    }

    /**
     * Returns null when details is null, so callers must check the result before subscribing.
     */
    public Observable<Integer> deleteBill(WalletDetails details) {
        Observable<Integer> deleteId = null;
        if (details != null) {
            String id = details.getId();
            Map<String, String> map = new HashMap<>();
            // billid is the id stored in WalletDetails, and billtype is fixed to wallet.
            map.put("billid", id);
            map.put("billtype", "wallet");

            deleteId = ApiClient.getInstance().fetchDeleteBill(map)
                    .map(new Func1<RequestResultInfo<DeleteBillResultInfo>, Integer>() {
                        @Override
                        public Integer call(RequestResultInfo<DeleteBillResultInfo> resultInfo) {
                            // A null reply or a reply without data maps to 0; otherwise the data's
                            // status is passed through as it is.
                            Integer status = 0;
                            if (resultInfo != null) {
                                DeleteBillResultInfo result = resultInfo.getData();
                                if (result != null) {
                                    status = result.getStatus();
                                }
                            }
                            return status;
                        }
                    })
                    .compose(RxSchedulers.<Integer>applySchedulers());
        }
        return deleteId;
    }

}
