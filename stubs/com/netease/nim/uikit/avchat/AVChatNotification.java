// Stand-in for the NIM UIKit (not in the tree): the status-bar notifications of the call screen:
// an ongoing-call notification while the screen is in the background, and a missed-call one.
// Tapping the ongoing one brings the call screen back.
package com.netease.nim.uikit.avchat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.belrilor.android.util.DisplayTextFormatter;
import com.netease.nim.uikit.avchat.activity.AVChatActivity;

public class AVChatNotification {

    private static final String CHANNEL = "avchat";
    private static final int CALLING_ID = 0x5a01;
    private static final int MISSED_ID = 0x5a02;

    private final Context context;
    private final NotificationManager manager;
    private String account;

    public AVChatNotification(Context context) {
        this.context = context.getApplicationContext();
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void init(String account) {
        this.account = account;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "音视频通话", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public void activeCallingNotification(boolean active) {
        if (active) {
            Intent intent = new Intent(context, AVChatActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("source", AVChatActivity.FROM_NOTIFICATION);
            PendingIntent pending = PendingIntent.getActivity(context, CALLING_ID, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            manager.notify(CALLING_ID, new NotificationCompat.Builder(context, CHANNEL)
                    .setSmallIcon(android.R.drawable.sym_call_outgoing)
                    .setContentTitle(name())
                    .setContentText("通话中")
                    .setOngoing(true)
                    .setContentIntent(pending)
                    .build());
        } else {
            manager.cancel(CALLING_ID);
        }
    }

    public void activeMissCallNotification(boolean active) {
        if (active) {
            manager.notify(MISSED_ID, new NotificationCompat.Builder(context, CHANNEL)
                    .setSmallIcon(android.R.drawable.sym_call_missed)
                    .setContentTitle(name())
                    .setContentText("未接通话")
                    .setAutoCancel(true)
                    .build());
        } else {
            manager.cancel(MISSED_ID);
        }
    }

    private String name() {
        return account != null ? DisplayTextFormatter.getInstance().getUserRemarkOrName(account) : "";
    }
}
