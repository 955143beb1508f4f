/*
 * Exercises the follow tab of the main screen through the FollowTab helper, which holds the app,
 * its server state and the logged-in user. Each test seeds follows directly in the server state,
 * opens the tab, acts through long-press menus and confirm dialogs, then checks both the screen's
 * texts and the contact record on the server. One test stops the server between two requests to
 * check that a failed unstar leaves no loading dialog showing; another replaces the stored token
 * to check that an expired login still leads to the login screen.
 */
package com.belrilor.android.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.belrilor.android.AppRun;
import com.belrilor.android.ui.activity.MainActivity;
import com.belrilor.android.ui.activity.contact.PeopleFollowedMeActivity;
import com.belrilor.android.ui.activity.login.LoginActivity;
import com.belrilor.android.util.PrefsUtil;
import com.belrilor.android.widget.LoadingDialog;
import com.iveryone.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The follow tab lists the people I follow; star, unstar and delete from a row's long-press menu. */
@RunWith(RobolectricTestRunner.class)
public class FollowMainFragmentTest {

    private FollowTab tab;
    private String bob;

    @Before
    public void setUp() {
        tab = new FollowTab();
        // Bob is added but not followed; each test sets up its own follows.
        bob = tab.state.addUser("13800000002", "Bob");
    }

    @After
    public void tearDown() {
        tab.app.server.stop();
    }

    @Test
    public void followTabListsPeopleIFollowAndTheFollowersEntry() {
        String carol = tab.state.addUser("13800000003", "Carol");
        tab.state.follow(tab.me, bob);
        tab.state.follow(bob, tab.me);
        tab.state.follow(carol, tab.me);
        MainActivity main = tab.open();
        List<String> texts = FollowTab.texts(main);
        assertTrue(texts.toString(), texts.contains("Bob") && texts.contains("互相关注"));
        assertFalse(texts.contains("Carol"));
        // Bob's row, a mutual follow, carries no notice
        assertFalse(texts.toString(), texts.contains("还没有人关注你") || texts.contains("还没有关注任何人，搜索账号去关注吧"));
        // two people follow me: the entry to the followers list leads there
        FollowTab.tap(main, "关注我的(2)");
        assertEquals(PeopleFollowedMeActivity.class, tab.next(main).getClass());
    }

    @Test
    public void starAndUnstarFromTheLongPressMenu() {
        tab.state.follow(tab.me, bob);
        MainActivity main = tab.open();
        FollowTab.longPress(main, "Bob");
        FollowTab.menu("设为星标");
        // The star is read from the server's contact record, not the screen, so this shows the
        // request reached the server.
        assertEquals("1", tab.state.contactOf(tab.me, bob).get("star_status"));
        // the list was reloaded: Bob is filed under the starred, and the menu offers to take the star off
        assertTrue(FollowTab.texts(main).contains("特别关注"));
        FollowTab.longPress(main, "Bob");
        FollowTab.menu("取消星标");
        assertEquals("0", tab.state.contactOf(tab.me, bob).get("star_status"));
    }

    @Test
    public void unstarWithoutConnectionLeavesTheScreenUsable() {
        tab.state.follow(tab.me, bob);
        MainActivity main = tab.open();
        FollowTab.longPress(main, "Bob");
        FollowTab.menu("设为星标");
        // The server stops after the star succeeded, so the unstar request fails; the check is
        // only that no LoadingDialog stays on screen afterwards.
        tab.app.server.stop();
        FollowTab.longPress(main, "Bob");
        FollowTab.menu("取消星标");
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse("loading dialog still showing", d instanceof LoadingDialog && d.isShowing());
        }
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageWithEveryoneOnce() {
        List<String> names = new ArrayList<>();
        // 35 followed users, User 10 to User 44, more than one page, with distinct phone numbers
        // built from the loop index.
        for (int i = 10; i < 45; i++) {
            names.add("User " + i);
            tab.state.follow(tab.me, tab.state.addUser("139000000" + i, "User " + i));
        }
        tab.state.follow(bob, tab.me);
        MainActivity main = tab.open();
        RecyclerView list = main.findViewById(R.id.rv_main_follow);
        // Scrolling to the last loaded row makes the tab fetch the next page; each name must then
        // appear exactly once, so a page loaded twice gives a count of 2.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRun.idle(3000);
        List<String> texts = FollowTab.texts(main);
        for (String name : names) {
            assertEquals(name, 1, Collections.frequency(texts, name));
        }
    }

    @Test
    public void deleteAfterConfirmUnfollowsAndDropsTheRow() {
        tab.state.follow(tab.me, bob);
        MainActivity main = tab.open();
        FollowTab.longPress(main, "Bob");
        FollowTab.menu("删除");
        FollowTab.confirm();
        assertEquals("0", tab.state.contactOf(tab.me, bob).get("contact_status"));
        assertTrue(FollowTab.toasts().contains("删除通讯录成功!"));
        assertFalse(FollowTab.texts(main).contains("Bob"));
    }

    @Test
    public void anExpiredLoginStillLeadsToLoginAfterLeavingTheScreen() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        main.findViewById(R.id.main_bottom_icon_four).performClick();
        AppRun.idle(1500);
        // The token is replaced only after the follow tab loaded once; switching away and back
        // reloads it with the bad token, which the server refuses.
        PrefsUtil.putString("token", "expired-token");
        main.findViewById(R.id.main_bottom_icon_two).performClick();
        AppRun.idle(100);
        main.findViewById(R.id.main_bottom_icon_four).performClick();
        AppRun.idle(500);
        // the follow tab's reload was refused; the user leaves before the login screen is due
        screen.pause().stop().destroy();
        AppRun.idle(1500);
        // tab.next opens the intent the destroyed main screen started.
        Activity login = tab.next(main);
        assertEquals(LoginActivity.class, login.getClass());
        assertTrue(PrefsUtil.getString("token").isEmpty());
    }
}
