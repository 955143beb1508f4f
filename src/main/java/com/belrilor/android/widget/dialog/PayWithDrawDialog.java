/*
 * A withdrawal confirmation dialog that shows an amount and offers cancel and confirm actions to a
 * listener. The view is inflated in the constructor. The buttons are wired and the amount view is
 * found in onCreate. Back and outside touches cannot dismiss it, and the dialog does not dismiss
 * itself, so closing it is left to the caller.
 */
package com.belrilor.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.iveryone.app.android.R;

/**
 * item 提现
 */

public class PayWithDrawDialog extends Dialog implements View.OnClickListener {

    View contentView;
    TextView moneyView;
    private OnClickDialogListener listener;

    public void setListener(OnClickDialogListener listener) {
        this.listener = listener;
    }

    public PayWithDrawDialog(@NonNull Context context) {
        super(context, R.style.dm);
        contentView = View.inflate(context, R.layout.ds, null);
    }

    /**
     * moneyView is found only in onCreate, so calls made before the dialog is first shown are
     * silently ignored.
     */
    public void setMoney(String money) {
        if (moneyView != null) {
            moneyView.setText(money);
        }
    }


    /**
     * Clicks are routed by view id and do nothing when no listener is set.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_pay_withdraw_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                break;

            case R.id.dialog_pay_withdraw_sure:
                if (listener != null) {
                    listener.onSure();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        // Back presses and outside touches are both blocked, so only the two buttons lead
        // anywhere.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        contentView.findViewById(R.id.dialog_pay_withdraw_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.dialog_pay_withdraw_sure).setOnClickListener(this);
        moneyView = (TextView) contentView.findViewById(R.id.dialog_pay_withdraw_money);
    }

    public interface OnClickDialogListener {
        void onSure();

        void onCancel();
    }
}
