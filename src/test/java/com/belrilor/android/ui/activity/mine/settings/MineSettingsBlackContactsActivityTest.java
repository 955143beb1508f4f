/*
 * Drives the contact black list through the app's screens under Robolectric, and checks each step
 * against the server state that FollowTab holds. Each test first blacklists Bob through his chat
 * details switch. It then reaches the list by clicking settings, common settings and black
 * contacts, in that order. Assertions read Bob's contact record for me: black_status is "1" while
 * he is blacklisted and "0" after removal, and remark holds the text set on the remark screen.
 * setUp seeds Bob and the follow before the main activity opens, and tearDown stops the server the
 * test started.
 */
package com.belrilor.android.ui.activity.mine.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.EditText;

import com.belrilor.android.AppRun;
import com.belrilor.android.ui.activity.MainActivity;
import com.belrilor.android.ui.activity.contact.UserRemarkActivity;
import com.belrilor.android.ui.fragment.FollowTab;
import com.iveryone.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The black list in the settings; a black-listed contact's settings screen, taking
 * the contact off the list there, and setting a remark the follow tab shows afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class MineSettingsBlackContactsActivityTest {

    /**
     * Shared harness; the tests use its server state (tab.state), the signed-in user id (tab.me)
     * and the running app (tab.app).
     */
    private FollowTab tab;
    private String bob;
    private MainActivity main;

    @Before
    public void setUp() {
        tab = new FollowTab();
        // The returned id is the key later passed to contactOf, and "Bob" is the text the tests
        // look for in screens.
        bob = tab.state.addUser("13800000002", "Bob");
        tab.state.follow(tab.me, bob);
        // The follow is stored before open(), so the main activity starts with it already in
        // server state.
        main = tab.open();
    }

    @After
    public void tearDown() {
        tab.app.server.stop();
    }

    /**
     * Each click is paired with tab.next on the screen just clicked to get the activity that click
     * started. The final class check fails here, instead of in a later text assertion, if the path
     * lands on another screen.
     */
    private Activity blackList() {
        main.findViewById(R.id.menu_settings).performClick();
        Activity settings = tab.next(main);
        settings.findViewById(R.id.mine_settings_common_layout).performClick();
        Activity common = tab.next(settings);
        common.findViewById(R.id.mine_settings_black_contacts_layout).performClick();
        Activity list = tab.next(common);
        assertEquals(MineSettingsBlackContactsActivity.class, list.getClass());
        return list;
    }

    @Test
    public void removeFromTheBlackListByLongPress() {
        blackBob();
        Activity list = blackList();
        // Guards the later assertFalse: if Bob never showed, his absence after removal would prove
        // nothing.
        assertTrue(FollowTab.texts(list).contains("Bob"));
        FollowTab.longPress(list, "Bob");
        FollowTab.menu("删除");
        // Server state is checked before the toast and the list, so a removal that only changes
        // the screen still fails the test.
        assertEquals("0", tab.state.contactOf(tab.me, bob).get("black_status"));
        assertTrue(FollowTab.toasts().contains("成功删除黑名单～"));
        assertFalse(FollowTab.texts(list).contains("Bob"));
    }

    @Test
    public void aBlackListedContactsSettingsAndRemark() {
        blackBob();
        Activity list = blackList();
        FollowTab.tap(list, "Bob");
        Activity setInfo = tab.next(list);
        assertEquals(MineSettingsBlackContactsSetInfoActivity.class, setInfo.getClass());
        // take Bob off the black list with the switch
        setInfo.findViewById(R.id.mine_settings_black_contacts_set_info_add_black)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // The switch is driven by a bare ACTION_UP event rather than performClick, and the 1500 ms
        // idle lets the request reach the server before black_status is read.
        AppRun.idle(1500);
        assertEquals("0", tab.state.contactOf(tab.me, bob).get("black_status"));
        // set a remark
        FollowTab.tap(setInfo, "备注");
        Activity remark = tab.next(setInfo);
        assertEquals(UserRemarkActivity.class, remark.getClass());
        ((EditText) remark.findViewById(R.id.main_user_detail_more_remark)).setText("Bobby");
        // The right toolbar button submits the remark typed into the field above.
        remark.findViewById(R.id.toolbar_tv_right).performClick();
        AppRun.idle(1500);
        assertEquals("Bobby", tab.state.contactOf(tab.me, bob).get("remark"));
        assertTrue(FollowTab.toasts().contains("设置成功～"));
        // back on the follow tab, Bob shows under his remark
        FollowTab.showAgain(main);
        assertTrue(FollowTab.texts(main).contains("Bobby"));
        // and so does his page
        FollowTab.tap(main, "Bobby");
        // The user page opened from the remark-labelled row must show the remark too.
        assertTrue(FollowTab.texts(tab.next(main)).contains("Bobby"));
    }

    /** Bob goes on the black list the way a user puts him there: in his chat settings. */
    private void blackBob() {
        Activity details = tab.chatDetails(main, "Bob");
        // The switch is toggled with an ACTION_UP event, and confirm() accepts the dialog that
        // follows; the assert proves the server recorded "1".
        details.findViewById(R.id.sw_set_black).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        FollowTab.confirm();
        assertEquals("1", tab.state.contactOf(tab.me, bob).get("black_status"));
        // Finishing the details screen leaves main in front, where blackList starts its clicks.
        details.finish();
    }
}
