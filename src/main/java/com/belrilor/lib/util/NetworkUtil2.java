/*
 * Static shortcut to the NetUtil singleton's network check, so callers need no instance.
 */
package com.belrilor.lib.util;

import android.content.Context;

import com.belrilor.lib.net.NetUtil;

public final class NetworkUtil2 {
    private NetworkUtil2() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetUtil.getInstance().isNetworkAvailable(context);
    }
}
