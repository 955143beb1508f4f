/*
 * Shows an unbind confirmation dialog and passes its two button taps to a listener, which decides
 * what happens: submitUnbind for the confirm area, dismissUnbindDialog for the cancel area. The
 * content view is inflated in the constructor and attached in onCreate, so the message can be set
 * at any time, while the click handlers exist only after the dialog has been shown once.
 */
package com.belrilor.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.iveryone.app.android.R;

/**
 * 解绑确认：通用对话框布局，确定提交解绑，取消关闭对话框（都经由监听者）。
 */
public class UnbindDialog extends Dialog implements View.OnClickListener {

    /**
     * Inflated once here so setMessage can reach the text view before onCreate has run.
     */
    private final View rootView;
    private OnClickDialogListener listener;

    public interface OnClickDialogListener {
        void submitUnbind();

        void dismissUnbindDialog();
    }

    public UnbindDialog(@NonNull Context context) {
        super(context, R.style.dm);
        rootView = View.inflate(context, R.layout.d9, null);
    }

    public void setOnClickDialogListener(OnClickDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Works before and after show(), since the views are inflated with the dialog.
     */
    public void setMessage(String message) {
        TextView contentText = (TextView) rootView.findViewById(R.id.dialog_android_common_dialog_content);
        if (contentText != null) {
            contentText.setText(message);
        }
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps on either area do nothing, and the dialog does not close
        // itself.
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.dialog_android_common_dialog_sure_layout) {
            listener.submitUnbind();
        } else if (v.getId() == R.id.dialog_android_common_dialog_cancel_layout) {
            listener.dismissUnbindDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootView);
        // The back key closes the dialog; a touch outside it does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setLayout(rootView.getResources().getDimensionPixelSize(R.dimen.ahj), WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        rootView.findViewById(R.id.dialog_android_common_dialog_cancel_layout).setOnClickListener(this);
        rootView.findViewById(R.id.dialog_android_common_dialog_sure_layout).setOnClickListener(this);
    }
}
