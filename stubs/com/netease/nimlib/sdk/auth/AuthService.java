// Stand-in for the NIM SDK (not usable here): IM login on this machine. Any account with a
// non-empty token logs in (there is no IM server to check the token against); the online-status
// observers hear LOGINED, or PWD_ERROR when account or token is missing, and UNLOGIN on logout.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.local.ImStore;
import com.netease.nimlib.local.Pending;
import com.netease.nimlib.sdk.AbortableFuture;

public class AuthService {

    AuthService() {
    }

    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        int code = ImStore.login(info.getAccount(), info.getToken());
        return code == 200 ? Pending.success(info) : Pending.<LoginInfo>failure(code);
    }

    public void logout() {
        ImStore.logout();
    }

    /** Type of the client that kicked this one off; nothing kicks a client on this machine, so 0. */
    public int getKickedClientType() {
        return 0;
    }
}
