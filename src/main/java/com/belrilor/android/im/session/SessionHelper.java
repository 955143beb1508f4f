package com.belrilor.android.im.session;

import android.content.Context;

import com.netease.nim.uikit.NimUIKit;

/**
 * Opens chat sessions.
 */
public class SessionHelper {

    /**
     * Opens the one-to-one chat with account (P2PMessageActivity).
     */
    public static void startP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }
}
