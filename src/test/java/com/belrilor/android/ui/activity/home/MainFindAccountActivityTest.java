/*
 * Robolectric tests of the account search opened from the follow tab through FollowTab.search. One
 * test finds an account by its uid and opens its page. Another sends three messages to Bob and
 * checks that searching a word groups the two matching messages into a record row and then into a
 * FindMoreActivity list. The last checks the empty result for an unknown number, and that the
 * bar's left part closes the search.
 */
package com.belrilor.android.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.belrilor.android.ui.activity.MainActivity;
import com.belrilor.android.ui.activity.contact.UserInfoActivity;
import com.belrilor.android.ui.fragment.FollowTab;
import com.iveryone.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Searching an account from the follow tab. */
@RunWith(RobolectricTestRunner.class)
public class MainFindAccountActivityTest {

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

    @Test
    public void anAccountFoundByIdOpensItsPage() {
        // Searches by the uid rather than by the phone number.
        Activity search = tab.search(tab.open(), bob);
        assertTrue(FollowTab.texts(search).contains("Bob"));
        FollowTab.tap(search, "Bob");
        Activity page = tab.next(search);
        assertEquals(UserInfoActivity.class, page.getClass());
        assertTrue(FollowTab.texts(page).contains("ID：" + bob));
    }

    @Test
    public void chatRecordsWithAContactLeadToTheMessagesFound() {
        // Follows are seeded both ways before the chat with Bob is opened.
        tab.state.follow(tab.me, bob);
        tab.state.follow(bob, tab.me);
        MainActivity main = tab.open();
        Activity chat = tab.chat(main, "Bob");
        FollowTab.send(chat, "lunch at noon?");
        FollowTab.send(chat, "ok, lunch is on me");
        FollowTab.send(chat, "see you");
        // The chat is finished so that the search starts again from main.
        chat.finish();
        // Two of the three messages contain "lunch", so the record row counts 2.
        Activity search = tab.search(main, "lunch");
        assertTrue(FollowTab.texts(search).contains("2条相关聊天记录"));
        FollowTab.tap(search, "2条相关聊天记录");
        Activity found = tab.next(search);
        assertEquals(FindMoreActivity.class, found.getClass());
        List<String> texts = FollowTab.texts(found);
        // The list of texts is the assertion message, so a failure shows what the screen
        // displayed.
        assertTrue(texts.toString(), texts.contains("共2条与Bob相关的聊天记录"));
        assertTrue(texts.contains("lunch at noon?"));
        assertTrue(texts.contains("ok, lunch is on me"));
        // The message that lacks the word is left out.
        assertFalse(texts.contains("see you"));
    }

    @Test
    public void anUnknownAccountShowsTheEmptyResult() {
        Activity search = tab.search(tab.open(), "19999999999");
        // The empty view is VISIBLE when no account matches.
        assertEquals(View.VISIBLE, search.findViewById(R.id.main_menu_find_account_empty).getVisibility());
        assertFalse(FollowTab.texts(search).contains("Bob"));
        // a tap on its "返回" lands on the bar's left part, which closes the search
        search.findViewById(R.id.toolbar_layout_left).performClick();
        assertTrue(search.isFinishing());
    }
}
