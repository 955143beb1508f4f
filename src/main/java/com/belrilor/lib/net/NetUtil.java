/*
 * Reads the active network from the system ConnectivityManager on every call; the shared instance
 * holds no state. Both queries count a network only when it is connected. getNetType maps the
 * platform type to WIFI or MOBILE, and maps any other type to OTHER.
 */
package com.belrilor.lib.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Current network state, from the ConnectivityManager.
 */
public class NetUtil {
    public enum NetType {
        WIFI, MOBILE, OTHER
    }

    private static final NetUtil INSTANCE = new NetUtil();

    public static NetUtil getInstance() {
        return INSTANCE;
    }

    public boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * The type of the connected network, or null when there is none.
     */
    public NetType getNetType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return null;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetType.WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetType.MOBILE;
            default:
                return NetType.OTHER;
        }
    }

    private NetworkInfo activeNetwork(Context context) {
        // The service comes from the application context, so any context passed in gives the same
        // answer; a missing service counts as no network.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
