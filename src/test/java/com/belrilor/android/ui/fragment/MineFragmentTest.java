/*
 * Checks the "我的" tab through MineTab, whose constructor stores a login, launches the main screen
 * and selects the tab. Each test gets a new AppRun whose server is stopped afterwards. The first
 * test reads the nickname from the MineFragment view and follows the certification icon to the
 * WebViewActivity intent. The second test opens the candy box row and reads what its page loads
 * and what its share button starts.
 */
package com.belrilor.android.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.belrilor.android.AppRun;
import com.belrilor.android.im.activity.WebViewActivity;
import com.belrilor.android.ui.activity.mine.MineCandyBoxActivity;
import com.belrilor.android.ui.activity.mine.card.MineSharedActivity;
import com.iveryone.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "我的" tab of the main screen: the signed-in user, real-name certification, candy box. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private AppRun app;

    @Before
    public void setUp() {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        // Stops this test's server so the next test's new AppRun does not share it.
        app.server.stop();
    }

    @Test
    public void tabShowsTheUserAndOpensTheCertificationPageTheServerGives() {
        MineTab mine = new MineTab(app, "13900000401", "Rae");
        assertEquals("Rae", ((android.widget.TextView) mine.fragment().getView().findViewById(R.id.mine_nickname)).getText().toString());

        // Empties the queue of started intents so the next one read after the tap is the
        // certification page, not something the main screen started while launching; MineTab.open
        // drains the queue the same way.
        while (shadowOf(mine.main).getNextStartedActivity() != null) {
        }
        mine.fragment().getView().findViewById(R.id.mine_certify_icon).performClick();
        AppRun.idle(1500);
        Intent page = shadowOf(mine.main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The expected URL is built from the server's base URL, the certification page path and
        // this user's uid, so it only matches a page address built for the signed-in user.
        assertEquals(app.server.baseUrl() + "static/certification.html?uid=" + mine.uid, page.getStringExtra("webview_url"));
    }

    @Test
    public void candyBoxOpensItsPageAndShares() {
        MineTab mine = new MineTab(app, "13900000411", "Sam");
        // MineTab.open drains earlier intents, clicks the row in the fragment's view and returns
        // the screen app.follow reports.
        Activity candy = mine.open(R.id.mine_candybox_layout);
        assertEquals(MineCandyBoxActivity.class, candy.getClass());
        WebView page = candy.findViewById(R.id.webView);
        assertEquals(app.server.baseUrl() + "static/candy_box_url.html", shadowOf(page).getLastLoadedUrl());
        candy.findViewById(R.id.toolbar_layout_right).performClick();
        // Only the share intent is read; the share screen itself is never started here.
        Intent share = shadowOf(candy).getNextStartedActivity();
        assertEquals(MineSharedActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("2", share.getStringExtra("flag_action"));
    }
}
