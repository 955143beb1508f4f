package com.belrilor.lib.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities the app has registered, so that they can be finished together (logout, login
 * done). Removing an activity only forgets it; it does not finish it.
 */
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void push(Activity activity) {
        addActivity(activity);
    }

    public void register(Activity activity) {
        addActivity(activity);
    }

    public void pop(Activity activity) {
        removeActivity(activity);
    }

    public void remove(Activity activity) {
        removeActivity(activity);
    }

    public void unregister(Activity activity) {
        removeActivity(activity);
    }

    /**
     * Finishes every registered activity that is not already finishing, and empties the stack.
     */
    public void finishAll() {
        List<Activity> copy;
        synchronized (this) {
            copy = new ArrayList<>(activities);
            activities.clear();
        }
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
