// Stand-in for SwipeBackPage of SwipeBackHelper (not served): holds the
// settings the code sets (setters chained as called). Plain: nothing swipes, so the listeners are
// kept but never called.
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class SwipeBackPage {

    final Activity activity;
    boolean attached;
    boolean swipeBackEnable = true;
    boolean relateEnable;
    boolean disallowIntercept;
    int edgeSize;
    int relateOffset;
    int scrimColor;
    float edgePercent;
    float sensitivity;
    float closePercent;
    final List<SwipeListener> listeners = new ArrayList<>();

    SwipeBackPage(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only stores the flag, unlike SwipeBackHelper, where this also switches the swipe gesture of
     * the page's layout on or off.
     */
    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
        return this;
    }

    /** In px. */
    public SwipeBackPage setSwipeEdge(int size) {
        edgeSize = size;
        return this;
    }

    public SwipeBackPage setSwipeEdgePercent(float percent) {
        edgePercent = percent;
        return this;
    }

    public SwipeBackPage setSwipeSensitivity(float sensitivity) {
        this.sensitivity = sensitivity;
        return this;
    }

    public SwipeBackPage setScrimColor(int color) {
        scrimColor = color;
        return this;
    }

    public SwipeBackPage setClosePercent(float percent) {
        closePercent = percent;
        return this;
    }

    public SwipeBackPage setSwipeRelateEnable(boolean enable) {
        relateEnable = enable;
        return this;
    }

    public SwipeBackPage setSwipeRelateOffset(int offset) {
        relateOffset = offset;
        return this;
    }

    public SwipeBackPage setDisallowInterceptTouchEvent(boolean disallow) {
        disallowIntercept = disallow;
        return this;
    }

    public SwipeBackPage addListener(SwipeListener listener) {
        listeners.add(listener);
        return this;
    }
}
