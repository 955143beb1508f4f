// Stand-in for the NIM SDK (not usable here): registers observers of the IM online status.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.local.ImStore;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

public class AuthServiceObserver {

    AuthServiceObserver() {
    }

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        ImStore.observe(ImStore.ONLINE, observer, register);
    }
}
