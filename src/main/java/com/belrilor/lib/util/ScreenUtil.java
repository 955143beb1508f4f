/*
 * Reads the status bar height from the platform's dimension resource and paints the status bar,
 * optionally darkened. One shared instance serves every caller.
 */
package com.belrilor.lib.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar height and colour.
 */
public class ScreenUtil {
    private static final ScreenUtil INSTANCE = new ScreenUtil();

    public static ScreenUtil getInstance() {
        return INSTANCE;
    }

    public int getStatusBarHeight(Context context) {
        // The dimension is looked up by name in the android package. An id of 0 means not found,
        // and the height is then 0 rather than an exception.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public void setColor(Activity activity, int color) {
        setStatusBarColor(activity, color, 0);
    }

    /**
     * Paints the status bar with color darkened by alpha (0 = the colour itself, 255 = black).
     */
    public void setStatusBarColor(Activity activity, int color, int alpha) {
        // keep is the share of each channel left: alpha 0 keeps 1.0 and alpha 255 keeps 0. With
        // alpha 51, keep is 0.8, so red 201 gives (int)(160.8+0.5)=161; the +0.5 rounds, and the
        // colour's own alpha stays.
        float keep = 1 - alpha / 255f;
        int shaded = Color.argb(Color.alpha(color), (int) (Color.red(color) * keep + 0.5),
                (int) (Color.green(color) * keep + 0.5), (int) (Color.blue(color) * keep + 0.5));
        Window window = activity.getWindow();
        // The translucent flag is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set because
        // setStatusBarColor has no visible effect otherwise.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(shaded);
    }
}
