/*
 * Static helpers that start, leave or finish an activity and then call overridePendingTransition.
 * Each call comes right after startActivity, startActivityForResult, onBackPressed or finish,
 * because the override applies to the transition that was just requested.
 */
package com.belrilor.android.util;

import android.app.Activity;
import android.content.Intent;

import com.iveryone.app.android.R;

public class ActivityTransitionUtil {

    /**
     * Passing 0 as the enter animation shows the incoming screen with no animation; only the exit
     * resource is applied.
     */
    public static void disableTransitionAnimation(Activity activity) {
        activity.overridePendingTransition(0, R.anim.a0);
    }

    public static void startActivityWithAnim(Activity activity, Intent intent) {
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.y, R.anim.v);
    }

    public static void startActivityForResultWithAnim(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.y, R.anim.v);
    }

    public static void goBackWithoutAnim(Activity activity) {
        activity.onBackPressed();
        activity.overridePendingTransition(0, R.anim.a0);
    }

    public static void finishWithAnim(Activity activity) {
        activity.finish();
        activity.overridePendingTransition(0, R.anim.w);
    }
}
