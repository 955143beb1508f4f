package com.belrilor.android.widget.webview;

import android.webkit.JavascriptInterface;

/**
 * Page bridge "mSetAgreementIdFunction": the page saved an agreement and hands back its id, which
 * the screen then reads with getAgreementId in onSaveButtonClick.
 */
public class SetAgreementIdFunction extends BaseFunction {

    private volatile int agreementId;
    private OnSaveButtonClickListener saveButtonClickListener;

    public int getAgreementId() {
        return agreementId;
    }

    public void setSaveButtonClickListener(OnSaveButtonClickListener listener) {
        this.saveButtonClickListener = listener;
    }

    /**
     * id is the agreement id as text or number, e.g. "12"; anything that is not a number keeps 0.
     */
    @JavascriptInterface
    public void setAgreementId(String id) {
        int value = 0;
        try {
            value = Integer.parseInt(id.trim());
        } catch (Exception e) {
            // not a number
        }
        agreementId = value;
        closeDialogThen(new Runnable() {
            @Override
            public void run() {
                if (saveButtonClickListener != null) {
                    saveButtonClickListener.onSaveButtonClick();
                }
            }
        });
    }

    public interface OnSaveButtonClickListener {
        void onSaveButtonClick();
    }
}
