/*
 * Robolectric tests of the follow button on UserInfoActivity, reached through search or through
 * the follow tab. Each test clicks the button and idles for the server's answer. It then checks
 * the contact_status the server stores, the toast, and the resource behind the button's drawable,
 * read with icon. Where the follow tab stays open beneath the page, its reload on the follow
 * broadcasts is checked as well.
 */
package com.belrilor.android.ui.activity.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.belrilor.android.AppRun;
import com.belrilor.android.ui.activity.MainActivity;
import com.belrilor.android.ui.fragment.FollowTab;
import com.iveryone.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Follow and unfollow a user on the user's page; the server holds it and the follow tab shows it. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    /**
     * Holds the app, the server state and the logged-in user's id as me.
     */
    private FollowTab tab;
    private String bob;

    @Before
    public void setUp() {
        tab = new FollowTab();
        bob = tab.state.addUser("13800000002", "Bob");
    }

    @After
    public void tearDown() {
        tab.app.server.stop();
    }

    /** The picture on the page's follow / unfollow button. */
    private static int icon(Activity page) {
        // Robolectric records which resource a drawable was created from, so the test compares
        // resource ids instead of images.
        ImageView attention = page.findViewById(R.id.main_user_info_attention);
        return shadowOf(attention.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void followAUserFoundBySearch() {
        MainActivity main = tab.open();
        Activity search = tab.search(main, "13800000002");
        FollowTab.tap(search, "Bob");
        Activity page = tab.next(search);
        assertEquals(UserInfoActivity.class, page.getClass());
        page.findViewById(R.id.main_user_info_attention).performClick();
        AppRun.idle(1500);
        // After this one-way follow, the server stores the status "1".
        assertEquals("1", tab.state.contactOf(tab.me, bob).get("contact_status"));
        assertTrue(FollowTab.toasts().contains("关注成功"));
        // the button now offers to unfollow
        assertEquals(R.mipmap.f1, icon(page));
        // the follow tab reloaded on the "add.as.friend" broadcast
        assertTrue(FollowTab.texts(main).contains("Bob"));
    }

    @Test
    public void unfollowOnThePageOfSomeoneIFollow() {
        // The follow is seeded on the server so that the page opens in the following state.
        tab.state.follow(tab.me, bob);
        MainActivity main = tab.open();
        FollowTab.tap(main, "Bob");
        Activity page = tab.next(main);
        assertTrue(FollowTab.texts(page).contains("ID：" + bob));
        page.findViewById(R.id.main_user_info_attention).performClick();
        AppRun.idle(1500);
        // Unfollowing stores the status "0".
        assertEquals("0", tab.state.contactOf(tab.me, bob).get("contact_status"));
        assertTrue(FollowTab.toasts().contains("已取消关注"));
        assertEquals(R.mipmap.f0, icon(page));
        // the follow tab reloaded on the "remove.friend" broadcast
        assertFalse(FollowTab.texts(main).contains("Bob"));
    }

    @Test
    public void unfollowAfterLeavingThePageAndComingBack() {
        tab.state.follow(tab.me, bob);
        MainActivity main = tab.open();
        FollowTab.tap(main, "Bob");
        // Builds the page from the intent the follow tab started and keeps the controller, so the
        // page can be paused and resumed.
        ActivityController<UserInfoActivity> controller =
                Robolectric.buildActivity(UserInfoActivity.class, shadowOf(main).peekNextStartedActivity()).setup();
        AppRun.idle(1500);
        // The pause and resume cycle is what this test adds over the previous one: the button must
        // still unfollow after it.
        controller.pause().resume();
        Activity page = controller.get();
        page.findViewById(R.id.main_user_info_attention).performClick();
        AppRun.idle(1500);
        assertEquals("0", tab.state.contactOf(tab.me, bob).get("contact_status"));
        assertTrue(FollowTab.toasts().contains("已取消关注"));
        assertEquals(R.mipmap.f0, icon(page));
    }
}
