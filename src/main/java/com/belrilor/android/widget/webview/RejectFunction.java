/*
 * Handles the page's decline call: the dialog is dismissed on the main thread, then onActionReject
 * follows, skipped when no listener is set.
 */
package com.belrilor.android.widget.webview;

import android.webkit.JavascriptInterface;

/**
 * Page bridge "mRejectAgreementFunction": the user declined the agreement.
 */
public class RejectFunction extends BaseFunction {

    @JavascriptInterface
    public void rejectAgreement() {
        closeDialogThen(new Runnable() {
            @Override
            public void run() {
                if (actionListener != null) {
                    actionListener.onActionReject();
                }
            }
        });
    }
}
