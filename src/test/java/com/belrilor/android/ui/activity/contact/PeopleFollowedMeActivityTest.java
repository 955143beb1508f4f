package com.belrilor.android.ui.activity.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.belrilor.android.ui.activity.MainActivity;
import com.belrilor.android.ui.fragment.FollowTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The people who follow me, reached from the follow tab, and following one of them back. */
@RunWith(RobolectricTestRunner.class)
public class PeopleFollowedMeActivityTest {

    private FollowTab tab;

    @Before
    public void setUp() {
        tab = new FollowTab();
    }

    @After
    public void tearDown() {
        tab.app.server.stop();
    }

    @Test
    public void followBackSomeoneWhoFollowsMe() {
        String carol = tab.state.addUser("13800000003", "Carol");
        tab.state.follow(carol, tab.me);
        MainActivity main = tab.open();
        FollowTab.tap(main, "关注我的(1)");
        Activity followers = tab.next(main);
        assertEquals(PeopleFollowedMeActivity.class, followers.getClass());
        assertTrue(FollowTab.texts(followers).contains("Carol"));
        FollowTab.longPress(followers, "Carol");
        FollowTab.menu("关注");
        // both now follow each other
        assertEquals("3", tab.state.contactOf(tab.me, carol).get("contact_status"));
        assertTrue(FollowTab.toasts().contains("关注成功!"));
        // the follow tab reloaded on the "add.as.friend" broadcast
        assertTrue(FollowTab.texts(main).contains("Carol"));
    }
}
