/*
 * Submits a recharge order for a user and hands the returned chat bean to an IRechargeView. The
 * request map always carries the uid and adds the pay type only when one is given. The view hears
 * about success or a non-zero errno only; stream completion and errors end without a call to it.
 */
package com.belrilor.android.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.chat.RechargeChatBean;
import com.belrilor.android.http.api.BelriLorApi;
import com.belrilor.android.ui.view.IRechargeView;

import java.util.HashMap;
import java.util.Map;

/**
 * 充值接口
 */

public class RechargePresenter implements BasePresenter {

    private Context context;
    private IRechargeView rechargeView;

    public RechargePresenter(Context context, IRechargeView view) {
        this.rechargeView = view;
        this.context = context;
    }

    /**
     * For example, uid "7" and an empty payid send only {"wyid": "7"}, while payid "2" adds
     * "type": "2".
     */
    public void requestRecharge(String uid, String payid) {
        Map map = new HashMap<String, String>();
        map.put("wyid", uid);
        if (!TextUtils.isEmpty(payid)) {
            map.put("type", payid);
        }
        BelriLorApi.getInstance().submitContactOrder(map, new rx.Subscriber() {
            public void onResult(RequestResultInfo<RechargeChatBean> requestResultInfo) {
                if (requestResultInfo != null) {
                    // If errno is "0" but data is null, nothing reaches the view.
                    if ("0".equals(requestResultInfo.getErrno())) {
                        RechargeChatBean chatBean = requestResultInfo.getData();
                        if (chatBean != null) {
                            rechargeView.showRechargeResult(chatBean);
                        }
                    } else {
                        rechargeView.errorMsg(requestResultInfo.getErrno(), requestResultInfo.getErrmsg());
                    }
                }
            }

            @Override
            public void onCompleted() {
            }

            // A network or parse error stops here without any call to the view.
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(Object o) {
                onResult((RequestResultInfo) o);
            }

        });
    }
}
