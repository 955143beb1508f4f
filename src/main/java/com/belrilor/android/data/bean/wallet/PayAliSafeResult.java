package com.belrilor.android.data.bean.wallet;

import android.text.TextUtils;

/**
 * Alipay's pay result, read from the result string the pay call hands back, e.g.
 * "resultStatus={9000};memo={};result={...}". Each part is key={value}, parts are joined by ";".
 */
public class PayAliSafeResult {
    private String resultStatus;

    public PayAliSafeResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        String prefix = "resultStatus={";
        for (String part : rawResult.split(";")) {
            int end = part.lastIndexOf("}");
            if (part.startsWith(prefix) && end >= prefix.length()) {
                resultStatus = part.substring(prefix.length(), end);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
