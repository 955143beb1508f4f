/*
 * Sizes one view from another: a lazily held shared instance measures view1 and gives view2 that
 * height at the full screen width.
 */
package com.belrilor.android.util;

import android.view.View;
import android.widget.FrameLayout;

import com.belrilor.lib.util.AppInfoUtil;

/**
 * 布局辅助类
 */
public class LayoutHelper {
    private LayoutHelper() {
    }

    private static class SingletonHolder {
        private static final LayoutHelper INSTANCE = new LayoutHelper();
    }

    public static LayoutHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 将view2布局的高度设为view1测量后的高度，宽度取屏幕宽度
     */
    public void syncLayoutSize(View view1, View view2) {
        // measure(0, 0) passes UNSPECIFIED specs, so the height is the content's natural height
        // rather than one limited by a parent.
        view1.measure(0, 0);
        int height = view1.getMeasuredHeight();

        int width = AppInfoUtil.getScreenWidth(view2.getContext());
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(width, height);
        view2.setLayoutParams(flp);
    }
}
