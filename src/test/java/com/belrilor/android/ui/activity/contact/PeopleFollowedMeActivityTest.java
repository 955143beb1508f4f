package com.belrilor.android.ui.activity.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.belrilor.android.AppRun;
import com.belrilor.android.ui.activity.MainActivity;
import com.belrilor.android.ui.fragment.FollowTab;
import com.iveryone.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/** The people who follow me, reached from the follow tab, and following one of them back. */
@RunWith(RobolectricTestRunner.class)
public class PeopleFollowedMeActivityTest {

    private FollowTab tab;
    private String carol;
    private MainActivity main;
    private Activity followers;

    /** Carol follows me; the follow tab's "关注我的(1)" row opens the list of my followers. */
    @Before
    public void setUp() {
        tab = new FollowTab();
        carol = tab.state.addUser("13800000003", "Carol");
        tab.state.follow(carol, tab.me);
        main = tab.open();
        FollowTab.tap(main, "关注我的(1)");
        followers = tab.next(main);
    }

    @After
    public void tearDown() {
        tab.app.server.stop();
    }

    @Test
    public void followBackSomeoneWhoFollowsMe() {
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

    @Test
    public void aFailedRefreshEndsTheSpinner() {
        tab.app.server.stop();
        ((BGARefreshLayout) followers.findViewById(R.id.people_followed_me_refresh)).beginRefreshing();
        AppRun.idle(1500);
        // the header no longer says it is loading, and the list stays
        assertFalse(FollowTab.texts(followers).contains("加载中..."));
        assertTrue(FollowTab.texts(followers).contains("Carol"));
    }
}
