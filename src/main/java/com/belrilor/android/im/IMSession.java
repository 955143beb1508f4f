/*
 * Static holder for IM session state shared across the app: the application context, an
 * initialized flag, the current account, and a map of notifications by integer key.
 */
package com.belrilor.android.im;

import android.app.Notification;
import android.content.Context;
import android.util.SparseArray;

import com.netease.nim.uikit.NimUIKit;

public class IMSession {

    private static SparseArray<Notification> notifications = new SparseArray<>();
    private static boolean initialized;
    private static String account;
    private static Context appContext;

    /**
     * Called once by the application at launch.
     */
    public static void init(Context context) {
        // The application context is kept rather than the caller's, so a passed activity is not
        // held.
        appContext = context.getApplicationContext();
        initialized = true;
    }

    public static SparseArray<Notification> getNotifications() {
        return notifications;
    }

    public static void setAccount(String account) {
        IMSession.account = account;
        NimUIKit.setAccount(account);
    }

    /**
     * Only the local field is cleared; NimUIKit is not told.
     */
    public static void clearAccount() {
        IMSession.account = null;
    }

    public static String getAccount() {
        return account;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
