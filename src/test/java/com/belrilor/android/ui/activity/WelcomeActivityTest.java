/*
 * Robolectric tests of where the launch screen sends the user, each run against a local server
 * that AppRun holds. The test seeds server state and stored prefs, launches, then polls with
 * AppRun.waitFor, because the server's answers arrive after the launch returns. Stored prefs
 * decide between LoginActivity and MainActivity. The server's update info decides whether an
 * update dialog appears. A rejected token clears the stored login. setUp and tearDown give each
 * test a fresh AppRun and stop its server, so no state carries from one test to the next.
 */
package com.belrilor.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belrilor.android.AppRun;
import com.belrilor.android.ui.activity.login.LoginActivity;
import com.belrilor.android.util.PrefsUtil;
import com.netease.nim.uikit.session.activity.P2PMessageActivity;
import com.iveryone.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The launcher routes by the stored login; the start loads the statics and offers an update; a token error sends the user to login. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * The app under test, together with its server; setUp replaces it for each test.
     */
    private AppRun app;

    @Before
    public void setUp() {
        // Each test is a fresh start of the app's process.
        app = AppRun.fresh();
    }

    @After
    public void tearDown() {
        // Stops the server that setUp started, so it does not outlive this test.
        app.server.stop();
    }

    @Test
    public void noStoredLoginRoutesToLogin() {
        // With no login stored in prefs, the launch lands on login.
        Activity screen = app.launch();
        assertEquals(LoginActivity.class, screen.getClass());
    }

    @Test
    public void storedLoginRoutesToMain() {
        String uid = app.loginAs("13800000001", "Alice");
        Activity screen = app.launch();
        assertEquals(MainActivity.class, screen.getClass());
    }

    @Test
    public void startLoadsStaticsAndOffersForcedUpdate() {
        // A version code of 99999 is above the installed app's code, and the true flag marks the
        // update as forced; the forced state is checked below through the hidden close button.
        app.server.state().setUpdateInfo("9.9.9", 99999, true, "新版本说明", app.server.baseUrl() + "static/app.apk");
        String uid = app.loginAs("13800000003", "Cleo");

        assertEquals(MainActivity.class, app.launch().getClass());
        // Waits up to 10000 ms for two separate results: the statics stored under chat_basic_info
        // and a showing dialog that holds the update text. Either one alone would not prove that
        // the start had finished.
        AppRun.waitFor(() -> PrefsUtil.getSerializable("chat_basic_info") != null && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_update_content) != null, 10000);

        assertNotNull(PrefsUtil.getSerializable("chat_basic_info"));
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("新版本说明", ((TextView) update.findViewById(R.id.dialog_update_content)).getText().toString());
        // An INVISIBLE close button leaves the user no way to dismiss a forced update.
        assertEquals(View.INVISIBLE, update.findViewById(R.id.dialog_update_close).getVisibility());
    }

    @Test
    public void theInstalledVersionIsNotOfferedAsAnUpdate() {
        // the app sends its own version code (the manifest's 1), so an offer of that version is no update
        app.server.state().setUpdateInfo("1.0", 1, true, "新版本说明", app.server.baseUrl() + "static/app.apk");
        app.loginAs("13800000005", "Eda");
        assertEquals(MainActivity.class, app.launch().getClass());
        // After the statics arrive, the test idles one more second so that a late update dialog
        // would have had time to show before the check.
        AppRun.waitFor(() -> PrefsUtil.getSerializable("chat_basic_info") != null, 10000);
        AppRun.idle(1000);
        Dialog shown = ShadowDialog.getLatestDialog();
        // Passes either when no dialog was shown or when the latest dialog is not the update
        // dialog.
        assertTrue(shown == null || shown.findViewById(R.id.dialog_update_content) == null);
    }

    @Test
    public void tokenErrorSendsToLoginAndLaterStartsStayThere() {
        // The user exists on the server, but the stored token is one the server rejects, so the
        // error only surfaces on the first call main makes.
        String uid = app.server.state().addUser("13800000004", "Dora");
        PrefsUtil.putString("uid", uid);
        PrefsUtil.putString("token", "expired-token");

        // A stored uid and token are enough for launch to route to main.
        Activity main = app.launch();
        assertEquals(MainActivity.class, main.getClass());
        // Waits for main to start an activity with an explicit component, which is the redirect to
        // login.
        AppRun.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null
                && shadowOf(main).peekNextStartedActivity().getComponent() != null, 10000);

        assertEquals(LoginActivity.class, app.follow(main).getClass());
        // The token error empties the stored token and sets login_token_error, and a later launch
        // then stays on login.
        assertTrue(PrefsUtil.getString("token").isEmpty());
        assertTrue(PrefsUtil.getBoolean("login_token_error"));
        assertEquals(LoginActivity.class, app.launch().getClass());
    }

    @Test
    public void chatNotificationTapOpensMainOnceAndTheChat() {
        String bob = app.server.state().addUser("13800000002", "Bob");
        app.loginAs("13800000001", "Alice");
        // Builds the intent a chat notification tap delivers: the EXTRA_JUMP_P2P flag plus a
        // nested intent whose account extra names the chat partner.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class)
                .putExtra("EXTRA_JUMP_P2P", true).putExtra("data", new Intent().putExtra("account", bob));
        // The activity is built straight from the tap intent so that its extras reach
        // WelcomeActivity.
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, tap).setup().get();
        AppRun.idle(1500);

        List<Intent> mains = new ArrayList<>();
        // Drains every started intent and keeps only those aimed at MainActivity, so a second
        // start of main would make the count two.
        for (Intent i; (i = shadowOf(welcome).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && MainActivity.class.getName().equals(i.getComponent().getClassName())) {
                mains.add(i);
            }
        }
        assertEquals(1, mains.size());
        assertTrue(mains.get(0).hasExtra("EXTRA_JUMP_P2P"));
        // Main, started from the forwarded intent, must in turn open the chat with Bob.
        Activity main = Robolectric.buildActivity(MainActivity.class, mains.get(0)).setup().get();
        AppRun.idle(1500);
        Activity chat = app.follow(main);
        assertTrue(chat instanceof P2PMessageActivity);
        // userId is read as a static of P2PMessageActivity and is expected to hold Bob's account.
        assertEquals(bob, P2PMessageActivity.userId);
    }
}
