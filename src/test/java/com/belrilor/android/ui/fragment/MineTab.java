package com.belrilor.android.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.belrilor.android.AppRun;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.ui.activity.MainActivity;
import com.belrilor.android.ui.activity.WelcomeActivity;
import com.belrilor.android.util.PrefsUtil;
import com.belrilor.android.widget.AwesomeToast;
import com.iveryone.app.android.R;

import butterknife.internal.DebouncingOnClickListener;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * A signed-in user on the main screen with the "我的" tab (MineFragment) shown, and the small steps
 * the settings and profile tests take on the screens reached from it.
 */
public final class MineTab {

    public final AppRun app;
    public final String uid;
    public final MainActivity main;

    /** Registers a user on the server stand-in, stores its login and starts the app from the launcher. */
    public MineTab(AppRun app, String phone, String nickname) {
        this.app = app;
        ReflectionHelpers.setStaticField(WelcomeActivity.class, "firstStart", true);
        // A tap debounced in an earlier test may never have been released (its looper was reset).
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Each test is a fresh start of the app's process: nothing cached from an earlier server.
        AppConfig.singleChatStatics = null;
        uid = app.loginAs(phone, nickname);
        main = (MainActivity) app.launch();
        main.findViewById(R.id.main_bottom_icon_mine).performClick();
        AppRun.idle(1000);
    }

    public MineFragment fragment() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        throw new AssertionError("MineFragment is not shown");
    }

    /** Taps a row of the "我的" tab and returns the screen it opens. */
    public Activity open(int rowId) {
        // What the main screen started before (its permission request) is not the row's screen.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        fragment().getView().findViewById(rowId).performClick();
        return app.follow(main);
    }

    /** Taps a view of a screen and lets the server answer; returns the screen it opened, if any. */
    public Activity tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppRun.idle(1500);
        return app.follow(screen);
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The signed-in user as the server stand-in now holds it (Api/User/GetInfo). */
    public JsonObject serverUser() {
        String url = app.server.baseUrl() + "Api/User/GetInfo?uid=" + uid + "&token=" + PrefsUtil.getString("token");
        try (Reader in = new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("userinfo");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a view of the dialog on top (the newest one showing that view). */
    public static void tapDialog(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                shown.get(i).findViewById(id).performClick();
                AppRun.idle(1500);
                return;
            }
        }
        throw new AssertionError("no dialog shows this view");
    }

    /** The text of the last toast (AwesomeToast) the app showed. */
    public static String toast() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AwesomeToast) {
                return ((TextView) shown.get(i).findViewById(R.id.dialog_content)).getText().toString();
            }
        }
        return null;
    }
}
