// Stand-in for Utils of SwipeBackHelper (not served): convertActivityToTranslucent makes the window
// translucent so the page below shows while swiping.
package com.jude.swipbackhelper;

import android.app.Activity;
import android.os.Build;

public class Utils {

    public static void convertActivityToTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.setTranslucent(true);
        }
    }
}
