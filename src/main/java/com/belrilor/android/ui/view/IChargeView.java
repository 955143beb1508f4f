/*
 * Top-up screen contract: the presenter reads the amount input and balance text views, and signals
 * when a charge starts, succeeds or fails.
 */
package com.belrilor.android.ui.view;

import android.widget.EditText;
import android.widget.TextView;

import com.belrilor.android.ui.base.BaseView;

/**
 * Description:提供充值服务的接口
 */
public interface IChargeView extends BaseView {
    EditText getAmountInput();

    TextView getBalanceText();

    /**
     * 充值开始提示
     */
    void onChargeStart();

    /**
     * 充值成功提示
     */
    void onChargeSuccess();

    /**
     * 充值失败提示
     */
    void onChargeFailed();
}
