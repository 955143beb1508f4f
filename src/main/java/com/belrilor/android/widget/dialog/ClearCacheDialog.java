/*
 * A two-button dialog that passes taps on its cancel and confirm views to an
 * OnClickDialogListener. onCreate installs the held content view, sets the window to a dimension
 * resource in width and to the content's height, and then wires both buttons to onClick.
 */
package com.belrilor.android.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.iveryone.app.android.R;

public class ClearCacheDialog extends Dialog implements View.OnClickListener{
    private View contentView;
    private OnClickDialogListener listener;

    protected ClearCacheDialog() {
        super(null);
    }

    public interface OnClickDialogListener{
        void onCancelClick();
        void onSureClick();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id. Each branch does nothing when no listener is held,
        // and neither branch dismisses the dialog.
        switch (v.getId()){
            case R.id.dialog_clear_cache_cancel:
                // 取消
                if(listener != null){
                    listener.onCancelClick();
                }
                break;
            case R.id.dialog_clear_cache_sure:
                // 确定
                if(listener != null){
                    listener.onSureClick();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);

        getWindow().setLayout(contentView.getResources().getDimensionPixelSize(R.dimen.aiq), ViewGroup.LayoutParams.WRAP_CONTENT);

        contentView.findViewById(R.id.dialog_clear_cache_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.dialog_clear_cache_sure).setOnClickListener(this);
    }
}
