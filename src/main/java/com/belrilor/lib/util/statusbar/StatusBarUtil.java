/*
 * Static entry to ScreenUtil.setColor, which paints the status bar without darkening the colour.
 */
package com.belrilor.lib.util.statusbar;

import android.app.Activity;

import com.belrilor.lib.util.ScreenUtil;

public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    public static void setColor(Activity activity, int color) {
        ScreenUtil.getInstance().setColor(activity, color);
    }
}
