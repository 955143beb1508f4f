package com.belrilor.android.util;

/**
 * Short forms of DateTimeUtil.formatTimestamp for timestamps given in seconds as text.
 */
public class DateUtil {

    /**
     * "yyyy-MM-dd HH:mm", e.g. "1500000000" gives "2017-07-14 02:40" in UTC. An empty or
     * non-numeric time gives "".
     */
    public static String formatTimestamp(String time) {
        return DateTimeUtil.getInstance().formatTimestamp("yyyy-MM-dd HH:mm", time);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss", with the same rules as formatTimestamp.
     */
    public static String formatDateTime(String time) {
        return DateTimeUtil.getInstance().formatTimestamp("yyyy-MM-dd HH:mm:ss", time);
    }
}
