/*
 * Drives the feed tab through FeedScreen. setUp adds Alice and Bob to the server state and makes
 * Alice follow Bob. Each test then adds feed items, launches as Alice and checks the list's
 * adapter count, the rows found by text, and the screens opened from them. FeedScreen.row scrolls
 * position by position until a laid-out child contains the text, and open clicks a view and
 * follows to the screen started from main. tearDown stops the server after each test.
 */
package com.belrilor.android.ui.fragment.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.belrilor.android.AppRun;
import com.belrilor.android.im.activity.WebViewActivity;
import com.belrilor.android.ui.activity.contact.UserInfoActivity;
import com.belrilor.android.ui.activity.iveryone.ArticleMomentsDetailActivity;
import com.belrilor.android.ui.activity.iveryone.GameMomentsDetailActivity;
import com.belrilor.android.ui.activity.mine.ShowAvatarActivity;
import com.belrilor.android.ui.fragment.FollowTab;
import com.iveryone.app.android.R;
import com.iveryone.server.ServerState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;

/** The feed tab shows the items of the people I follow, refreshes, loads more, and its items open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MomentsFragmentTest {

    private FeedScreen screen;
    private ServerState state;
    private String me, bob;

    @Before
    public void setUp() {
        screen = new FeedScreen();
        // The same state the app's server answers from, so users, follows and feed items added
        // here before launchAs are what the feed loads.
        state = screen.app.server.state();
        me = state.addUser("13800000001", "Alice");
        bob = state.addUser("13800000002", "Bob");
        state.follow(me, bob);
    }

    @After
    public void tearDown() {
        screen.app.server.stop();
    }

    @Test
    public void feedShowsArticleGameAdAndPictureItemsAndOpensThem() {
        String base = screen.app.server.baseUrl();
        String pic = base + "static/pic.png";
        // addFeed returns the item's id, which the expected detail page URL is built from; the
        // second argument is the item type, one per row kind this test opens.
        String article = state.addFeed(bob, "0", "Bob's article", pic);
        String game = state.addFeed(bob, "1", "Bob's game", pic);
        state.addFeed(bob, "2", "Bob's ad", pic);
        state.addFeed(bob, "3", "Bob's pictures", pic);
        state.addFeed(state.addUser("13800000003", "Carol"), "3", "not followed");
        screen.launchAs(me);
        // Four items, not five: Carol's item stays out because Alice follows only Bob.
        assertEquals(4, screen.list().getAdapter().getItemCount());

        Activity detail = screen.open(screen.row("Bob's article"));
        assertEquals(ArticleMomentsDetailActivity.class, detail.getClass());
        assertEquals(base + "static/feed/" + article + ".html",
                shadowOf((WebView) detail.findViewById(R.id.wv_article_detail)).getLastLoadedUrl());

        Activity gameDetail = screen.open(screen.row("Bob's game"));
        assertEquals(GameMomentsDetailActivity.class, gameDetail.getClass());
        assertEquals(base + "static/feed/" + game + ".html",
                shadowOf((WebView) gameDetail.findViewById(R.id.wv_article_detail)).getLastLoadedUrl());

        // The ad row is kept so three views inside it can each be clicked; each open follows to
        // the screen started from main.
        View ad = screen.row("Bob's ad");
        Activity picture = screen.open(ad.findViewById(R.id.iv_ad_content));
        assertEquals(ShowAvatarActivity.class, picture.getClass());
        assertEquals(pic, picture.getIntent().getStringExtra("imageUrlForShow"));
        Activity author = screen.open(ad.findViewById(R.id.eiv_head));
        assertEquals(UserInfoActivity.class, author.getClass());
        assertEquals(bob, author.getIntent().getStringExtra("uid"));
        Activity contract = screen.open(ad.findViewById(R.id.tv_contract_serial_num));
        assertEquals(WebViewActivity.class, contract.getClass());
        assertEquals(base + "static/contact_it00002.html", contract.getIntent().getStringExtra("webview_url"));
    }

    @Test
    public void pullToRefreshShowsNewItems() {
        state.addFeed(bob, "3", "first post");
        screen.launchAs(me);
        assertEquals(1, screen.list().getAdapter().getItemCount());
        state.addFeed(bob, "3", "second post");
        SwipeRefreshLayout srl = (SwipeRefreshLayout) screen.feed().findViewById(R.id.srl_main);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(srl, "mListener")).onRefresh();
        AppRun.idle(1500);
        // The second post was added after launch, so the count rises from 1 to 2 only if the
        // refresh reloaded from the server.
        assertEquals(2, screen.list().getAdapter().getItemCount());
        assertTrue(FeedScreen.texts(screen.row("second post")).contains("second post"));
        // The spinner must be turned off once the refreshed page arrives.
        assertFalse(srl.isRefreshing());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        for (int i = 1; i <= 25; i++) {
            state.addFeed(bob, "3", "post " + i);
        }
        screen.launchAs(me);
        RecyclerView rv = screen.list();
        // 25 items exist but the first page holds 20, so this pins the page size.
        assertEquals(20, rv.getAdapter().getItemCount());
        // Scrolling to position 19, the last item of the first page, should trigger the next page;
        // the longer idle covers the scroll and the server reply.
        rv.smoothScrollToPosition(19);
        AppRun.idle(3000);
        // 20 from the first page plus the 5 remaining gives 25.
        assertEquals(25, rv.getAdapter().getItemCount());
        assertTrue(FeedScreen.texts(screen.row("post 1")).contains("post 1"));
    }

    @Test
    public void comingBackAfterLoadingMoreShowsEachItemOnce() {
        for (int i = 1; i <= 25; i++) {
            state.addFeed(bob, "3", "post " + i);
        }
        screen.launchAs(me);
        screen.list().smoothScrollToPosition(19);
        AppRun.idle(3000);
        // Switching to the other tab and back to the feed tab reloads it after a second page was
        // already appended.
        screen.main.findViewById(R.id.main_bottom_icon_four).performClick();
        AppRun.idle(500);
        screen.main.findViewById(R.id.main_bottom_icon_two).performClick();
        AppRun.idle(1500);
        // FollowTab.texts lays every RecyclerView out at 480 by 20000 pixels, so the texts of all
        // rows are collected, not just the rows in view.
        List<String> texts = FollowTab.texts(screen.main);
        assertTrue(texts.contains("post 25"));
        for (int i = 1; i <= 25; i++) {
            // At most once, not exactly once, so only duplicates fail; presence is checked through
            // "post 25" above.
            assertTrue("post " + i + " shown twice", Collections.frequency(texts, "post " + i) <= 1);
        }
    }
}
