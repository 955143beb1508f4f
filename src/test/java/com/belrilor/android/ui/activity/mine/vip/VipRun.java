package com.belrilor.android.ui.activity.mine.vip;

import com.iveryone.server.Paid;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.belrilor.android.AppRun;
import com.belrilor.android.ui.activity.MainActivity;
import com.belrilor.android.ui.activity.memberplan.MemberPlanActivity;
import com.belrilor.android.ui.fragment.memberplan.MemberPlanIJoinFragment;
import com.belrilor.android.ui.fragment.memberplan.MemberPlanIRecruitFragment;
import com.iveryone.app.android.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Test support for the consulting-package screens: users, their packages, and the way to the "mine" tab. */
public final class VipRun {

    private VipRun() {
    }

    /** A fresh start of the app's process with the server stand-in. */
    public static AppRun start() {
        // the member-plan tabs are per-process singletons
        ReflectionHelpers.setStaticField(MemberPlanIJoinFragment.class, "instance", null);
        ReflectionHelpers.setStaticField(MemberPlanIRecruitFragment.class, "instance", null);
        controllers.clear();
        return AppRun.fresh();
    }

    /** Stores a login for uid the way a successful login does. */
    public static void login(AppRun app, String uid) {
        app.login(uid);
    }

    /** Calls the server as uid (as another device of that user would) and returns the reply text. */
    public static String api(AppRun app, String uid, String path, String... keyValues) {
        try {
            StringBuilder q = new StringBuilder("uid=").append(uid).append("&token=").append(app.server.state().issueToken(uid));
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                q.append('&').append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(app.server.baseUrl() + path + "?" + q).openConnection();
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) {
                    out.write(b, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** uid's package as its owner saves it from another device: 30 yuan a month, 10 messages. */
    public static String savePackage(AppRun app, String uid, String title) {
        return savePackage(app, uid, title, 20);
    }

    /** The same package with this many call minutes. */
    public static String savePackage(AppRun app, String uid, String title, int audioMinutes) {
        String reply = api(app, uid, "Api/Member/Save", "title", title, "type", "1", "fee", "30", "description", "答疑",
                "sms_num", "10", "audio_minutes", String.valueOf(audioMinutes), "video_minutes", "-1", "overload_num", "100");
        assertTrue(reply, reply.contains("\"status\":\"1\""));
        return reply.replaceFirst(".*\"id\":\"(\\d+)\".*", "$1");
    }

    /** buyer pays for the package from another device (after a credited recharge); returns the purchase id. */
    public static String buy(AppRun app, String buyer, String packageId) {
        Paid.credit(app.server.state(), buyer, 30);
        String reply = api(app, buyer, "Api/Member/Purchase", "id", packageId);
        assertTrue(reply, reply.contains("\"status\":1"));
        return reply.replaceFirst(".*\"purchase_id\":\"(\\d+)\".*", "$1");
    }

    /** Launches the app and opens the "mine" tab of the main screen. */
    public static Activity mineTab(AppRun app) {
        Activity main = app.launch();
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        main.findViewById(R.id.main_bottom_icon_mine).performClick();
        AppRun.idle(1000);
        return main;
    }

    /** mine tab -> services -> member plan dashboard. */
    public static Activity openDashboard(AppRun app) {
        Activity services = tap(app, mineTab(app), R.id.mine_value_add_service_layout);
        Activity plan = tap(app, services, R.id.service_member_plan_layout);
        assertTrue(String.valueOf(plan), plan instanceof MemberPlanActivity);
        AppRun.idle(500);
        return plan;
    }

    /** mine tab -> services -> member plan -> my package. */
    public static Activity openMyPackage(AppRun app) {
        Activity mine = tap(app, openDashboard(app), R.id.toolbar_tv_right);
        assertTrue(String.valueOf(mine), mine instanceof MineVIPActivity);
        AppRun.idle(500);
        return mine;
    }

    /** Taps a view of the row at this position of a list. */
    public static void clickRow(Activity screen, int listId, int position, int viewId) {
        clickRow(screen.getWindow().getDecorView(), listId, position, viewId);
    }

    public static void clickRow(View root, int listId, int position, int viewId) {
        android.support.v7.widget.RecyclerView list = root.findViewById(listId);
        android.support.v7.widget.RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, row != null);
        click(row.itemView, viewId);
    }

    /** Taps a view (in a screen or dialog) and lets the app answer; taps come one at a time, as a finger's do. */
    public static void click(View root, int viewId) {
        View v = root.findViewById(viewId);
        assertTrue("no view " + root.getResources().getResourceEntryName(viewId), v != null);
        v.performClick();
        AppRun.idle(300);
    }

    public static void click(Activity screen, int viewId) {
        click(screen.getWindow().getDecorView(), viewId);
    }

    /** Taps a view of the dialog on screen that shows it. */
    public static void clickInDialog(int viewId) {
        click(dialogWith(viewId).getWindow().getDecorView(), viewId);
    }

    /** Taps a view of the screen and opens the screen it starts. */
    public static Activity tap(AppRun app, Activity screen, int viewId) {
        View v = screen.findViewById(viewId);
        assertTrue("no view " + screen.getResources().getResourceEntryName(viewId) + " on " + screen, v != null);
        v.performClick();
        AppRun.idle(500);
        return follow(screen);
    }

    private static final java.util.Map<Activity, ActivityController<? extends Activity>> controllers = new java.util.HashMap<>();

    /** Starts a screen with this intent and lets it load. */
    public static Activity open(Class<? extends Activity> cls, Intent intent) {
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.put(c.get(), c);
        AppRun.idle(500);
        return c.get();
    }

    /** The user leaves the screen for another app (e.g. a payment app) and comes back to it. */
    public static void leaveAndReturn(Activity screen) {
        controllers.get(screen).pause().stop().restart().start().resume();
        AppRun.idle(500);
    }

    /** Opens the screen that {@code from} started last (intents without a screen, e.g. a browser, are skipped). */
    public static Activity follow(Activity from) {
        Intent next = null;
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) {
                next = i;
            }
        }
        if (next == null) {
            return from;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return open(cls, next);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the dialogs on screen (toasts included), latest last. */
    public static List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) {
                collect(d.getWindow().getDecorView(), out);
            }
        }
        return out;
    }

    /** What the app's toasts said last (each screen has one toast; it closes itself after a moment). */
    public static List<String> toasts() {
        List<String> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof com.belrilor.android.widget.AwesomeToast && d.findViewById(R.id.dialog_content) != null) {
                out.add(((android.widget.TextView) d.findViewById(R.id.dialog_content)).getText().toString());
            }
        }
        return out;
    }

    /** The dialog on screen that shows a view with this id. */
    public static Dialog dialogWith(int viewId) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d.findViewById(viewId) != null) {
                return d;
            }
        }
        throw new AssertionError("no dialog shows " + viewId);
    }

    /** The texts shown inside a view (e.g. a tab's page). */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof android.widget.TextView) {
            CharSequence t = ((android.widget.TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
