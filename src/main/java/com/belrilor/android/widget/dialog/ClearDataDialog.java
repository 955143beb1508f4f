/*
 * A bottom-anchored dialog offering clear and cancel actions. The constructor inflates the layout
 * with the dm style. onCreate attaches that layout, stretches the window to the full width at
 * content height, and pins it to the bottom edge. It then routes both button taps through onClick
 * to an optional OnClickDialogListener.
 */
package com.belrilor.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.iveryone.app.android.R;

public class ClearDataDialog extends Dialog implements View.OnClickListener{

    View contentView;
    private OnClickDialogListener listener;

    public ClearDataDialog(Context context) {
        super(context, R.style.dm);
        contentView = View.inflate(context,R.layout.df,null);
    }

    public interface  OnClickDialogListener{
        void onClearClick();
        void onCancelClick();
    }

    public void setListener(OnClickDialogListener listener){
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Taps are only reported here. Dismissing the dialog after onClearClick or onCancelClick
        // is left to the listener, and without a listener both buttons do nothing.
        switch (v.getId()){
            case R.id.dialog_clear_data_clear:
                // 清除
                if(listener != null){
                    listener.onClearClick();
                }
                break;
            case R.id.dialog_clear_data_cancel:
                // 取消
                if(listener != null){
                    listener.onCancelClick();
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

        // The back key and taps outside the sheet both cancel it, and neither path calls a
        // listener method.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        contentView.findViewById(R.id.dialog_clear_data_clear).setOnClickListener(this);
        contentView.findViewById(R.id.dialog_clear_data_cancel).setOnClickListener(this);
    }
}
