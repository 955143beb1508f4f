package com.belrilor.android.util.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘可见性监听
 */
public class KeyboardUtil {

    /**
     * The keyboard counts as shown while it covers more than 15% of the window's content. The
     * listener hears only changes, starting from hidden, for as long as the activity's views live.
     */
    public static void register(Activity activity, final KeyboardVisibilityEventListener listener) {
        final View root = activity.findViewById(android.R.id.content);
        if (root == null || listener == null) {
            return;
        }
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect visible = new Rect();
            private boolean shown = false;

            @Override
            public void onGlobalLayout() {
                root.getWindowVisibleDisplayFrame(visible);
                int height = root.getRootView().getHeight();
                boolean nowShown = height > 0 && height - visible.bottom > height * 0.15;
                if (nowShown != shown) {
                    shown = nowShown;
                    listener.setTipEditable(nowShown);
                }
            }
        });
    }
}
