/*
 * Provides a reusable centered dialog with a title, a subtitle, a body text and two buttons whose
 * taps go to an OnClickDialogListener. The layout is inflated in the constructor, but its child
 * views are looked up only in onCreate. Until the dialog has been created, the text, color and
 * visibility setters find null fields and do nothing. The dialog never dismisses itself: the back
 * key, outside touches and button taps all leave it open unless the listener closes it.
 */
package com.belrilor.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iveryone.app.android.R;

/**
 * 通用Dialog
 */

public class AndroidCommonDialog extends Dialog implements View.OnClickListener{

    private TextView titleView;
    private TextView titleContentView;
    private TextView contentText;
    private TextView sureView;
    private TextView cancelView;
    private LinearLayout sureLayout;
    private LinearLayout cancelLayout;
    /**
     * Optional; while it is null, both buttons do nothing.
     */
    private OnClickDialogListener listener;

    public interface OnClickDialogListener{
        void onAndroidCommonDialogSure();
        void onAndroidCommonDialogCancel();
    }

    View rootView;
    public AndroidCommonDialog(@NonNull Context context) {
        super(context, R.style.dm);
        // Inflated without a parent, so the window size set in onCreate decides the dialog's
        // width.
        rootView = View.inflate(context, R.layout.d9, null);
    }

    //设置内容颜色
    public void setContentColor(int color){
        if (contentText!= null) {
            contentText.setTextColor(color);
        }
    }

    //监听回调
    public void setOnClickDialogListener(OnClickDialogListener listener){
        this.listener = listener;
    }

    //设置内容文本
    public void setContentText(String content){
        // Null or empty text is skipped, leaving the text the layout already shows; every text
        // setter here follows the same rule.
        if (contentText!= null&&!TextUtils.isEmpty(content)) {
            contentText.setText(content);
        }
    }

    //设置取消颜色
    public void setCancelColor(int color){
        if (cancelView!= null) {
            cancelView.setTextColor(color);
        }
    }

    //设置标题的文本
    public void setTitleContentText(String content){
        if (titleContentView!= null&&!TextUtils.isEmpty(content)) {
            titleContentView.setText(content);
        }
    }

    //设置确定的颜色
    public void setSureColor(int color){
        if (sureView!= null) {
            sureView.setTextColor(color);
        }
    }

    //设置标题文本
    public void setTitleText(String text){
        if (titleView!= null&& !TextUtils.isEmpty(text)) {
            titleView.setText(text);
        }
    }

    //设置取消按钮的可见状态
    public void setCancelLayoutVisibility(int visibility){
        // Clicks are bound to this layout, so hiding it also removes the cancel tap target.
        if (cancelLayout!= null) {
            cancelLayout.setVisibility(visibility);
        }
    }

    public void setCancelText(String text){
        if (cancelView!= null&&!TextUtils.isEmpty(text)) {
            cancelView.setText(text);
        }
    }

    public void setSureText(String text){
        if (sureView!= null&&!TextUtils.isEmpty(text)) {
            sureView.setText(text);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The ids are the layouts that got this listener in onCreate, so a tap anywhere inside
            // either layout arrives here.
            case R.id.dialog_android_common_dialog_cancel_layout: {
                if (this.listener != null) listener.onAndroidCommonDialogCancel();
                break;
            }
            case R.id.dialog_android_common_dialog_sure_layout: {
                if (this.listener!= null) listener.onAndroidCommonDialogSure();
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
        setContentView(rootView);
        // Disables the back key as a way out, leaving the listener responsible for dismissing the
        // dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        // Fixed width from a dimension resource, height wrapping the content, centered on screen.
        window.setLayout(rootView.getContext().getResources().getDimensionPixelSize(R.dimen.ahj), WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        titleView = (TextView) rootView.findViewById(R.id.dialog_android_common_dialog_title);
        titleContentView = (TextView) rootView.findViewById(R.id.dialog_android_common_dialog_title_content);
        contentText = (TextView)rootView.findViewById(R.id.dialog_android_common_dialog_content);
        cancelView = (TextView) rootView.findViewById(R.id.dialog_android_common_dialog_cancel);
        sureView = (TextView) rootView.findViewById(R.id.dialog_android_common_dialog_sure);
        sureLayout = (LinearLayout) rootView.findViewById(R.id.dialog_android_common_dialog_sure_layout);
        cancelLayout = (LinearLayout) rootView.findViewById(R.id.dialog_android_common_dialog_cancel_layout);

        rootView.findViewById(R.id.dialog_android_common_dialog_cancel_layout).setOnClickListener(this);
        rootView.findViewById(R.id.dialog_android_common_dialog_sure_layout).setOnClickListener(this);
    }
}
