package com.belrilor.android.widget.webview;

import android.content.Context;
import android.webkit.JavascriptInterface;

/**
 * Page bridge "mGetOpenUrlFunction": opens a link from the page in the system browser.
 */
public class BrowserOpener {

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void openUrl(String url) {
        if (context != null) {
            WebViewHelper.getInstance().openInBrowser(context, url);
        }
    }
}
