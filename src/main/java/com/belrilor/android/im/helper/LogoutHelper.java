package com.belrilor.android.im.helper;

import com.belrilor.android.im.IMSession;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

/**
 * Ends the IM session of the signed-in account.
 */
public class LogoutHelper {

    public static void logout() {
        NIMClient.getService(AuthService.class).logout();
        IMSession.clearAccount();
    }
}
