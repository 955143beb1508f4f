/*
 * Forwards messages to android.util.Log at debug, info, verbose or error level. One-argument
 * methods log under TAG and two-argument methods under the caller's tag. Several names share one
 * behaviour: debug, log and d with one argument all log at debug level under TAG.
 */
package com.belrilor.lib.util;

/**
 * Thin wrapper over android.util.Log. Calls without a tag log under {@link #TAG}.
 */
public final class Log {
    private static final String TAG = "BelriLor";

    private Log() {
    }

    public static void debug(String msg) {
        android.util.Log.d(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void info(String msg) {
        android.util.Log.i(TAG, msg);
    }

    /**
     * Verbose level is the lowest of these, so a log filter set to debug or higher hides these
     * lines.
     */
    public static void print(String msg) {
        android.util.Log.v(TAG, msg);
    }

    public static void print(String tag, String msg) {
        android.util.Log.v(tag, msg);
    }

    public static void log(String msg) {
        android.util.Log.d(TAG, msg);
    }

    public static void logWithTag(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void b(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    /**
     * Same as info: info level under TAG.
     */
    public static void c(String msg) {
        android.util.Log.i(TAG, msg);
    }

    public static void d(String msg) {
        android.util.Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    /**
     * The only error-level method, and it has no overload that uses TAG.
     */
    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
