/*
 * A dialog hosting a WebView that shows an agreement page and exposes native callback objects to
 * its JavaScript. Callers set the URL with setAgreementUrl and register callbacks with addFunction
 * before show(); onCreate then attaches the layout and loads the page through WebViewHelper.
 * setDismissable controls whether back, outside taps and cancel close the dialog. destroyWebView
 * tears the WebView down on the UI thread and then cancels the dialog.
 */
package com.belrilor.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.iveryone.app.android.R;
import com.belrilor.android.widget.webview.AgreeFunction;
import com.belrilor.android.widget.webview.BaseFunction;
import com.belrilor.android.widget.webview.CloseFunction;
import com.belrilor.android.widget.webview.RejectFunction;
import com.belrilor.android.widget.webview.SetAgreementIdFunction;
import com.belrilor.android.widget.webview.WebViewHelper;

public class ConsultProtocolDialog extends Dialog implements View.OnClickListener {
    public WebView webView;
    public OnPreviewButtonClickListener listener;
    private View contentView;
    private Context mContext;
    private String agreementUrl;
    private SetAgreementIdFunction setAgreementIdFunction;
    private AgreeFunction agreeFunction;
    private RejectFunction rejectFunction;
    private CloseFunction closeFunction;
    /**
     * Starts true. setDismissable keeps this flag in step with the dialog's cancelable state, and
     * onKeyDown reads it.
     */
    private boolean dismissable = true;

    public ConsultProtocolDialog(Context context) {
        super(context, R.style.f_);                                                     // 创建一个Dialog，并且使用style样式
        mContext = context;
        LayoutInflater superInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (superInflater != null) {
            contentView = superInflater.inflate(R.layout.di, null);
            webView = (WebView) contentView.findViewById(R.id.wv_consult_protocol);
        }
    }

    public SetAgreementIdFunction getSetAgreementIdFunction() {
        return setAgreementIdFunction;
    }

    public void setListener(OnPreviewButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);                                                    // 设置该对话框的视图
        // The URL is read only here, so calling setAgreementUrl after the first show does not
        // change the loaded page. A null or empty URL leaves the WebView blank.
        if (!TextUtils.isEmpty(agreementUrl) && webView != null) {
            WebViewHelper.getInstance().loadUrl(webView, agreementUrl);
        }
    }

    /**
     * Chooses the JavaScript name by the function's concrete type; for example, a CloseFunction
     * becomes mCloseWebViewFunction. Any other BaseFunction subtype is ignored. Registering a
     * second object of the same type overwrites the stored field and rebinds that name. This needs
     * the webView inflated by the constructor. Bindings take effect on the next page load, so they
     * belong before show(), which triggers the load.
     */
    public void addFunction(BaseFunction function) {
        if (function instanceof CloseFunction) {
            closeFunction = (CloseFunction) function;
            webView.addJavascriptInterface(closeFunction, "mCloseWebViewFunction");
        } else if (function instanceof AgreeFunction) {
            agreeFunction = (AgreeFunction) function;
            webView.addJavascriptInterface(agreeFunction, "mAgreeAgreementFunction");
        } else if (function instanceof RejectFunction) {
            rejectFunction = (RejectFunction) function;
            webView.addJavascriptInterface(rejectFunction, "mRejectAgreementFunction");
        } else if (function instanceof SetAgreementIdFunction) {
            setAgreementIdFunction = (SetAgreementIdFunction) function;
            webView.addJavascriptInterface(setAgreementIdFunction, "mSetAgreementIdFunction");
        }
    }

    @Override
    public void onClick(View v) {
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    /**
     * Passing false makes the dialog ignore outside taps and cancel requests, and onKeyDown then
     * also withholds the back key from the default handler.
     */
    public void setDismissable(boolean dismissable) {
        this.dismissable = dismissable;
        setCancelable(dismissable);
        setCanceledOnTouchOutside(dismissable);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // When not dismissable, this returns false without calling the default handler, so the
        // back press is not turned into a cancel.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!dismissable) {
                return dismissable;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    public void destroyWebView() {
        if (webView != null) {
            // Posted so the teardown runs on the UI thread after pending work; the inner null
            // check stops a second posted run from repeating it. The view is blanked and its
            // history cleared, then detached from its parent before destroy(). Finally the field
            // is nulled and the dialog cancelled.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    if (webView != null) {
                        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                        webView.clearHistory();
                        ((ViewGroup) webView.getParent()).removeView(webView);
                        webView.destroy();
                        webView = null;
                        cancel();
                    }
                }
            });
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnPreviewButtonClickListener {
    }
}
