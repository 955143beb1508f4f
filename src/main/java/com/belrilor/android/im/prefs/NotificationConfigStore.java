/*
 * Keeps the notification settings as five keys, plus a separate on/off flag; getStatusBarConfig
 * and saveStatusBarConfig must use the same key names, or a saved config reads back as defaults.
 */
package com.belrilor.android.im.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrilor.android.BelriLorApp;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * The stored copy of the IM status-bar notification settings (quiet hours, hidden content, title)
 * and of the notification on/off switch, in the private "notification_config" file.
 */
public class NotificationConfigStore {

    /**
     * Fetched from the application instance on every call, so these static methods need no Context
     * but do need BelriLorApp.getInstance() to be set.
     */
    private static SharedPreferences getPrefs() {
        return BelriLorApp.getInstance().getSharedPreferences("notification_config", Context.MODE_PRIVATE);
    }

    /**
     * Keys never saved fall back to off and to null quiet-hour times, so a first run yields a
     * config with every option disabled.
     */
    public static StatusBarNotificationConfig getStatusBarConfig() {
        SharedPreferences prefs = getPrefs();
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.downTimeToggle = prefs.getBoolean("down_time_toggle", false);
        config.downTimeBegin = prefs.getString("down_time_begin", null);
        config.downTimeEnd = prefs.getString("down_time_end", null);
        config.hideContent = prefs.getBoolean("hide_content", false);
        config.titleOnlyShowAppName = prefs.getBoolean("title_only_show_app_name", false);
        return config;
    }

    /**
     * apply() writes to disk in the background, but a getStatusBarConfig call made right after
     * already sees the new values.
     */
    public static void saveStatusBarConfig(StatusBarNotificationConfig config) {
        getPrefs().edit()
                .putBoolean("down_time_toggle", config.downTimeToggle)
                .putString("down_time_begin", config.downTimeBegin)
                .putString("down_time_end", config.downTimeEnd)
                .putBoolean("hide_content", config.hideContent)
                .putBoolean("title_only_show_app_name", config.titleOnlyShowAppName)
                .apply();
    }

    public static void setHideContent(boolean hideContent) {
        getPrefs().edit().putBoolean("hide_content", hideContent).apply();
    }

    /**
     * This flag is kept under its own key, which getStatusBarConfig does not read.
     */
    public static void saveNotificationToggle(boolean on) {
        getPrefs().edit().putBoolean("notification_toggle", on).apply();
    }
}
