/*
 * Tests opening feed items from the follow feed under Robolectric with a FeedScreen, which holds
 * the app and its test server. Each test starts with two users, me following bob, then adds one of
 * bob's items through the server state and opens it from the feed by its text. An item of type "0"
 * opens ArticleMomentsDetailActivity, whose share icon retweets it and opens the share screen. An
 * item of type "1" opens GameMomentsDetailActivity, which shows a success toast before the share
 * screen.
 */
package com.belrilor.android.ui.activity.iveryone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import com.belrilor.android.AppRun;
import com.belrilor.android.data.bean.iveryone.ArticleDetailInfoBean;
import com.belrilor.android.data.bean.iveryone.ArticleInfo;
import com.belrilor.android.ui.activity.moments.MomentsShareActivity;
import com.belrilor.android.ui.fragment.moments.FeedScreen;
import com.iveryone.app.android.R;
import com.iveryone.server.ServerState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Reading an article and retweeting it to share, and a game link and its share. */
@RunWith(RobolectricTestRunner.class)
public class ArticleMomentsDetailActivityTest {

    private FeedScreen screen;
    private ServerState state;
    private String me, bob;

    @Before
    public void setUp() {
        screen = new FeedScreen();
        state = screen.app.server.state();
        me = state.addUser("13800000001", "Alice");
        bob = state.addUser("13800000002", "Bob");
        // Following bob puts bob's items in my feed, which is where row finds them.
        state.follow(me, bob);
    }

    @After
    public void tearDown() {
        screen.app.server.stop();
    }

    @Test
    public void shareIconRetweetsTheArticleAndOpensTheShareScreenWithItsInviteLink() {
        state.addFeed(bob, "0", "Bob's article", screen.app.server.baseUrl() + "static/pic.png");
        screen.launchAs(me);
        Activity detail = screen.open(screen.row("Bob's article"));
        assertEquals(ArticleMomentsDetailActivity.class, detail.getClass());

        Activity share = screen.open(detail, detail.findViewById(R.id.toolbar_iv_right));
        assertEquals(MomentsShareActivity.class, share.getClass());
        // The share screen receives the article under the simple name of ArticleInfo as the extra
        // key.
        ArticleDetailInfoBean shared = share.getIntent().getParcelableExtra(ArticleInfo.class.getSimpleName());
        // The share link must start with the invite page that carries my uid, so more query parts
        // may follow it.
        assertTrue(shared.getAppWebUrl(), shared.getAppWebUrl().startsWith(screen.app.server.baseUrl() + "static/invite.html?uid=" + me));

        // the retweet is now in my feed, tagged as such
        SwipeRefreshLayout srl = (SwipeRefreshLayout) screen.feed().findViewById(R.id.srl_main);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(srl, "mListener")).onRefresh();
        // The swipe layout's private listener is called directly, with no gesture played, and the
        // pause lets the reload come back.
        AppRun.idle(1500);
        // Two items: bob's article and my retweet, which sits at the top.
        assertEquals(2, screen.list().getAdapter().getItemCount());
        assertTrue(FeedScreen.texts(screen.list().getChildAt(0)).toString(), FeedScreen.texts(screen.list().getChildAt(0)).contains("转发"));
    }

    @Test
    public void gameShareIconTellsSharedThenOpensTheShareScreen() {
        state.addFeed(bob, "1", "Bob's game", screen.app.server.baseUrl() + "static/pic.png");
        screen.launchAs(me);
        Activity game = screen.open(screen.row("Bob's game"));
        assertEquals(GameMomentsDetailActivity.class, game.getClass());
        game.findViewById(R.id.toolbar_iv_right).performClick();
        assertEquals("分享成功!", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString());
        // The four-second idle runs past the toast before the next started activity is looked for.
        AppRun.idle(4000);
        assertEquals(MomentsShareActivity.class, screen.app.follow(game).getClass());
    }
}
