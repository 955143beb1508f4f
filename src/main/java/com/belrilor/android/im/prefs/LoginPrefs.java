package com.belrilor.android.im.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrilor.android.im.IMSession;

public class LoginPrefs {

    /**
     * Needs the IMSession app context set before any call; every key lives in the private "BelriLor"
     * file.
     */
    static SharedPreferences getPrefs() {
        Context context = IMSession.getAppContext();
        return context.getSharedPreferences("BelriLor", Context.MODE_PRIVATE);
    }



    public static void saveAccount(String account) {
        putValue("account", account);
    }

    /**
     * commit() writes synchronously and its success flag is dropped, so a failed write goes
     * unnoticed.
     */
    private static void putValue(String key, String value) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor localEditor = prefs.edit();
        localEditor.putString(key, value);
        localEditor.commit();
    }


    public static void saveToken(String token) {
        putValue("token",token);

    }
}
