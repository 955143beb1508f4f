// Stand-in for the NIM UIKit (not in the tree): watches the phone's own calls (fed by
// IncomingCallReceiver with the phone-state extra). When the phone rings or a phone call is taken
// during an app call, the observers are told, so the app call hangs up.
package com.netease.nim.uikit.avchat.receiver;

import android.telephony.TelephonyManager;

import com.netease.nim.uikit.avchat.AVChatProfile;
import com.netease.nimlib.local.ImStore;
import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;

public class PhoneCallStateObserver {

    private static final PhoneCallStateObserver instance = new PhoneCallStateObserver();

    private final List<Observer<Integer>> autoHangUpObservers = new ArrayList<>();

    public static PhoneCallStateObserver getInstance() {
        return instance;
    }

    public void observeAutoHangUpForLocalPhone(Observer<Integer> observer, boolean register) {
        ImStore.observe(autoHangUpObservers, observer, register);
    }

    public void onCallStateChanged(String state) {
        int callState;
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            callState = TelephonyManager.CALL_STATE_RINGING;
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            callState = TelephonyManager.CALL_STATE_OFFHOOK;
        } else {
            return;
        }
        if (AVChatProfile.getInstance().isAVChatting()) {
            ImStore.dispatch(autoHangUpObservers, callState);
        }
    }
}
