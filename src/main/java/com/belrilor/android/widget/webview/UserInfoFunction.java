/*
 * Answers the page's request for the signed-in user with a JSON string built from AppConfig,
 * falling back to values stored through PrefsUtil.
 */
package com.belrilor.android.widget.webview;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.util.PrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Page bridge "mGetUserInfoFunction": tells the page who is signed in.
 */
public class UserInfoFunction {

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * JSON text {"uid": ..., "token": ..., "nickname": ...}; empty strings when nobody is signed
     * in.
     */
    @JavascriptInterface
    public String getUserInfo() {
        JSONObject info = new JSONObject();
        try {
            // A null or empty in-memory value falls back to the stored one, read under "uid" here
            // and under "token" on the next line.
            info.put("uid", TextUtils.isEmpty(AppConfig.currentUserId) ? PrefsUtil.getString2("uid") : AppConfig.currentUserId);
            info.put("token", TextUtils.isEmpty(AppConfig.deviceId) ? PrefsUtil.getString2("token") : AppConfig.deviceId);
            // JSONObject.put with a null value removes the key, so null becomes "" to keep
            // nickname present.
            info.put("nickname", AppConfig.nickname == null ? "" : AppConfig.nickname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info.toString();
    }
}
