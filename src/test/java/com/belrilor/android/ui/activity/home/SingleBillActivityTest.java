/*
 * Drives one chat screen end to end under Robolectric with a ChatRun, which supplies the users,
 * the server state and the moves from one screen to the next. The test makes a contact with paid
 * chat switched on, credits the current user, and sends a paid message and a red packet. It then
 * walks from the chat toolbar to the chat details, on to that contact's bill, and from the bill's
 * red-packet tab to a bill detail. A new ChatRun is made before each test and stopped after it, so
 * no state carries from one test to the next.
 */
package com.belrilor.android.ui.activity.home;

import com.iveryone.server.Paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.belrilor.android.AppRun;
import com.belrilor.android.im.ChatRun;
import com.belrilor.android.ui.fragment.SingleLuckyRedEnvolopeFragment;
import com.iveryone.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bills of the chat with one contact: chat, chat settings, chat bill. */
@RunWith(RobolectricTestRunner.class)
public class SingleBillActivityTest {

    private ChatRun run;

    @Before
    public void setUp() {
        run = new ChatRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    private static String text(Activity screen, int id) {
        return String.valueOf(((TextView) screen.findViewById(id)).getText());
    }

    @Test
    public void chatBillShowsWhatWasPaidToThatContact() {
        String bob = run.addUser("13800000002", "Bob");
        String me = run.addUser("13800000001", "Alice");
        // The send total of 2.0 checked on the bill below matches the value 2 set here for bob.
        run.updateFields(bob, "im_toll_switch=1&minimal_redenvelope=2");
        // Credits the sender with 10, which covers the paid message and the red packet of 5 sent
        // below.
        Paid.credit(run.state, me, 10);
        Activity chat = run.openChat(bob);
        ChatRun.send(chat, "paid hello");
        run.sendRedPacket(chat, "5", "hi");

        // Each screen is checked by type before the next click, so a wrong step fails at the
        // screen where it went wrong.
        chat.findViewById(R.id.toolbar_iv_right).performClick();
        Activity detail = run.next(chat);
        assertTrue(detail instanceof ChatDetailActivity);
        detail.findViewById(R.id.rl_chat_bill).performClick();
        Activity bill = run.next(detail);
        assertTrue(bill instanceof SingleBillActivity);
        assertEquals("与Bob的账单", text(bill, R.id.toolbar_title));
        assertEquals("2.0", text(bill, R.id.tv_send_total));

        ((ViewPager) bill.findViewById(R.id.vp)).setCurrentItem(1);
        // Page 1 of the pager holds the red-packet list, and the pause lets that page get its view
        // before the fragments are searched.
        AppRun.idle(1500);
        View redPackets = null;
        // The red-packet fragment is found by its type rather than by its position, and the view
        // of the last match is kept.
        for (Fragment tab : ((SingleBillActivity) bill).getSupportFragmentManager().getFragments()) {
            if (tab instanceof SingleLuckyRedEnvolopeFragment) {
                redPackets = tab.getView();
            }
        }
        // Tapping the centre of the red-packet list must lead to BillDetailActivity.
        redPackets.findViewById(R.id.rlCenter).performClick();
        assertTrue(run.next(bill) instanceof BillDetailActivity);
    }
}
