// Stand-in for the NIM UIKit (not in the tree): time formatting. secToTime gives "mm:ss", or
// "hh:mm:ss" from one hour on.
package com.netease.nim.uikit.common.util.sys;

import java.util.Locale;

public class TimeUtil {

    public static String secToTime(int time) {
        if (time <= 0) {
            return "00:00";
        }
        int hours = time / 3600;
        int minutes = time % 3600 / 60;
        int seconds = time % 60;
        if (hours > 0) {
            return String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.ROOT, "%02d:%02d", minutes, seconds);
    }
}
