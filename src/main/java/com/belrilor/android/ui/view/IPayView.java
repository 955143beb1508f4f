/*
 * Lets a presenter hand the payment or withdrawal result to the paying screen.
 */
package com.belrilor.android.ui.view;

import com.belrilor.android.data.bean.wallet.PayWithDrawResultInfo;
import com.belrilor.android.ui.base.BaseView;

/**
 * Description:提供支付服务的接口
 */
public interface IPayView extends BaseView {
    void showPayResult(PayWithDrawResultInfo data);
}
