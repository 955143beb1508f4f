/*
 * Drives the red packet flow end to end through ChatRun. Alice opens her chat with Bob and sends a
 * packet from the chat panel; after signIn switches the app to Bob, Bob opens the same session and
 * collects it. Balances are read straight from the server's state, so each test checks whether
 * money moved, apart from what the screens show. The last test covers the envelope a paid chat
 * attaches to a message, which Bob can collect only after replying.
 */
package com.belrilor.android.im.activity;

import com.iveryone.server.Paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.belrilor.android.AppRun;
import com.belrilor.android.im.ChatRun;
import com.belrilor.android.im.session.action.RedPacketAction;
import com.netease.nim.uikit.session.activity.P2PMessageActivity;
import com.belrilor.android.widget.dialog.ReChargeDialog;
import com.belrilor.android.widget.dialog.RedPacketDialog;
import com.iveryone.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Send a red packet, check / open / collect red packets (and the message's red envelope). */
@RunWith(RobolectricTestRunner.class)
public class RedPacketActivityTest {

    private ChatRun run;
    private String me;
    private String bob;

    @Before
    public void setUp() {
        run = new ChatRun();
        // Bob is added first because addUser signs each new user in. Adding Alice last leaves her
        // as the signed-in account, so me is the sender until a test calls signIn.
        bob = run.addUser("13800000002", "Bob");
        me = run.addUser("13800000001", "Alice");
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void redPacketWithoutBalanceOpensTheRechargeDialog() {
        // With no credit Alice's balance is 0, so sendRedPacket returns the red packet screen
        // itself, still not finishing, instead of the chat.
        Activity screen = run.sendRedPacket(run.openChat(bob), "5", "hi");
        assertTrue(screen instanceof RedPacketActivity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ReChargeDialog);
        assertTrue(dialog.isShowing());
        // A balance still at 0 shows the refused send charged nothing.
        assertEquals(0.0, run.state.balance(me), 0.001);
    }

    @Test
    public void redPacketNotSentWhenTheServerIsUnreachableShowsTheError() {
        Paid.credit(run.state, me, 10);
        Activity chat = run.openChat(bob);
        ChatRun.tapAction(chat, RedPacketAction.class, 0);
        Activity screen = run.next(chat);
        ((EditText) screen.findViewById(R.id.chat_red_packet_input_money)).setText("5");
        // The server is stopped only after the red packet screen is open, so just the send request
        // fails; run.state stays readable for the balance check afterwards.
        run.app.server.stop();
        screen.findViewById(R.id.chat_red_packet_send).performClick();
        AppRun.idle(1500);
        assertEquals(1, ChatRun.toasts().size());
        assertFalse(ChatRun.toasts().get(0).isEmpty());
        assertFalse(screen.isFinishing());
        // The full 10 credited is still there, so a send that never reached the server debited
        // nothing.
        assertEquals(10.0, run.state.balance(me), 0.001);
    }

    @Test
    public void sentRedPacketIsOpenedAndCollectedByTheReceiver() {
        Paid.credit(run.state, me, 10);
        Activity chat = run.sendRedPacket(run.openChat(bob), "5", "hi");
        assertTrue(chat instanceof P2PMessageActivity);
        assertTrue(AppRun.texts(chat).toString(), AppRun.texts(chat).contains("查看红包"));
        // 10 credited minus the 5 sent leaves 5.
        assertEquals(5.0, run.state.balance(me), 0.001);

        // signIn swaps the stored login and the IM account to Bob, so the next openChat shows
        // Bob's side of the same session.
        run.signIn(bob);
        Activity bobChat = run.openChat(me);
        assertTrue(AppRun.texts(bobChat).toString(), AppRun.texts(bobChat).contains("领取红包"));
        AppRun.shown(bobChat.findViewById(R.id.chat_red_packet_ll)).performClick();
        AppRun.idle(1500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RedPacketDialog);
        AppRun.shown(dialog.findViewById(R.id.dialog_red_packet_open)).performClick();
        AppRun.idle(1500);
        assertFalse(dialog.isShowing());
        // The screen for the opened packet is recorded on the application, not on bobChat, so it
        // is read from the application's shadow.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(RedPacketOpenActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(5.0, run.state.balance(bob), 0.001);
        assertTrue(AppRun.texts(bobChat).toString(), AppRun.texts(bobChat).contains("红包已被领取"));
        // the server's tip goes to the sender alone: Bob's chat names nobody as the collector
        assertNull(ChatRun.findText(bobChat, "您领取了Bob的红包"));

        // the server's tip in my chat with Bob
        run.signIn(me);
        Activity myChat = run.openChat(bob);
        assertNotNull(AppRun.texts(myChat).toString(), ChatRun.findText(myChat, "Bob领取了您的红包"));
    }

    @Test
    public void messageEnvelopeIsCollectedOnlyAfterAReply() {
        // Bob turns on charging for his chat with a minimum envelope of 2. Alice, credited 5, then
        // pays it with her first message, and Bob sees it as the 2.0 envelope.
        run.updateFields(bob, "im_toll_switch=1&minimal_redenvelope=2");
        Paid.credit(run.state, me, 5);
        ChatRun.send(run.openChat(bob), "paid hello");

        run.signIn(bob);
        Activity bobChat = run.openChat(me);
        ChatRun.findText(bobChat, "红包 ¥2.0").performClick();
        AppRun.idle(1500);
        // Before Bob replies, the tap only shows the toast asking for a reply and leaves his
        // balance at 0.
        assertTrue(ChatRun.toasts().contains("回复对方才能领取红包"));
        assertEquals(0.0, run.state.balance(bob), 0.001);

        // Bob's reply through the same chat screen unlocks the envelope; the second tap then pays
        // him exactly 2.0 and relabels it as collected.
        ChatRun.send(bobChat, "thanks");
        ChatRun.findText(bobChat, "红包 ¥2.0").performClick();
        AppRun.idle(1500);
        assertEquals(2.0, run.state.balance(bob), 0.001);
        assertNotNull(ChatRun.findText(bobChat, "红包已领 ¥2.0"));
    }
}
