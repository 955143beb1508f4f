/*
 * Watches telephony call-state changes and passes only the ringing state on to a registered
 * OffhookListener. The idle and offhook states are just logged. The listener is kept in a public
 * field set by setOffhookListener. While it is null, ringing is logged and nothing else happens.
 */
package com.netease.nim.uikit.avchat.receiver;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.netease.nimlib.sdk.Observer;
import com.belrilor.lib.util.Log;

import java.util.ArrayList;
import java.util.List;

public class BelriLorPhoneStateListener extends PhoneStateListener {
    public OffhookListener mOffhookListener;

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE://闲置状态
                Log.b("moriarty", "mutex-- idle");

                break;
            case TelephonyManager.CALL_STATE_RINGING://铃声

                // The callback fires when the phone starts ringing, before any call is answered,
                // even though its method name says off-hook.
                if (mOffhookListener != null) {
                    mOffhookListener.onPhoneOffHook();
                    Log.b("moriarty", "mutex-- ringing----------");
                }
                Log.b("moriarty", "mutex-- ringing");
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK://接听状态

                Log.b("moriarty", "mutex-- offhook");
                break;
        }
    }

    public void setOffhookListener(OffhookListener listener) {

        mOffhookListener = listener;

    }

    public interface OffhookListener {
        void onPhoneOffHook();
    }

    private <T> void notifyObservers(List<Observer<T>> observers, T t) {
        if (observers == null || observers.isEmpty()) {
            return;
        }

        // Iterates over a copy, so an observer that adds or removes observers during onEvent
        // cannot break the loop.
        List<Observer<T>> obsCopy = new ArrayList<Observer<T>>(observers.size());
        obsCopy.addAll(observers);

        for (Observer<T> observer : obsCopy) {
            observer.onEvent(t);
        }
    }
}
