/*
 * Handles the page's close request: closeDialogThen dismisses the dialog on the main thread and
 * then calls onActionClose if a listener is set.
 */
package com.belrilor.android.widget.webview;

import android.webkit.JavascriptInterface;

/**
 * Page bridge "mCloseWebViewFunction": the page asks to be closed.
 */
public class CloseFunction extends BaseFunction {

    @JavascriptInterface
    public void closeWebView() {
        closeDialogThen(new Runnable() {
            @Override
            public void run() {
                if (actionListener != null) {
                    actionListener.onActionClose();
                }
            }
        });
    }
}
