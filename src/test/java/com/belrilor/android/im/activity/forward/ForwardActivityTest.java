/*
 * Covers forwarding a message Alice sent to Carol. A long press offers forwarding, ForwardActivity
 * leads to the list of Alice's followers, and picking one and confirming sends the text into that
 * chat. follow(x, me) makes x one of my followers, so after setUp Bob is the only one; Carol
 * serves only as the chat the message comes from. A forward is charged like any message, so a paid
 * chat refuses it when there is no balance.
 */
package com.belrilor.android.im.activity.forward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.belrilor.android.AppRun;
import com.belrilor.android.im.ChatRun;
import com.belrilor.android.ui.fragment.FollowTab;
import com.iveryone.app.android.R;
import com.netease.nim.uikit.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Forward a chat message: long press, forward to one of my followers, paid like any message. */
@RunWith(RobolectricTestRunner.class)
public class ForwardActivityTest {

    private ChatRun run;
    private String me;
    private String bob;
    private String carol;

    @Before
    public void setUp() {
        run = new ChatRun();
        bob = run.addUser("13800000002", "Bob");
        carol = run.addUser("13800000003", "Carol");
        me = run.addUser("13800000001", "Alice");
        run.state.follow(bob, me);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** Long-presses the text in the chat with carol, forwards it and opens my followers. */
    private Activity openFans(String text) {
        Activity chat = run.openChat(carol);
        ChatRun.send(chat, text);
        ChatRun.longPressRow(ChatRun.findText(chat, text));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Activity forward = run.next(chat);
        assertTrue(forward instanceof ForwardActivity);
        forward.findViewById(R.id.forward_member_service_layout).performClick();
        Activity fans = run.next(forward);
        assertTrue(fans instanceof MineFansActivity);
        return fans;
    }

    /** Forwards the text to bob, picked among my followers. */
    private Activity forwardToBob(String text) {
        Activity fans = openFans(text);
        assertTrue(AppRun.texts(fans).toString(), AppRun.texts(fans).contains("Bob"));
        // findViewById returns the first row; with Bob as the only follower in these tests, that
        // row is his.
        fans.findViewById(R.id.item_forward_layout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_forward_sure).performClick();
        // The idle time lets the forward finish before toasts and started screens are checked.
        AppRun.idle(3000);
        return fans;
    }

    @Test
    public void forwardedMessageReachesTheTargetAndOpensItsChat() {
        Activity fans = forwardToBob("look at this");
        assertTrue(ChatRun.toasts().toString(), ChatRun.toasts().contains("转发成功"));
        Activity bobChat = run.next(fans);
        assertTrue(bobChat instanceof P2PMessageActivity);
        assertEquals(bob, P2PMessageActivity.userId);
        run.signIn(bob);
        // Signed in as Bob, history(me) reads his session with Alice. Exactly one message shows
        // that only the forwarded text arrived.
        List<IMMessage> got = ChatRun.history(me);
        assertEquals(1, got.size());
        assertEquals("look at this", got.get(0).getContent());
    }

    @Test
    public void forwardToAPaidChatWithoutBalanceIsRefused() {
        run.updateFields(bob, "im_toll_switch=1&minimal_redenvelope=2");
        Activity fans = forwardToBob("look at this");
        assertTrue(ChatRun.toasts().toString(), ChatRun.toasts().contains("余额不足"));
        // next returns its argument when nothing was started, so getting fans back shows no chat
        // opened after the refusal.
        assertEquals(fans, run.next(fans));
        run.signIn(bob);
        assertTrue(ChatRun.history(me).isEmpty());
    }

    @Test
    public void theNextPageOfFollowersIsAddedBelowTheFirst() {
        for (int i = 1; i <= 24; i++) {
            // The numbers run from 13900000011 to 13900000034, each distinct; together with Bob
            // that makes 25 followers.
            run.state.follow(run.state.addUser("139000000" + (10 + i), "Fan " + i), me);
        }
        Activity fans = openFans("look at this");
        RecyclerView list = (RecyclerView) fans.findViewById(R.id.forward_mine_fans_list);
        // The first page holds 20 rows. Scrolling to its last row, position 19, loads the
        // remaining 5 below it: 20 + 5 = 25.
        assertEquals(20, list.getAdapter().getItemCount());
        list.smoothScrollToPosition(19);
        AppRun.idle(3000);
        assertEquals(25, list.getAdapter().getItemCount());
        List<String> texts = FollowTab.texts(fans);
        assertTrue(texts.toString(), texts.contains("Fan 24") && texts.contains("Bob"));
    }
}
