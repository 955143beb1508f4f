/*
 * An exit confirmation dialog in the dm style whose cancel and confirm buttons are reported to an
 * OnClickDialogListener. onCreate attaches the inflated layout, sets the window to a dimension
 * resource in width and to the content's height, and wires both buttons to onClick.
 */
package com.belrilor.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.iveryone.app.android.R;

public class ExitDialog extends Dialog implements View.OnClickListener{

    View contentView;
    private OnClickDialogListener listener;

    public interface OnClickDialogListener{
        void onSureClick();
        void onCancelClick();
    }

    public ExitDialog(@NonNull Context context) {
        super(context, R.style.dm);
        contentView = View.inflate(context,R.layout.dl,null);
    }

    public void setListener(OnClickDialogListener listener){
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only forwards the tap; closing the dialog after either callback is up to the listener.
        // Without a listener both buttons do nothing.
        switch (v.getId()){
            case R.id.dialog_exit_cancel:
                // 取消
                if(listener != null){
                    listener.onCancelClick();
                }
                break;
            case R.id.dialog_exit_sure:
                // 确定
                if(listener != null){
                    listener.onSureClick();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        setContentView(contentView);

        // Back cancels the dialog but an outside tap does not, so a stray touch cannot close it.
        // Neither path reaches the listener.
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        getWindow().setLayout(contentView.getResources().getDimensionPixelSize(R.dimen.aiq), ViewGroup.LayoutParams.WRAP_CONTENT);

        contentView.findViewById(R.id.dialog_exit_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.dialog_exit_sure).setOnClickListener(this);
    }
}
