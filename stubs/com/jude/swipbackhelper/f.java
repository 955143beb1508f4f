// Stand-in for Utils of SwipeBackHelper (not served), under the obfuscated name the code calls:
// a(Activity) makes the window translucent so the page below shows while swiping.
package com.jude.swipbackhelper;

import android.app.Activity;
import android.os.Build;

public class f {

    public static void a(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.setTranslucent(true);
        }
    }
}
