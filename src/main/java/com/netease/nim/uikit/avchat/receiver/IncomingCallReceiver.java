/*
 * Handles broadcasts by checking the action. For phone-state-changed broadcasts it hands the
 * call-state extra to the PhoneCallStateObserver singleton. Any other action is only logged.
 */
package com.netease.nim.uikit.avchat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;

public class IncomingCallReceiver
        extends BroadcastReceiver {
    private static boolean incomingFlag = false;
    private static String incoming_number = null;
    private String TAG = "TAG";
    private List<Observer<Integer>> autoHangUpObservers = new ArrayList<>(1);

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        Log.e("moriarty", "mutex--onReceive---");
        if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action)) {
            Log.e("moriarty", "mutex--onReceive--equals---");
            // Reads EXTRA_STATE, which is the call-state string and not a phone number.
            // getStringExtra returns null if the intent lacks that extra.
            String mPhoneNumber = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            PhoneCallStateObserver.getInstance().onCallStateChanged(mPhoneNumber);
        }
    }


}
