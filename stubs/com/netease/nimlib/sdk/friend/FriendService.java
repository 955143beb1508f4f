// Stand-in for the NIM SDK (not usable here): per-account message notification on or off. It is
// kept; nothing is announced in the status bar here (see NIMClient).
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.local.Pending;
import com.netease.nimlib.sdk.InvocationFuture;

import java.util.HashSet;
import java.util.Set;

public class FriendService {

    private final Set<String> muted = new HashSet<>();

    FriendService() {
    }

    public synchronized InvocationFuture<Void> setMessageNotify(String account, boolean notify) {
        if (notify) {
            muted.remove(account);
        } else {
            muted.add(account);
        }
        return Pending.success(null);
    }
}
