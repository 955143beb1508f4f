/*
 * A modal, non-cancelable dialog that plays a CircleMoveImageView animation while it is shown. The
 * layout is inflated in the constructor and attached in onCreate. showLoading and dismissLoading
 * pair showing and hiding the dialog with starting and stopping that animation.
 */
package com.belrilor.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;

import com.iveryone.app.android.R;

public class LoadingDialog extends Dialog {

    private View contentView;
    private CircleMoveImageView moveImageView;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.dn);
        contentView = View.inflate(context, R.layout.e1, null);
    }

    public void showLoading() {
        // The first show() runs onCreate, which assigns moveImageView, so start() must come after
        // show(); dismissLoading likewise relies on an earlier showLoading.
        show();
        moveImageView.start();
    }

    public void dismissLoading() {
        moveImageView.stop();
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        moveImageView = (CircleMoveImageView) contentView.findViewById(R.id.dialog_request_layout);

        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The window is sized to a square whose sides are both the a2z dimension.
        getWindow().setLayout(getContext().getResources().getDimensionPixelSize(R.dimen.a2z), getContext().getResources().getDimensionPixelSize(R.dimen.a2z));
    }
}
