package com.belrilor.android.im.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.belrilor.android.costant.AppConfig;

/**
 * IM login state. The IM logs in with the stored app login (uid as account, token), so the session
 * counts as logged in while both are stored.
 */
public class ImLoginHelper {

    public static boolean isLoggedIn(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(AppConfig.appName, Context.MODE_PRIVATE);
        return !TextUtils.isEmpty(prefs.getString("uid", null)) && !TextUtils.isEmpty(prefs.getString("token", null));
    }
}
