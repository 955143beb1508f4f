// Stand-in for SwipeBackHelper (com.jude:swipebackhelper, not served): the helper class under the
// obfuscated name the code calls. Plain: it keeps one page of settings per activity so the
// swipe-back gesture can be switched on or off; no swipe is drawn or tracked.
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class c {

    private static final List<d> pages = new ArrayList<>();

    /** onCreate: makes the page of this activity. */
    public static void b(Activity activity) {
        if (find(activity) == null) {
            pages.add(new d(activity));
        }
    }

    /** getCurrentPage: the page made by b(activity). */
    public static d a(Activity activity) {
        d page = find(activity);
        if (page == null) {
            throw new RuntimeException("You Should call SwipeBackHelper.onCreate(activity) first");
        }
        return page;
    }

    /** onPostCreate: the page is ready from now on. */
    public static void c(Activity activity) {
        d page = find(activity);
        if (page != null) {
            page.attached = true;
        }
    }

    /** onDestroy: forgets the page of this activity. */
    public static void d(Activity activity) {
        d page = find(activity);
        if (page != null) {
            pages.remove(page);
        }
    }

    private static d find(Activity activity) {
        for (d page : pages) {
            if (page.activity == activity) {
                return page;
            }
        }
        return null;
    }
}
