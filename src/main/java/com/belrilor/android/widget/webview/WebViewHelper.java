/*
 * Sets up a WebView and loads a URL, and opens links in the system browser. The two shorter load
 * methods pass nulls into loadUrlWithTitleAndProgress. That method configures the settings,
 * installs a client that keeps link navigation inside the view and a chrome client that forwards
 * progress and title, then starts the load.
 */
package com.belrilor.android.widget.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 网页加载：页面内的链接留在 WebView 中打开，脚本开启以便页面调用注入的桥接函数。
 */
public class WebViewHelper {

    private WebViewHelper() {
    }

    /**
     * The holder class is initialised on the first getInstance call, so the single instance is
     * created lazily and only once.
     */
    private static class SingletonHolder {
        private static final WebViewHelper INSTANCE = new WebViewHelper();
    }

    public static WebViewHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void loadUrl(WebView webView, String url) {
        loadUrlWithTitleAndProgress(webView, url, null, null);
    }

    public void loadUrlWithProgress(WebView webView, String url, ProgressBar progressBar) {
        loadUrlWithTitleAndProgress(webView, url, null, progressBar);
    }

    /**
     * The page title goes into titleView and the load progress into progressBar, which hides at
     * 100; either may be null.
     */
    public void loadUrlWithTitleAndProgress(WebView webView, String url, final TextView titleView,
                                            final ProgressBar progressBar) {
        WebSettings settings = webView.getSettings();
        // JavaScript must be on for the page to call the bridge objects.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport with overview mode lays the page out at its own width and zooms out to fit
        // the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every clicked link in this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (titleView != null && !TextUtils.isEmpty(title)) {
                    titleView.setText(title);
                }
            }
        });
        webView.loadUrl(url);
    }

    /**
     * Opens the url in the browser app; a null or empty url, or no browser, does nothing.
     */
    public void openInBrowser(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an Activity needs a new task, or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
