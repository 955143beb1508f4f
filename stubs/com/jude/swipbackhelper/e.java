// Stand-in for SwipeListener of SwipeBackHelper (not served), under the obfuscated name the code
// implements.
package com.jude.swipbackhelper;

public interface e {

    void onScroll(float percent, int edgeFlag);

    void onEdgeTouch();

    void onScrollToClose();
}
