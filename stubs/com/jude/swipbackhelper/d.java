// Stand-in for SwipeBackPage of SwipeBackHelper (not served), under the obfuscated name: holds the
// settings the code sets (setters chained as called). Plain: nothing swipes, so the listeners are
// kept but never called.
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class d {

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
    final List<e> listeners = new ArrayList<>();

    d(Activity activity) {
        this.activity = activity;
    }

    /** setSwipeBackEnable */
    public d b(boolean enable) {
        swipeBackEnable = enable;
        return this;
    }

    /** setSwipeEdge (px) */
    public d b(int size) {
        edgeSize = size;
        return this;
    }

    /** setSwipeEdgePercent */
    public d a(float percent) {
        edgePercent = percent;
        return this;
    }

    /** setSwipeSensitivity */
    public d b(float sensitivity) {
        this.sensitivity = sensitivity;
        return this;
    }

    /** setScrimColor */
    public d c(int color) {
        scrimColor = color;
        return this;
    }

    /** setClosePercent */
    public d c(float percent) {
        closePercent = percent;
        return this;
    }

    /** setSwipeRelateEnable */
    public d a(boolean enable) {
        relateEnable = enable;
        return this;
    }

    /** setSwipeRelateOffset */
    public d a(int offset) {
        relateOffset = offset;
        return this;
    }

    /** setDisallowInterceptTouchEvent */
    public d c(boolean disallow) {
        disallowIntercept = disallow;
        return this;
    }

    /** addListener */
    public d a(e listener) {
        listeners.add(listener);
        return this;
    }
}
