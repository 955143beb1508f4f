/*
 * Lets the user request a refund by entering an amount and a message, and passes the result to the
 * listener as a RefundRequestRequestBean. setAmount sets the maximum: it replaces the tip with
 * that maximum and attaches a watcher that clamps typed values to it. On confirm, an entry of
 * exactly "0" turns the tip into a coloured prompt and an empty entry does nothing. Any other
 * entry is parsed as a whole number and sent. show clears both fields each time.
 */
package com.belrilor.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.memberplan.RefundRequestRequestBean;

public class RefundRequestDialog extends Dialog implements View.OnClickListener {
    private ImageView closeView;
    private EditText messageEdit;
    private EditText amountEdit;
    private TextView amountView;
    private TextView confirmView;
    private TextView tipView;

    public OnClickListener listener;

    private String amount;

    private Context context;
    private View contentView;

    public RefundRequestDialog(Context context) {
        super(context, R.style.f_);
        this.context = context;
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            contentView = inflater.inflate(R.layout.dy, null);
            closeView = (ImageView) contentView.findViewById(R.id.iv_give_away_close);
            tipView = (TextView) contentView.findViewById(R.id.tv_refund_request_tip);
            messageEdit = (EditText) contentView.findViewById(R.id.et_leave_message);
            amountEdit = (EditText) contentView.findViewById(R.id.et_request_refund_amount);
            amountView = (TextView) contentView.findViewById(R.id.tv_amount);
            confirmView = (TextView) contentView.findViewById(R.id.confirm_give_away);

            closeView.setOnClickListener(this);
            confirmView.setOnClickListener(this);
            confirmView.setText(context.getResources().getString(R.string.fv));

            String tip = context.getResources().getString(R.string.um);
            SpannableString tipSpanStr = new SpannableString(tip);
            // Colouring starts one character past the first full-width comma. If the string has
            // none, indexOf returns -1, the span starts at 0 and covers the whole text.
            tipSpanStr.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.jc)), tip.indexOf("，") + 1, tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tipView.setText(tipSpanStr);
        }
    }

    private RefundRequestRequestBean buildRequest() {
        RefundRequestRequestBean request = new RefundRequestRequestBean();
        request.setContent(messageEdit.getText().toString().trim());
        // parseInt rejects decimals such as "12.5" or "0." with NumberFormatException; onClick
        // catches that and returns without notifying the listener.
        request.setFee(Integer.parseInt(amountEdit.getText().toString().trim()));
        return request;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setAmount(String amount) {
        this.amount = amount;
        String amountStr = "最多可退款金额" + this.amount + "元";
        tipView.setText(amountStr);
        // Each call adds another watcher, each capturing that call's amount. The amount must parse
        // as an int (for example "50", not "50.00"), or the watcher throws on the first edit.
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The watcher passes itself so filterAmountInput can detach it while rewriting the
                // text.
                filterAmountInput(editable, amountEdit, this, Integer.parseInt(amount));
            }
        });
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
                    RefundRequestRequestBean request = null;
                    // Only the literal "0" is treated as missing. Other spellings such as "00" go
                    // to the else branch and are parsed normally.
                    if (amountEdit != null && amountEdit.getText().toString().trim().equals("0")) {
                        String tip = "最多可退款金额" + this.amount + "元，请输入退款金额";
                        SpannableString tipSpanStr = new SpannableString(tip);
                        // With a maximum of 50 the tip reads 最多可退款金额50元，请输入退款金额, and only the part
                        // after the comma is coloured.
                        tipSpanStr.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.jc)), tip.indexOf("，") + 1, tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tipView.setText(tipSpanStr);
                    } else {
                        String amountStr = "最多可退款金额" + this.amount + "元";
                        tipView.setText(amountStr);
                        // An empty amount produces no callback and leaves the dialog open with the
                        // plain tip.
                        if (!TextUtils.isEmpty(amountEdit.getText().toString().trim())) {
                            try {
                                request = buildRequest();
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                return;
                            }
                            listener.onRefundRequested(v, request);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Rewrites the amount field in place after each edit. A lone "." becomes "0.", and a value
     * above the maximum is replaced by the maximum: with 50, typing "75" becomes "50". Text that
     * fails to parse counts as 0 and is left as typed. The watcher is detached around the clamping
     * setText so that rewrite does not re-enter this method.
     */
    private void filterAmountInput(Editable s, EditText amountEdit, TextWatcher textWatcher, int amount) {
        String temp = s.toString();
        if (".".equals(temp)) {
            amountEdit.setText("0.");
            amountEdit.setSelection(amountEdit.getText().length());
            temp = amountEdit.getText().toString();
        }
        if (!TextUtils.isEmpty(temp)) {
            if (!TextUtils.isEmpty(temp)) {
                amountEdit.removeTextChangedListener(textWatcher);
                float val = 0;
                try {
                    val = Float.valueOf(temp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The comparison is on float, so 50.5 against a maximum of 50 is clamped to "50".
                if (val > amount) {
                    amountEdit.setText(String.valueOf(amount));
                }
                // The selection is reset even when nothing changed, keeping the cursor at the end.
                amountEdit.setSelection(amountEdit.getText().length());
                amountEdit.addTextChangedListener(textWatcher);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    @Override
    public void show() {
        // Both fields are cleared on each show; clearing amountEdit also runs any attached
        // watcher, which ignores empty text.
        messageEdit.setText("");
        amountEdit.setText("");
        super.show();
    }

    public interface OnClickListener {
        void onRefundRequested(View view, RefundRequestRequestBean request);

        void onCloseClick(View view);
    }
}
