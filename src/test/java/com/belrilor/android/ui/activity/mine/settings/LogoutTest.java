/*
 * Logs in by writing a server-issued uid and token to prefs, launches to the main screen, and logs
 * out through the settings exit dialog. After logout the test expects the login screen, a
 * finishing main screen, an empty stored token and the exit flag set. It then launches twice more,
 * once as it is and once with WelcomeActivity's static firstStart set back to true, and both
 * launches must land on login.
 */
package com.belrilor.android.ui.activity.mine.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.belrilor.android.AppRun;
import com.belrilor.android.ui.activity.MainActivity;
import com.belrilor.android.ui.activity.WelcomeActivity;
import com.belrilor.android.ui.activity.login.LoginActivity;
import com.belrilor.android.util.PrefsUtil;
import com.iveryone.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Log out from the settings screen ends on the login screen, and a later start routes there. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    private AppRun app;

    @Before
    public void setUp() {
        app = AppRun.fresh();
    }

    @After
    public void tearDown() {
        app.server.stop();
    }

    @Test
    public void logoutEndsOnLoginAndLaterStartRoutesThere() {
        String uid = app.server.state().addUser("13700000001", "Hana");
        String token = app.server.state().issueToken(uid);
        // Writing uid and token straight to prefs lets the launch skip the login flow and open
        // MainActivity.
        PrefsUtil.putString("uid", uid);
        PrefsUtil.putString("token", token);

        Activity main = app.launch();
        assertEquals(MainActivity.class, main.getClass());
        main.findViewById(R.id.menu_settings).performClick();
        // Runs pending main-looper tasks, so the started settings activity is queued before follow
        // reads it.
        ShadowLooper.idleMainLooper();
        Activity settings = app.follow(main);
        assertEquals(MineSettingsActivity.class, settings.getClass());

        settings.findViewById(R.id.mine_settings_exit).performClick();
        ShadowLooper.idleMainLooper();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.dialog_exit_sure).performClick();
        // Logout can finish after the click returns, so this polls for up to 10000 ms until
        // settings has started the next activity.
        AppRun.waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null, 10000);

        assertEquals(LoginActivity.class, app.follow(settings).getClass());
        assertTrue(main.isFinishing());
        assertTrue(PrefsUtil.getString("token").isEmpty());
        assertTrue(PrefsUtil.getBoolean("exit_flag"));

        // a later start of the app, in this process and in a new one
        assertEquals(LoginActivity.class, app.launch().getClass());
        // firstStart is static and so stays set within the process; setting it to true makes this
        // launch act like the first start in a new process.
        ReflectionHelpers.setStaticField(WelcomeActivity.class, "firstStart", true);
        assertEquals(LoginActivity.class, app.launch().getClass());
    }
}
