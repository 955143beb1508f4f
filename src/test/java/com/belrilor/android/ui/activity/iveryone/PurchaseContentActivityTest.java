/*
 * Tests the purchased content screen under Robolectric with a FeedScreen, logged in as me with bob
 * as an author. purchased launches the app and opens the screen from the drawer. page returns a
 * tab's fragment view by its index in the fragment manager, so the order of the tabs and of the
 * fragments must match. Tests record one of bob's articles as bought through the server state,
 * check it on the all and articles tabs, open and share it, and check the empty messages when
 * nothing is bought.
 */
package com.belrilor.android.ui.activity.iveryone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.belrilor.android.AppRun;
import com.belrilor.android.ui.activity.moments.MomentsShareActivity;
import com.belrilor.android.ui.fragment.moments.FeedScreen;
import com.iveryone.app.android.R;
import com.iveryone.server.ServerState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** My purchased content, by category, opening an article I bought. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseContentActivityTest {

    private FeedScreen screen;
    private ServerState state;
    private String me, bob;

    @Before
    public void setUp() {
        screen = new FeedScreen();
        state = screen.app.server.state();
        me = state.addUser("13800000001", "Alice");
        bob = state.addUser("13800000002", "Bob");
    }

    @After
    public void tearDown() {
        screen.app.server.stop();
    }

    private Activity purchased() {
        screen.launchAs(me);
        Activity bought = screen.open(screen.main.findViewById(R.id.menu_already_bought));
        assertEquals(PurchaseContentActivity.class, bought.getClass());
        AppRun.idle(1500);
        return bought;
    }

    /** The page of the given tab (0 all, 1 articles, 2 games, 3 music, 4 video). */
    private static View page(Activity bought, int tab) {
        // Fragments are indexed in the order the support manager holds them, which assumes all
        // five pages were added in tab order.
        List<Fragment> pages = ((FragmentActivity) bought).getSupportFragmentManager().getFragments();
        return pages.get(tab).getView();
    }

    @Test
    public void boughtArticlesAreListedAndOpen() {
        String tid = state.addArticle(bob, "付费文章", "正文", "2.00", "0");
        // The purchase is written straight into the server state, so the list shows it without a
        // purchase made through the screens.
        state.addPurchasedArticle(me, tid);
        Activity bought = purchased();
        // Tab 0 (all) and tab 1 (articles) must each list the one article together with its author
        // line.
        for (int tab : new int[]{0, 1}) {
            RecyclerView list = (RecyclerView) page(bought, tab).findViewById(R.id.fragment_purchase_content_recyclerview);
            assertEquals(1, list.getAdapter().getItemCount());
            assertTrue(FeedScreen.texts(FeedScreen.row(list, "付费文章")).contains("作者：Bob"));
        }
        assertEquals(View.VISIBLE, page(bought, 2).findViewById(R.id.empty_layout).getVisibility()); // no games bought

        RecyclerView all = (RecyclerView) page(bought, 0).findViewById(R.id.fragment_purchase_content_recyclerview);
        // The whole item layout is the tap target that opens the article.
        Activity detail = screen.open(bought, FeedScreen.row(all, "付费文章").findViewById(R.id.item_purchase_content_layout));
        assertEquals(ArticleMomentsDetailActivity.class, detail.getClass());
        assertEquals(screen.app.server.baseUrl() + "static/article/" + tid + ".html",
                shadowOf((WebView) detail.findViewById(R.id.wv_article_detail)).getLastLoadedUrl());

        // the share icon retweets it and opens the share screen
        Activity share = screen.open(detail, detail.findViewById(R.id.toolbar_iv_right));
        assertEquals(MomentsShareActivity.class, share.getClass());
        assertTrue(AppRun.texts(share).toString(), AppRun.texts(share).contains("复制链接"));
    }

    @Test
    public void nothingBoughtShowsTheEmptyStateAndMusicIsNotOpenYet() {
        Activity bought = purchased();
        // Tab 0 shows the nothing-bought message, and tab 3 shows a not-open message in place of a
        // list.
        assertEquals("你还没有已购内容", ((TextView) page(bought, 0).findViewById(R.id.empty_content)).getText().toString());
        assertEquals("该功能此版本暂未开放", ((TextView) page(bought, 3).findViewById(R.id.empty_content)).getText().toString());
    }
}
