package com.belrilor.android.widget.webview;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

/**
 * Base of the JavaScript bridge functions an agreement dialog's page calls. Pages call the bridge
 * on a WebView thread, so the dialog and the listener are reached on the main thread.
 */
public abstract class BaseFunction {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected Dialog dialog;
    protected OnActionListener actionListener;

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Closes the dialog if it is showing, then runs action (may be null), both on the main thread.
     */
    protected void closeDialogThen(final Runnable action) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (action != null) {
                    action.run();
                }
            }
        });
    }

    public interface OnActionListener {
        void onActionAgree();

        void onActionClose();

        void onActionReject();
    }
}
