/*
 * A membership purchase confirmation dialog that shows a price and offers cancel and confirm
 * actions to a listener. The layout is inflated in the constructor. onCreate installs it, fixes
 * the window to a centered box of set width, wires both buttons and finds the price view. Back and
 * outside touches are blocked and neither button dismisses the dialog, so closing is left to the
 * caller.
 */
package com.belrilor.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iveryone.app.android.R;

/**
 * item 购买会员
 */

public class PurchaseVIPDialog extends Dialog implements View.OnClickListener {

    View contentView;
    private TextView moneyView;
    private OnClickDialogListener listener;

    public void setListener(OnClickDialogListener listener) {
        this.listener = listener;
    }

    public PurchaseVIPDialog(@NonNull Context context) {
        super(context, R.style.dm);
        contentView = View.inflate(context, R.layout.dt, null);
    }

    /**
     * Must be called after the dialog has been shown, because moneyView is assigned only in
     * onCreate. A null or empty value leaves the current text unchanged.
     */
    public void setMoney(String money) {
        if (!TextUtils.isEmpty(money)) {
            moneyView.setText(money);
        }
    }


    /**
     * Clicks are routed by view id; with no listener set, both buttons do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_purchase_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.dialog_purchase_sure:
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
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The width comes from a dimension resource in pixels and the height wraps the content;
        // both override the layout the style would give.
        getWindow().setLayout(contentView.getContext().getResources().getDimensionPixelSize(R.dimen.amc),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        // Wiring happens in onCreate, so the buttons respond only once the dialog has been
        // created.
        contentView.findViewById(R.id.dialog_purchase_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.dialog_purchase_sure).setOnClickListener(this);
        moneyView = (TextView) contentView.findViewById(R.id.dialog_purchase_money);
    }

    public interface OnClickDialogListener {
        void onSure();

        void onCancel();
    }
}
