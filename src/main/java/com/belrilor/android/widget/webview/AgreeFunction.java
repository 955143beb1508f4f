/*
 * Handles the page's agree call by closing the dialog and then telling the action listener, both
 * on the main thread through closeDialogThen.
 */
package com.belrilor.android.widget.webview;

import android.webkit.JavascriptInterface;

/**
 * Page bridge "mAgreeAgreementFunction": the user agreed to the agreement.
 */
public class AgreeFunction extends BaseFunction {

    @JavascriptInterface
    public void agreeAgreement() {
        closeDialogThen(new Runnable() {
            @Override
            public void run() {
                if (actionListener != null) {
                    actionListener.onActionAgree();
                }
            }
        });
    }
}
