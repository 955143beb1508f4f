/*
 * Robolectric tests of UserInfoActivity's header and feed list. The page is reached either from an
 * author's avatar in the feed or from the main screen's own-info menu. setUp seeds Alice and Bob
 * on the server, with Alice following Bob. Each test then adds feed items, launches as Alice,
 * opens the page and idles so the server's answers are bound. The delete tests check the dialog
 * text and then reopen the page, because the adapter count alone only reflects the local list.
 */
package com.belrilor.android.ui.activity.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belrilor.android.AppRun;
import com.belrilor.android.ui.fragment.moments.FeedScreen;
import com.iveryone.app.android.R;
import com.iveryone.server.ServerState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A user's page and feed, and deleting my feed item on my own page. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityFeedTest {

    /**
     * Drives the feed screens; its app and server come into being with it.
     */
    private FeedScreen screen;
    private ServerState state;
    /**
     * Server ids of the logged-in user and of the user she follows.
     */
    private String me, bob;

    @Before
    public void setUp() {
        screen = new FeedScreen();
        state = screen.app.server.state();
        me = state.addUser("13800000001", "Alice");
        bob = state.addUser("13800000002", "Bob");
        // Alice follows Bob, and the tests then find Bob's items on the feed screen opened as
        // Alice.
        state.follow(me, bob);
    }

    @After
    public void tearDown() {
        screen.app.server.stop();
    }

    /**
     * The page's feed list; its adapter count is the number of items the page loaded.
     */
    private static RecyclerView list(Activity page) {
        return (RecyclerView) page.findViewById(R.id.main_user_recycler_view);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void authorsAvatarOpensTheirPageWithTheirFeed() {
        state.addFeed(bob, "3", "Bob's first");
        state.addFeed(bob, "3", "Bob's second");
        screen.launchAs(me);
        // Tapping the avatar on Bob's row opens his page.
        Activity page = screen.open(screen.row("Bob's second").findViewById(R.id.eiv_head));
        assertEquals(UserInfoActivity.class, page.getClass());
        AppRun.idle(1000);
        assertEquals("Bob", text(page, R.id.main_user_info_nickname));
        // The username line shows the uid behind an "ID：" prefix that uses a full-width colon.
        assertEquals("ID：" + bob, text(page, R.id.main_user_info_username));
        // Both of Bob's items are listed, not only the one whose avatar was tapped.
        assertEquals(2, list(page).getAdapter().getItemCount());
        assertTrue(FeedScreen.texts(FeedScreen.row(list(page), "Bob's first")).contains("Bob's first"));
    }

    @Test
    public void aFreeArticleShowsNoPayMark() {
        // An item with a cover image, which the test expects to show no pay mark.
        state.addFeed(bob, "0", "Bob's free article", "http://127.0.0.1/cover.png");
        state.addFeed(bob, "3", "Bob's post");
        screen.launchAs(me);
        Activity page = screen.open(screen.row("Bob's post").findViewById(R.id.eiv_head));
        AppRun.idle(1000);
        View article = FeedScreen.row(list(page), "Bob's free article");
        // isShown is false when the mark or any of its parents is hidden, so this passes whether
        // the mark is GONE or INVISIBLE.
        assertFalse(article.findViewById(R.id.iv_need_to_pay_mark).isShown());
    }

    @Test
    public void deletingMyItemRemovesItOnTheServer() {
        state.addFeed(me, "3", "my post");
        screen.launchAs(me);
        // The own-info menu opens the logged-in user's own page, where deleting is allowed.
        Activity mine = screen.open(screen.main.findViewById(R.id.menu_mine_info));
        assertEquals(UserInfoActivity.class, mine.getClass());
        AppRun.idle(1000);
        assertEquals(1, list(mine).getAdapter().getItemCount());

        FeedScreen.row(list(mine), "my post").findViewById(R.id.tv_delete).performClick();
        AppRun.idle(1000);
        // A successful delete shows this dialog text and empties the local list.
        assertEquals("删除成功！", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString());
        assertEquals(0, list(mine).getAdapter().getItemCount());

        // Reopening loads the page from the server again, which proves the delete reached the
        // server and not only the adapter.
        Activity again = screen.open(screen.main.findViewById(R.id.menu_mine_info));
        AppRun.idle(1000);
        assertEquals(0, list(again).getAdapter().getItemCount());
    }

    @Test
    public void deletingSomeoneElsesItemIsRefused() {
        state.addFeed(bob, "3", "Bob's post");
        screen.launchAs(me);
        Activity page = screen.open(screen.row("Bob's post").findViewById(R.id.eiv_head));
        AppRun.idle(1000);
        FeedScreen.row(list(page), "Bob's post").findViewById(R.id.tv_delete).performClick();
        AppRun.idle(1000);
        // Deleting someone else's item shows a refusal dialog instead.
        assertEquals("只能删除自己的内容", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString());
        // Reopening still lists Bob's item, so nothing was removed on the server.
        Activity again = screen.open(screen.row("Bob's post").findViewById(R.id.eiv_head));
        AppRun.idle(1000);
        assertEquals(1, list(again).getAdapter().getItemCount());
    }
}
