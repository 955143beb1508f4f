/*
 * A dialog hosting an agreement page in a WebView, with its native callbacks supplied through
 * setters rather than bound directly. Callers set the URL and the functions before show().
 * onCreate attaches the layout, and only when a URL and both the agree and reject functions are
 * present does it load the page and bind all four functions under fixed JavaScript names.
 */
package com.belrilor.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.iveryone.app.android.R;
import com.belrilor.android.widget.webview.AgreeFunction;
import com.belrilor.android.widget.webview.CloseFunction;
import com.belrilor.android.widget.webview.RejectFunction;
import com.belrilor.android.widget.webview.SetAgreementIdFunction;
import com.belrilor.android.widget.webview.WebViewHelper;

public class GenerateConsultProtocolDialog extends Dialog {
    private WebView webView;
    private View contentView;
    private Context mContext;
    private String agreementUrl;
    private AgreeFunction agreeFunction;
    private RejectFunction rejectFunction;
    private SetAgreementIdFunction setAgreementIdFunction;
    private CloseFunction closeFunction;

    public GenerateConsultProtocolDialog(Context context) {
        super(context, R.style.f_);                                                     // 创建一个Dialog，并且使用style样式
        mContext = context;
        LayoutInflater superInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = superInflater.inflate(R.layout.dn, null);

        webView = (WebView) contentView.findViewById(R.id.wv_consult_protocol);
    }

    /**
     * Only stores the function. Nothing reaches the WebView until onCreate, so a setter called
     * after the first show is not exposed to the page.
     */
    public void setSetAgreementIdFunction(SetAgreementIdFunction setAgreementIdFunction) {
        this.setAgreementIdFunction = setAgreementIdFunction;
    }

    /**
     * Returns whatever was last set, which may be null.
     */
    public SetAgreementIdFunction getSetAgreementIdFunction() {
        return setAgreementIdFunction;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public void setAgreeFunction(AgreeFunction agreeFunction) {
        this.agreeFunction = agreeFunction;
    }

    public void setRejectFunction(RejectFunction rejectFunction) {
        this.rejectFunction = rejectFunction;
    }

    public void setCloseFunction(CloseFunction closeFunction) {
        this.closeFunction = closeFunction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);                                                    // 设置该对话框的视图

        // Only the URL, agree and reject are checked: if any of them is missing, the WebView stays
        // blank and no function is bound at all.
        if (!TextUtils.isEmpty(agreementUrl) && agreeFunction != null && rejectFunction != null) {
            WebViewHelper.getInstance().loadUrl(webView, agreementUrl);
            webView.addJavascriptInterface(agreeFunction, "mAgreeAgreementFunction");
            webView.addJavascriptInterface(rejectFunction, "mRejectAgreementFunction");
            webView.addJavascriptInterface(setAgreementIdFunction, "mSetAgreementIdFunction");
            webView.addJavascriptInterface(closeFunction, "mCloseWebViewFunction");
        }
    }

    public interface OnPreviewAndSaveButtonClickListener {
    }

    public interface OnBackButtonClickListener {
    }
}
