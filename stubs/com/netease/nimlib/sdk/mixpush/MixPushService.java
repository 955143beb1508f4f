// Stand-in for the NIM SDK (not usable here): the do-not-disturb hours for pushed messages, kept
// on this machine (there is no push service here).
package com.netease.nimlib.sdk.mixpush;

import com.netease.nimlib.local.Pending;
import com.netease.nimlib.sdk.InvocationFuture;

public class MixPushService {

    private boolean noDisturb;
    private String startTime;
    private String stopTime;

    MixPushService() {
    }

    public synchronized InvocationFuture<Void> setPushNoDisturbConfig(boolean enable, String startTime, String stopTime) {
        this.noDisturb = enable;
        this.startTime = startTime;
        this.stopTime = stopTime;
        return Pending.success(null);
    }
}
