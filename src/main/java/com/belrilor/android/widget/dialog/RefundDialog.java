/*
 * Collects a free-text message next to a displayed amount and reports close and confirm taps to a
 * listener. Views are looked up and wired in the constructor, so setAmount can be called before
 * show. The message field is cleared on each show, while the amount and title persist between
 * showings.
 */
package com.belrilor.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.iveryone.app.android.R;

public class RefundDialog extends Dialog implements View.OnClickListener {
    private ImageView closeView;
    private EditText messageEdit;
    private TextView amountView;
    private TextView confirmView;
    private TextView titleView;

    /**
     * Public and nullable; with no listener set, taps do nothing and the dialog stays open.
     */
    public OnClickListener listener;

    private String amount;

    private View contentView;

    public RefundDialog(Context context) {
        super(context, R.style.f_);
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater every view field stays null, and later calls such as setAmount or
        // show would throw NullPointerException.
        if (inflater != null) {
            contentView = inflater.inflate(R.layout.dx, null);
            titleView = (TextView) contentView.findViewById(R.id.tv_title);
            closeView = (ImageView) contentView.findViewById(R.id.iv_give_away_close);
            messageEdit =
                    (EditText) contentView.findViewById(R.id.et_leave_message);
            amountView = (TextView) contentView.findViewById(R.id.tv_amount);
            confirmView = (TextView) contentView.findViewById(R.id.confirm_give_away);

            closeView.setOnClickListener(this);
            confirmView.setOnClickListener(this);
            titleView.setText(context.getResources().getString(R.string.ui));
            confirmView.setText(context.getResources().getString(R.string.fv));
            amountView.setText(amount);
        }
        // Touching outside dismisses the dialog without calling either listener method.
        this.setCanceledOnTouchOutside(true);
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setAmount(String amount) {
        this.amount = amount;
        // The amount is stored and displayed at once; a null amount shows empty text.
        amountView.setText(this.amount);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_give_away_close:
                if (listener != null) {
                    listener.onCloseClick(v);
                }
                break;
            case R.id.confirm_give_away:
                if (listener != null) {
                    // The message is trimmed, so whitespace-only input arrives as an empty string.
                    // Dismissing the dialog is up to the listener.
                    listener.onConfirm(v, messageEdit.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    @Override
    public void show() {
        // Clearing before super.show means a reopened dialog never shows the previous message.
        messageEdit.setText("");
        super.show();
    }

    public interface OnClickListener {
        void onCloseClick(View view);

        void onConfirm(View view, String message);
    }


}
