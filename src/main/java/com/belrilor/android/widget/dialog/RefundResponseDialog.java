/*
 * Shows an incoming refund request and lets the user agree or reject it with an optional message,
 * reporting the choice to a listener. bindRequest fills the tip with the requested fee and keeps
 * the purchase id. The listener can read that id back through getPurchaseId while handling a
 * button. Views are found in the constructor, so bindRequest can be called before show, and the
 * message is cleared on every show.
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
import com.belrilor.android.data.bean.memberplan.Refund_Request;

public class RefundResponseDialog extends Dialog implements View.OnClickListener {
    private ImageView closeView;
    private EditText messageEdit;
    private TextView confirmView;
    private TextView rejectView;
    private TextView tipView;

    /**
     * Parsed from the request's purchase id string; it stays 0 until bindRequest succeeds.
     */
    private int purchaseId;

    public OnClickListener listener;

    private Context context;
    private View contentView;

    public RefundResponseDialog(Context context) {
        super(context, R.style.f_);
        this.context = context;
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            contentView = inflater.inflate(R.layout.dz, null);
            closeView = (ImageView) contentView.findViewById(R.id.iv_give_away_close);
            messageEdit = (EditText) contentView.findViewById(R.id.et_leave_message);
            confirmView = (TextView) contentView.findViewById(R.id.tv_refund_confirm);
            rejectView = (TextView) contentView.findViewById(R.id.tv_refund_reject);
            tipView = (TextView) contentView.findViewById(R.id.tv_tip);

            closeView.setOnClickListener(this);
            confirmView.setOnClickListener(this);
            rejectView.setOnClickListener(this);
        }
    }

    public int getPurchaseId() {
        return purchaseId;
    }

    public void bindRequest(Refund_Request requestBean) {
        // The fee is appended as given, so a fee of 30 shows 退款金额 and 30元 on a second line.
        tipView.setText("对方申请咨询套餐退款， 退款金额\n" + requestBean.getFee() + "元");
        // parseInt throws NumberFormatException for a null or non-numeric id, after the tip text
        // has already been changed.
        purchaseId = Integer.parseInt(requestBean.getPurchase_id());
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_give_away_close:
                if (listener != null) {
                    listener.onCloseClick(v);
                }
                break;
            case R.id.tv_refund_reject:
                if (listener != null) {
                    // Reject and agree both pass the trimmed message, which may be empty; neither
                    // branch dismisses the dialog.
                    listener.onReject(v, messageEdit.getText().toString().trim());
                }
                break;
            case R.id.tv_refund_confirm:
                if (listener != null) {
                    listener.onAgree(v, messageEdit.getText().toString().trim());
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
        // Clears any message typed for an earlier request before the dialog appears.
        messageEdit.setText("");
        super.show();
    }

    public interface OnClickListener {
        void onReject(View view, String message);

        void onAgree(View view, String message);

        void onCloseClick(View view);
    }
}
