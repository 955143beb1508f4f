package com.belrilor.lib.util;

import android.app.Activity;

/**
 * Entry used by the login screens; it keeps the activity on the shared {@link ActivityStack}, so
 * that its finishAll() also closes them.
 */
public class ActivityStackManager {
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        ActivityStack.getInstance().addActivity(activity);
    }
}
