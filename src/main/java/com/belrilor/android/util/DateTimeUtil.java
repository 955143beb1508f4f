/*
 * Formats clock times, dates and durations into display strings, with a lazily created singleton
 * as the entry point. The long and string timestamps are epoch seconds and are multiplied by 1000
 * before a Date is built. All formatting uses the device's default time zone, and the parsing
 * methods catch their errors and return an empty string.
 */
package com.belrilor.android.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {

    private DateTimeUtil() {
    }

    private static class DateTimeUtilHolder {
        private static final DateTimeUtil INSTANCE = new DateTimeUtil();
    }

    public static DateTimeUtil getInstance() {
        return DateTimeUtilHolder.INSTANCE;
    }

    /**
     * Chinese names of the twelve zodiac signs in calendar order, with Aries at index 0.
     */
    public static final String[] zodiacSigns = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "魔羯座", "水瓶座", "双鱼座"};

    /**
     * Gives a 24-hour HH:mm string; a new SimpleDateFormat is built on each call, so calls never
     * share a formatter, which is not thread-safe.
     */
    public String getCurrentTime() {
        return new SimpleDateFormat("HH:mm").format(new Date());
    }

    /**
     * time is in epoch seconds; it is turned into milliseconds, and the local-zone year is
     * returned as a decimal string.
     */
    public String getYear(long time) {
        String date = "";
        try {
            Long timestamp = new Long(time * 1000);
            Date d = new Date(timestamp);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            date = cal.get(Calendar.YEAR) + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Input must look like yyyy-MM-dd HH:mm:ss. Month and day come out unpadded and hour and
     * minute padded to two digits, so month 3, day 7, 9:05 gives 3月7日 09:05; text that fails to
     * parse gives an empty string.
     */
    public String formatMonthDayTime(String dateString) {
        String reStr = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = sdf.parse(dateString);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            String year = (cal.get(Calendar.YEAR) + 1) + "";
            int monthInt = cal.get(Calendar.MONTH) + 1;
            String month = String.valueOf(monthInt);
            String day = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
            reStr = month + "月" + day + "日 ";
            String hourStr = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
            String minuteStr = String.valueOf(cal.get(Calendar.MINUTE));
            hourStr = hourStr.length() == 1 ? "0" + hourStr : hourStr;
            minuteStr = minuteStr.length() == 1 ? "0" + minuteStr : minuteStr;
            reStr = reStr + hourStr + ":" + minuteStr;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return reStr;
    }

    /**
     * An empty pattern falls back to yyyy-MM-dd HH:mm; empty time text, or text Long.parseLong
     * rejects, returns an empty string.
     */
    public String formatTimestamp(String pattern, String time) {

        if (TextUtils.isEmpty(pattern)) {
            pattern = "yyyy-MM-dd HH:mm";
        }
        String date = "";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        if (!TextUtils.isEmpty(time)) {
            try {
                long ms = Long.parseLong(time) * 1000;
                Long timestamp = new Long(ms);
                Date d = new Date(timestamp);
                date = sdf.format(d);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return date;
    }

    /**
     * Hour and minute are joined without zero padding, so 9:05 comes out as 9:5.
     */
    public String getHourMinute(long time) {
        String date = "";
        try {
            Long timestamp = new Long(time * 1000);
            Date d = new Date(timestamp);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            date = cal.get(Calendar.HOUR_OF_DAY) + ":" + cal.get(Calendar.MINUTE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;

    }

    /**
     * The seconds text is parsed as an int, so values beyond the int range fail like non-numeric
     * text and return an empty string; null also returns an empty string.
     */
    public String formatDate(String timeStampString) {
        String reStr = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            if (timeStampString != null) {
                int timestamp = Integer.parseInt(timeStampString);
                // Casting to long before multiplying by 1000 keeps the int from overflowing.
                reStr = sdf.format(new Date((long) timestamp * 1000));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reStr;
    }


    /**
     * Formats milliseconds as mm:ss, dropping the fractional second and capping the result. For
     * example 5000 gives 00:05, 42000 gives 00:42, 65000 gives 01:05, 754000 gives 12:34, and
     * 3600000 or more gives 59:59; zero or negative input gives 00:00.
     */
    public String formatDuration(long timeMs) {
        String t = null;
        if (timeMs <= 0) {
            t = "00:00";
        } else {
            long totalSeconds = timeMs / 1000;
            if (totalSeconds <= 0) {
                t = "00:00";
            } else if (totalSeconds < 10) {
                t = "00:0" + totalSeconds;
            } else {
                long minutes = totalSeconds / 60;
                if (minutes <= 0) {
                    t = "00:" + totalSeconds;
                } else if (minutes > 0 && minutes < 10) {
                    t = "0" + minutes + ":"
                            + (totalSeconds % 60 < 10 ? "0" + totalSeconds % 60
                            : totalSeconds % 60);
                } else if (minutes >= 10 && minutes < 60) {
                    t = minutes + ":"
                            + (totalSeconds % 60 < 10 ? "0" + totalSeconds % 60
                            : totalSeconds % 60);
                } else {
                    t = "59:59";
                }
            }
        }
        return t;
    }
}
