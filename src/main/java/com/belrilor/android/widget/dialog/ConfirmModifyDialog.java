/*
 * A confirmation dialog with a settable title. The constructor inflates the layout and wires
 * confirm and cancel at once, so setTitle works before show(). Confirm is forwarded to an
 * OnConfirmButtonClickListener, while cancel dismisses the dialog directly.
 */
package com.belrilor.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.iveryone.app.android.R;

public class ConfirmModifyDialog extends Dialog implements View.OnClickListener {
    private TextView cancelView;
    private TextView confirmView;
    private TextView titleView;
    public OnConfirmButtonClickListener listener;
    private View contentView;
    private Context mContext;

    public ConfirmModifyDialog(Context context) {
        super(context, R.style.f_);                                                                     // 创建一个Dialog，并且使用style样式
        mContext = context;
        LayoutInflater superInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = superInflater.inflate(R.layout.dh, null);
        cancelView = (TextView) contentView.findViewById(R.id.tv_cancel);
        confirmView = (TextView) contentView.findViewById(R.id.tv_confirm);
        titleView = (TextView) contentView.findViewById(R.id.confirm_modify_title);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    public void setListener(OnConfirmButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * This overloads Dialog.setTitle(CharSequence) rather than overriding it. Only calls whose
     * argument is typed String reach this method and change the title view inside the layout;
     * other calls still go to the window title.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);                                                                    // 设置该对话框的视图
    }

    @Override
    public void onClick(View v) {
        // Confirm leaves dismissal to the listener, and with no listener that tap does nothing.
        // Cancel closes the dialog itself without notifying anyone.
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (listener != null) {
                    listener.onConfirmClick();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnConfirmButtonClickListener {
        void onConfirmClick();
    }
}
