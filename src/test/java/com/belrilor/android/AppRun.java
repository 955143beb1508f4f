package com.belrilor.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrilor.android.http.ApiConfig;
import com.belrilor.android.ui.activity.WelcomeActivity;
import com.belrilor.android.util.PrefsUtil;
import com.iveryone.server.IveryoneServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Runs the app as a user starts it: the server stand-in, then the launcher, following the screens it opens. */
public class AppRun {

    public final IveryoneServer server = new IveryoneServer();

    public AppRun() {
        ApiConfig.setServerUrl(server.start());
        // The phone's id (IMEI), which every request sends as device_udid; Robolectric's phone has none.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setDeviceId("358240051111110");
        // ButterKnife ignores clicks until the re-enable it posts after a click has run; a looper reset between
        // tests can drop that post, which would leave every later click ignored.
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    /** A fresh start of the app's process: the launcher runs as at a first start again. */
    public static AppRun fresh() {
        ReflectionHelpers.setStaticField(WelcomeActivity.class, "firstStart", true);
        return new AppRun();
    }

    /** Stores uid's login the way a successful login does. */
    public void login(String uid) {
        PrefsUtil.putString("uid", uid);
        PrefsUtil.putString("token", server.state().issueToken(uid));
    }

    /** Registers a user on the server stand-in and stores its login; returns its uid. */
    public String loginAs(String phone, String nickname) {
        String uid = server.state().addUser(phone, nickname);
        login(uid);
        return uid;
    }

    /** Starts the launcher and returns the screen it routes to. */
    public Activity launch() {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idle(1500);
        return follow(welcome);
    }

    /** Opens the screen that {@code from} started last, if any, and returns it (else {@code from}). */
    public Activity follow(Activity from) {
        Intent next = null;
        // getNextStartedActivity hands out the newest intent first; the first app screen is the one started last
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next == null && i.getComponent() != null) { // not the system's permission request
                next = i;
            }
        }
        if (next == null) {
            return from;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity opened = Robolectric.buildActivity(cls, next).setup().get();
            idle(500);
            return opened;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen that {@code from} started last, opened (intents for other apps are left out). */
    public static Activity next(Activity from) {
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
            Activity opened = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            idle(500);
            return opened;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device's gallery (media store): one picture, whose file is the path it answers (column _data). */
    public static class Gallery extends ContentProvider {
        public static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Runs the main looper until the condition holds or timeoutMs have passed; returns whether it holds. */
    public static boolean waitFor(java.util.function.BooleanSupplier condition, long timeoutMs) {
        for (long t = 0; t < timeoutMs && !condition.getAsBoolean(); t += 50) {
            idle(50);
        }
        return condition.getAsBoolean();
    }

    /** Lets the main looper and the server's answers (posted back to the main thread) run. */
    public static void idle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Asserts that a control is on screen with a size a finger can hit, as a user needs it; returns it. */
    public static View shown(View control) {
        if (control == null || !control.isShown() || control.getWidth() == 0 || control.getHeight() == 0) {
            throw new AssertionError("not shown: " + (control == null ? null
                    : control.getResources().getResourceEntryName(control.getId()) + " " + control.getWidth() + "x" + control.getHeight()));
        }
        return control;
    }

    /** The texts the screen shows, in view order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t == null || t.length() == 0) {
                t = ((TextView) v).getHint();
            }
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
