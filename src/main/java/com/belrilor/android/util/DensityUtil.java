/*
 * Converts dp to pixels with the current display density, and reads the screen size in pixels from
 * the same DisplayMetrics.
 */
package com.belrilor.android.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与密度换算
 */
public class DensityUtil {

    private DensityUtil() {
    }

    private static class SingletonHolder {
        private static final DensityUtil INSTANCE = new DensityUtil();
    }

    /**
     * dip2px is static and works without this instance; only the screen size methods go through
     * it.
     */
    public static DensityUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * dp to px, rounded to the nearest pixel, e.g. 20 dp at density 3 gives 60 px.
     */
    public static int dip2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values, e.g. 15 dp at density 1.5 is 22.5 +
        // 0.5 = 23, which gives 23 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 屏幕宽度（像素）
     */
    public int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * 屏幕高度（像素）
     */
    public int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
