/*
 * Shows a charge dialog with a close icon, a confirm button and an amount text, and forwards taps
 * on the close and confirm views to an OnClickListener. The layout is inflated in the constructor
 * and bound by ButterKnife in onCreate. setMoney skips the update while mMoney is unbound, so an
 * amount set before the dialog is created is not shown.
 */
package com.belrilor.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.widget.AwesomeToast;

/**
 *    充值dialog
 */

public class ChargeDialog extends Dialog {

    @BindView(R.id.mine_wallet_charge_close)
    ImageView mClose;
    @BindView(R.id.mine_wallet_charge_sure)
    TextView mSure;
    @BindView(R.id.mine_wallet_charge_money)
    TextView mMoney;

    private View contentView;
    private Context context;

    /**
     * Stays -1 until onCreate runs and is then 1; nothing else in this class changes it.
     */
    private int checkedIndex = -1;

    public int getCheckedIndex() {
        return checkedIndex;
    }

    private AwesomeToast toast;

    public interface OnClickListener {
        void onCloseClick(View v);
        void onSureClick(View v);
    }

    public OnClickListener listener;

    public void setOnChargeClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setMoney(String money) {
        if (mMoney != null) {
            mMoney.setText(money);
        }
    }

    public void dismissToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    public ChargeDialog(@NonNull Context context) {
        super(context, R.style.dm);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            contentView = inflater.inflate(R.layout.dc, null);
        }
    }

    @OnClick({R.id.mine_wallet_charge_close, R.id.mine_wallet_charge_sure})
    void click(View v) {
        switch (v.getId()) {
            case R.id.mine_wallet_charge_close: {
                if (listener != null) {
                    listener.onCloseClick(v);
                }
                break;
            }
            case R.id.mine_wallet_charge_sure: {
                if (listener != null) {
                    listener.onSureClick(v);
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        // Outside touches are ignored, but the dialog stays cancelable, so the back key still
        // closes it.
        setCanceledOnTouchOutside(false);
        checkedIndex = 1;
    }
}
