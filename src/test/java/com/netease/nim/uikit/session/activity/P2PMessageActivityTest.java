/*
 * Drives the one-to-one chat screen through the ChatRun harness under Robolectric. Each test
 * starts from a fresh run with two registered accounts, and setUp keeps their ids in bob and me.
 * One test walks from the main screen through settings and the suggestion screen to the service
 * account's chat. The others open a chat with Bob, send text from the screen, and check what the
 * screen shows, what Bob's side holds, the toast and the sender's balance.
 */
package com.netease.nim.uikit.session.activity;

import com.iveryone.server.Paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.belrilor.android.AppRun;
import com.belrilor.android.im.ChatRun;
import com.belrilor.android.ui.activity.MainActivity;
import com.belrilor.android.ui.activity.mine.suggestion.MineSuggestionActivity;
import com.iveryone.app.android.R;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Open a one-to-one chat, send a (paid) chat message. */
@RunWith(RobolectricTestRunner.class)
public class P2PMessageActivityTest {

    private ChatRun run;
    private String me;
    private String bob;

    @Before
    public void setUp() {
        run = new ChatRun();
        bob = run.addUser("13800000002", "Bob");
        me = run.addUser("13800000001", "Alice");
    }

    @After
    public void tearDown() {
        // Runs after every test, so each setUp begins on a new run rather than on the previous
        // test's accounts and messages.
        run.stop();
    }

    @Test
    public void serviceAccountChatOpensFromSuggestionScreen() {
        Activity main = run.launch();
        assertTrue(main instanceof MainActivity);
        main.findViewById(R.id.menu_settings).performClick();
        Activity settings = run.next(main);
        settings.findViewById(R.id.mine_settings_suggestion_layout).performClick();
        Activity suggestion = run.next(settings);
        assertTrue(suggestion instanceof MineSuggestionActivity);
        // The chat button is tapped only after 1500 ms of idle time, so the suggestion screen's
        // pending work can run first.
        AppRun.idle(1500);
        suggestion.findViewById(R.id.mine_suggestion_chat).performClick();
        Activity chat = run.next(suggestion);
        assertTrue(chat instanceof P2PMessageActivity);
        // The chat screen keeps its partner id in a static field, and that id must be the server's
        // service account.
        assertEquals(run.state.serviceUid(), P2PMessageActivity.userId);
    }

    @Test
    public void sentTextIsShownAndReachesTheOtherAccount() {
        Activity chat = run.openChat(bob);
        assertTrue(chat instanceof P2PMessageActivity);
        ChatRun.send(chat, "hello bob");
        assertTrue(AppRun.texts(chat).toString(), AppRun.texts(chat).contains("hello bob"));
        // Signing in as Bob reads the history from his side, with Alice's id as the other party of
        // the session.
        run.signIn(bob);
        List<IMMessage> got = ChatRun.history(me);
        assertEquals(1, got.size());
        assertEquals("hello bob", got.get(0).getContent());
    }

    @Test
    public void paidMessageWithoutBalanceIsRefusedAndNotSent() {
        // With im_toll_switch on and minimal_redenvelope 2, each message to Bob costs 2; Alice
        // holds no credit here, so the send must fail.
        run.updateFields(bob, "im_toll_switch=1&minimal_redenvelope=2");
        Activity chat = run.openChat(bob);
        ChatRun.send(chat, "pay me");
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertTrue(ChatRun.history(bob).isEmpty());
    }

    @Test
    public void paidMessageCarriesItsFeeToTheServer() {
        run.updateFields(bob, "im_toll_switch=1&minimal_redenvelope=2");
        Paid.credit(run.state, me, 5);
        Activity chat = run.openChat(bob);
        ChatRun.send(chat, "paid hello");
        // The balance is the 5 credited minus Bob's minimum of 2, which leaves 3.0.
        assertEquals(3.0, run.state.balance(me), 0.001);
        assertEquals("paid hello", ChatRun.history(bob).get(0).getContent());
        // The same fee reaches Bob's copy in the remote extension, formatted with two decimals as
        // "2.00".
        assertEquals("2.00", String.valueOf(ChatRun.history(bob).get(0).getRemoteExtension().get("redenvelope")));
    }
}
