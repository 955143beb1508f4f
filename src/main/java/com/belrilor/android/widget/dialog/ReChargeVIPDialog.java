/*
 * Shows a centered purchase confirmation dialog that cannot be cancelled, and forwards its cancel
 * and confirm buttons to a listener. Callers set the title and the two money texts on it. The
 * layout is inflated in the constructor, but its views are bound only in onCreate. The text
 * setters and getRechargeMoney therefore need the dialog to have been created first, for example
 * by show(). At that point state changes from -1 to 1, so callers can check for it.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.widget.AwesomeToast;

public class ReChargeVIPDialog extends Dialog {
    @BindView(R.id.dialog_purchase_title)
    TextView mPurchaseTitle;
    @BindView(R.id.dialog_purchase_money)
    TextView mPurchaseMoney;
    @BindView(R.id.dialog_recharge_money)
    TextView mRechargeMoney;
    private AwesomeToast toast;
    View contentView;
    private OnClickDialogListener listener;
    /**
     * Holds -1 until onCreate has bound the views, then 1; getState exposes it so callers can tell
     * whether the setters are usable yet.
     */
    private int state = -1;

    public ReChargeVIPDialog(@NonNull Context context) {
        super(context, R.style.dm);
        contentView = View.inflate(context, R.layout.dv, null);
    }

    public String getRechargeMoney() {
        return mRechargeMoney.getText().toString();
    }

    public void setListener(OnClickDialogListener listener) {
        this.listener = listener;
    }

    public void setPurchaseMoney(String purchaseMoney) {
        // Null or empty text keeps whatever the label already shows instead of blanking it; the
        // title and recharge setters follow the same rule.
        if (!TextUtils.isEmpty(purchaseMoney))
            mPurchaseMoney.setText(purchaseMoney);
    }

    public int getState() {
        return state;
    }

    public void setRechargeMoney(String rechargeMoney) {
        if (!TextUtils.isEmpty(rechargeMoney))
            mRechargeMoney.setText(rechargeMoney);
    }

    public void dismissToast() {
        if (toast != null)
            toast.cancel();
    }

    public void setPurchaseTitle(String purchaseTitle) {
        if (!TextUtils.isEmpty(purchaseTitle))
            mPurchaseTitle.setText(purchaseTitle);

    }

    @OnClick({R.id.dialog_purchase_cancel, R.id.dialog_purchase_sure})
    public void onClick(View view) {
        // Only the cancel and confirm ids are routed here. With no listener set, a tap does
        // nothing, and this method never dismisses the dialog itself.
        switch (view.getId()) {
            case R.id.dialog_purchase_cancel:
                if (listener != null)
                    listener.onPurchaseCancel();
                break;
            case R.id.dialog_purchase_sure:
                if (listener != null)
                    listener.onPurchaseSure();
                break;
        }
    }


    public interface OnClickDialogListener {
        void onPurchaseCancel();

        void onPurchaseSure();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        // The back key and outside touches both leave the dialog open, so dismissing it is left to
        // the listener or the caller.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The window gets a fixed width from a dimension resource and a height that wraps the
        // content; this runs after setContentView so it applies to the shown layout.
        getWindow().setLayout(contentView.getContext().getResources().getDimensionPixelSize(R.dimen.amc), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        mPurchaseMoney = (TextView) contentView.findViewById(R.id.dialog_purchase_money);
        state = 1;
    }
}
