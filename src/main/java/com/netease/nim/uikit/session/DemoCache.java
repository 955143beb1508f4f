/*
 * Keeps process-wide static state for the chat screens: an application Context, the current
 * account, which is also passed on to NimUIKit, and a status bar notification config.
 */
package com.netease.nim.uikit.session;

import android.content.Context;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

public class DemoCache {

    private static Context context;
    private static String account;

    private static StatusBarNotificationConfig notificationConfig;

    /**
     * Resets only the account; the stored context and notification config stay as they were.
     */
    public static void clear() {
        account = null;
    }

    public static void setContext(Context context) {
        // Keeps the application context, not the one passed in, so this static field never holds
        // an Activity; a null argument throws here.
        DemoCache.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {

        DemoCache.account = account;
        NimUIKit.setAccount(account);
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public static void setNotificationConfig(StatusBarNotificationConfig notificationConfig) {
        DemoCache.notificationConfig = notificationConfig;
    }
}
