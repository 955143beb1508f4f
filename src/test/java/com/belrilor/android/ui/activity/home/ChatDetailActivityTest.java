/*
 * Robolectric tests of ChatDetailActivity's switches, opened through FollowTab.chatDetails for
 * Bob, whom the logged-in user follows. Each switch click is followed by an idle, so its server
 * call is answered before the stored contact flags are read. The first test also reopens the
 * screen and checks that the switches come back as they were left. The second test drives the
 * black-list switch with a touch and a confirm dialog, then checks that the follow tab drops the
 * contact.
 */
package com.belrilor.android.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;

import com.belrilor.android.AppRun;
import com.belrilor.android.ui.activity.MainActivity;
import com.belrilor.android.ui.fragment.FollowTab;
import com.belrilor.lib.widght.SwitchButton;
import com.iveryone.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A contact's chat settings, reached from the chat with the contact (found by searching my
 * contacts): no-disturb, stick-top, star and black list go to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatDetailActivityTest {

    private FollowTab tab;
    private String bob;
    private MainActivity main;
    private Activity details;

    @Before
    public void setUp() {
        tab = new FollowTab();
        bob = tab.state.addUser("13800000002", "Bob");
        // Bob has to be a contact for his chat and its settings to be reachable from the follow
        // tab.
        tab.state.follow(tab.me, bob);
        main = tab.open();
        details = tab.chatDetails(main, "Bob");
        assertEquals(ChatDetailActivity.class, details.getClass());
    }

    @After
    public void tearDown() {
        tab.app.server.stop();
    }

    @Test
    public void switchesAreHeldByTheServer() {
        // Each click gets its own idle, so every request is answered before the next switch is
        // touched.
        details.findViewById(R.id.sw_no_disturbing).performClick();
        AppRun.idle(1000);
        details.findViewById(R.id.sw_always_on_top).performClick();
        AppRun.idle(1000);
        details.findViewById(R.id.sw_set_star).performClick();
        AppRun.idle(1000);
        // Every switch that was turned on is stored as "1".
        assertEquals("1", tab.state.contactOf(tab.me, bob).get("disturb"));
        assertEquals("1", tab.state.contactOf(tab.me, bob).get("sticktop"));
        assertEquals("1", tab.state.contactOf(tab.me, bob).get("star_status"));
        assertTrue(FollowTab.toasts().contains("特别关注已开启"));
        // opened again, the screen shows the switches as they were left
        details.finish();
        Activity again = tab.chatDetails(main, "Bob");
        assertTrue(((SwitchButton) again.findViewById(R.id.sw_set_star)).isChecked());
        assertTrue(((SwitchButton) again.findViewById(R.id.sw_always_on_top)).isChecked());
        assertTrue(((SwitchButton) again.findViewById(R.id.sw_no_disturbing)).isChecked());
        details = again;
        // Turning star off on the reopened screen stores "0", which shows the switch both sets and
        // clears the flag.
        details.findViewById(R.id.sw_set_star).performClick();
        AppRun.idle(1500);
        assertEquals("0", tab.state.contactOf(tab.me, bob).get("star_status"));
    }

    @Test
    public void blackListAfterConfirmDropsTheContactFromTheFollowTab() {
        // An ACTION_UP touch at (0,0) sets off the black-list switch here, and the change then
        // waits on the confirm dialog.
        details.findViewById(R.id.sw_set_black).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        FollowTab.confirm();
        assertEquals("1", tab.state.contactOf(tab.me, bob).get("black_status"));
        assertTrue(FollowTab.toasts().contains("已加入黑名单"));
        details.finish();
        // Main is brought back so that the follow tab's list is read after the black-list change.
        FollowTab.showAgain(main);
        assertFalse(FollowTab.texts(main).contains("Bob"));
    }
}
