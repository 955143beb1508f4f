/*
 * Drives MainActivity after a plain AppRun login rather than ChatRun. Each drawer entry is tapped
 * from the main screen, and the screen it opens is checked by class and, for placeholders and web
 * pages, by content. setUp launches the app once per test and requires it to land on MainActivity.
 * The web test also fetches each page from the test server to prove it is served.
 */
package com.belrilor.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.webkit.WebView;

import com.belrilor.android.AppRun;
import com.belrilor.android.im.activity.WebViewActivity;
import com.belrilor.android.ui.activity.iveryone.DataBoxActivity;
import com.belrilor.android.ui.activity.iveryone.DataBoxPreviewActivity;
import com.belrilor.android.ui.activity.iveryone.EmptyActivity;
import com.belrilor.android.ui.activity.iveryone.OpenPlatActivity;
import com.belrilor.android.ui.activity.iveryone.PublishDynamicActivity;
import com.belrilor.android.ui.activity.iveryone.PurchaseContentActivity;
import com.belrilor.android.ui.activity.contact.UserInfoActivity;
import com.belrilor.android.ui.activity.mine.settings.MineSettingsActivity;
import com.belrilor.android.ui.activity.mine.wallet.MineWalletActivity;
import com.belrilor.android.ui.fragment.moments.MomentsFragment;
import com.belrilor.android.widget.webview.UserInfoFunction;
import com.iveryone.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** The main screen's drawer and its entries, the messages placeholder, open platform, about. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private AppRun app;
    private String me;
    private Activity main;

    @Before
    public void setUp() {
        app = AppRun.fresh();
        // loginAs returns the new user's id, which the drawer must show as "ID: " followed by that
        // id.
        me = app.loginAs("13800000001", "Alice");
        main = app.launch();
        assertEquals(MainActivity.class, main.getClass());
    }

    @After
    public void tearDown() {
        app.server.stop();
    }

    /**
     * Clicks a view of the main screen and returns whatever app.follow opens from it, so every
     * entry is tapped from main rather than from the screen opened before.
     */
    private Activity tap(int menuId) {
        main.findViewById(menuId).performClick();
        return app.follow(main);
    }

    /**
     * The feed's views live in the MomentsFragment's own view, so they are searched there; the
     * test fails if no such fragment is attached.
     */
    private View feedView(int id) {
        for (Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MomentsFragment) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no feed tab");
    }

    @Test
    public void drawerShowsUserAndOpensItsEntries() {
        feedView(R.id.toolbar_back).performClick(); // the avatar at the feed's top left opens the drawer
        for (int frame = 0; frame < 40; frame++) { // the frames a screen would draw while the drawer slides in
            AppRun.idle(20);
            ((MainActivity) main).mDrawerLayout.computeScroll();
        }
        // The check comes only after the loop, once the slide has had its frames.
        assertTrue(((MainActivity) main).mDrawerLayout.isDrawerOpen(Gravity.START));
        assertEquals("Alice", ((TextView) main.findViewById(R.id.menu_username)).getText().toString());
        assertEquals("ID: " + me, ((TextView) main.findViewById(R.id.menu_id)).getText().toString());

        Activity own = tap(R.id.menu_mine_info);
        assertEquals(UserInfoActivity.class, own.getClass());
        assertEquals(MineWalletActivity.class, tap(R.id.menu_wallet).getClass());
        assertEquals(PurchaseContentActivity.class, tap(R.id.menu_already_bought).getClass());
        assertEquals(PublishDynamicActivity.class, tap(R.id.menu_publish_article).getClass());
        assertEquals(MineSettingsActivity.class, tap(R.id.menu_settings).getClass());

        // Contract management opens EmptyActivity with the contract management title and its
        // coming-soon text.
        Activity contract = tap(R.id.menu_contract_manage);
        assertEquals(EmptyActivity.class, contract.getClass());
        assertTrue(AppRun.texts(contract).containsAll(java.util.Arrays.asList("合约管理", "合约管理功能即将上线")));

        Activity plat = tap(R.id.menu_open_plat);
        assertEquals(OpenPlatActivity.class, plat.getClass());
        assertTrue(AppRun.texts(plat).contains("ExampleApp开放平台"));
        assertEquals("开放平台为开发者提供接入服务，接入说明请到开放平台网站查看",
                ((TextView) plat.findViewById(R.id.open_plat_tip)).getText().toString());
    }

    @Test
    public void dataBoxShowsPreviewUntilKnown() {
        // The first visit shows the preview. After data_box_known is tapped, a second tap from the
        // menu must go straight to DataBoxActivity.
        Activity preview = tap(R.id.menu_data_box);
        assertEquals(DataBoxPreviewActivity.class, preview.getClass());
        preview.findViewById(R.id.data_box_known).performClick();
        assertEquals(DataBoxActivity.class, app.follow(preview).getClass());
        assertEquals(DataBoxActivity.class, tap(R.id.menu_data_box).getClass());
    }

    @Test
    public void webEntriesOpenTheStaticsPagesTheServerServes() throws Exception {
        // Each pair holds a menu id and an index into the page names below; for example,
        // {R.id.menu_help, 1} expects baseUrl + "static/help_url.html".
        for (int[] entry : new int[][]{{R.id.menu_about, 0}, {R.id.menu_help, 1}, {R.id.menu_invitation, 2}}) {
            Activity web = tap(entry[0]);
            assertEquals(WebViewActivity.class, web.getClass());
            String page = new String[]{"what_url", "help_url", "candy_url"}[entry[1]];
            String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
            assertEquals(app.server.baseUrl() + "static/" + page + ".html", url);
            // the page can ask who is signed in
            Object bridge = shadowOf((WebView) web.findViewById(R.id.webView)).getJavascriptInterface("mGetUserInfoFunction");
            // The page's JavaScript bridge, registered as mGetUserInfoFunction, must report the
            // signed-in uid in its JSON.
            assertTrue(((UserInfoFunction) bridge).getUserInfo().contains("\"uid\":\"" + me + "\""));
            // Reading the input stream sends the request, so a 200 proves the test server serves
            // the page the WebView was pointed at.
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = c.getInputStream()) {
                assertEquals(200, c.getResponseCode());
            }
        }
    }

    @Test
    public void messagesIconShowsThePlaceholder() {
        // The feed's right toolbar icon opens EmptyActivity with the messages title and the
        // coming-soon text for IM.
        feedView(R.id.toolbar_iv_right).performClick();
        Activity empty = app.follow(main);
        assertEquals(EmptyActivity.class, empty.getClass());
        assertTrue(AppRun.texts(empty).containsAll(java.util.Arrays.asList("消息", "IM功能即将上线")));
    }
}
