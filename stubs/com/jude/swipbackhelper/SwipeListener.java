// Stand-in for SwipeListener of SwipeBackHelper (not served).
package com.jude.swipbackhelper;

public interface SwipeListener {

    void onScroll(float percent, int edgeFlag);

    void onEdgeTouch();

    void onScrollToClose();
}
