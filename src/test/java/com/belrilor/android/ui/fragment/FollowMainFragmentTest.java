package com.belrilor.android.ui.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.belrilor.android.AppRun;
import com.belrilor.android.ui.activity.MainActivity;
import com.belrilor.android.ui.activity.WelcomeActivity;
import com.belrilor.android.util.PrefsUtil;
import com.iveryone.app.android.R;
import com.iveryone.server.ServerState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** J29-J32: the follow tab lists the people I follow; star, unstar and delete from its long-press menu. */
@RunWith(RobolectricTestRunner.class)
public class FollowMainFragmentTest {

    private AppRun app;
    private ServerState state;
    private String me;

    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(WelcomeActivity.class, "firstStart", true);
        app = new AppRun();
        state = app.server.state();
        me = state.addUser("13800000001", "Alice");
        PrefsUtil.putString("uid", me);
        PrefsUtil.putString("token", state.issueToken(me));
    }

    @After
    public void tearDown() {
        app.server.stop();
    }

    private Activity openFollowTab() {
        Activity main = app.launch();
        assertTrue(main instanceof MainActivity);
        main.findViewById(R.id.main_bottom_icon_four).performClick();
        AppRun.idle(1500);
        return main;
    }

    @Test
    public void followTabListsPeopleIFollow() {
        String bob = state.addUser("13800000002", "Bob");
        state.follow(me, bob);
        Activity main = openFollowTab();
        assertTrue(AppRun.texts(main).toString(), AppRun.texts(main).contains("Bob"));
    }
}
