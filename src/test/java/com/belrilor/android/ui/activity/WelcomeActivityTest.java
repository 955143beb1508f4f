package com.belrilor.android.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.belrilor.android.AppRun;
import com.belrilor.android.ui.activity.login.LoginActivity;
import com.belrilor.android.util.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** J1: the launcher routes by the stored login. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private AppRun app;

    @Before
    public void setUp() {
        // Each test is a fresh start of the app's process.
        ReflectionHelpers.setStaticField(WelcomeActivity.class, "firstStart", true);
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.server.stop();
    }

    @Test
    public void noStoredLoginRoutesToLogin() {
        Activity screen = app.launch();
        assertEquals(LoginActivity.class, screen.getClass());
    }

    @Test
    public void storedLoginRoutesToMain() {
        String uid = app.server.state().addUser("13800000001", "Alice");
        PrefsUtil.putString("uid", uid);
        PrefsUtil.putString("token", app.server.state().issueToken(uid));
        Activity screen = app.launch();
        assertEquals(MainActivity.class, screen.getClass());
    }

    @Test
    public void tokenErrorRoutesToLoginDespiteStoredLogin() {
        String uid = app.server.state().addUser("13800000002", "Bob");
        PrefsUtil.putString("uid", uid);
        PrefsUtil.putString("token", app.server.state().issueToken(uid));
        PrefsUtil.putBoolean("login_token_error", true);
        Activity screen = app.launch();
        assertEquals(LoginActivity.class, screen.getClass());
    }
}
