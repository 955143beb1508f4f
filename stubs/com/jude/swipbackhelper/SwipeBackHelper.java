// Stand-in for SwipeBackHelper (com.jude:swipebackhelper, not served). Plain: it keeps one page of
// settings per activity so the swipe-back gesture can be switched on or off; no swipe is drawn or
// tracked.
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class SwipeBackHelper {

    private static final List<SwipeBackPage> pages = new ArrayList<>();

    /** Makes the page of this activity. */
    public static void onCreate(Activity activity) {
        if (find(activity) == null) {
            pages.add(new SwipeBackPage(activity));
        }
    }

    /** The page made by onCreate(activity). */
    public static SwipeBackPage getCurrentPage(Activity activity) {
        SwipeBackPage page = find(activity);
        if (page == null) {
            throw new RuntimeException("You Should call SwipeBackHelper.onCreate(activity) first");
        }
        return page;
    }

    /** The page is ready from now on. */
    public static void onPostCreate(Activity activity) {
        SwipeBackPage page = find(activity);
        if (page != null) {
            page.attached = true;
        }
    }

    /** Forgets the page of this activity. */
    public static void onDestroy(Activity activity) {
        SwipeBackPage page = find(activity);
        if (page != null) {
            pages.remove(page);
        }
    }

    private static SwipeBackPage find(Activity activity) {
        for (SwipeBackPage page : pages) {
            if (page.activity == activity) {
                return page;
            }
        }
        return null;
    }
}
