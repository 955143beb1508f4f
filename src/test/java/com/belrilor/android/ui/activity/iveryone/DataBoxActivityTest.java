/*
 * Tests the data box under Robolectric with a FeedScreen that holds the app and its test server.
 * dataBox launches as me and opens the box from the drawer, and tile opens one tile by its label.
 * The article tile lists me's articles and opens one in a web view at its static page. The
 * behaviour tile lists my posts with a delete on each row. Each of the other tiles keeps the box
 * open and shows a demo toast.
 */
package com.belrilor.android.ui.activity.iveryone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.belrilor.android.AppRun;
import com.belrilor.android.ui.fragment.moments.FeedScreen;
import com.belrilor.android.util.PrefsUtil;
import com.iveryone.app.android.R;
import com.iveryone.server.ServerState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The data box, its article list and behaviour log with delete; the other tiles are a demo. */
@RunWith(RobolectricTestRunner.class)
public class DataBoxActivityTest {

    private FeedScreen screen;
    private ServerState state;
    private String me;

    @Before
    public void setUp() {
        screen = new FeedScreen();
        state = screen.app.server.state();
        me = state.addUser("13800000001", "Alice");
        // The data_box_known key is stored before launch, so it is already in place when the box
        // opens.
        PrefsUtil.putString("data_box_known", "data_box_known");
    }

    @After
    public void tearDown() {
        screen.app.server.stop();
    }

    private Activity dataBox() {
        screen.launchAs(me);
        Activity box = screen.open(screen.main.findViewById(R.id.menu_data_box));
        assertEquals(DataBoxActivity.class, box.getClass());
        AppRun.idle(300);
        return box;
    }

    private Activity tile(Activity box, String name) {
        RecyclerView tiles = (RecyclerView) box.findViewById(R.id.recycler_view);
        // row finds the tile whose text matches name, and open taps its layout and returns the
        // screen shown next, which is the box itself for tiles that start nothing.
        return screen.open(box, FeedScreen.row(tiles, name).findViewById(R.id.item_data_box_layout));
    }

    private static String toast() {
        // Reads only the newest dialog, rather than searching back through older ones.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString();
    }

    @Test
    public void articleListShowsTheArticlesAndOpensOne() {
        // addArticle returns the article id, which names its static page below.
        String tid = state.addArticle(me, "数据盒子文章", "正文", "1.00", "0");
        Activity articles = tile(dataBox(), "文章");
        assertEquals(IveryoneArticleListActivity.class, articles.getClass());
        AppRun.idle(1000);
        RecyclerView list = (RecyclerView) articles.findViewById(R.id.rv_iveryone_article_list);
        assertEquals(1, list.getAdapter().getItemCount());
        Activity detail = screen.open(articles, FeedScreen.row(list, "数据盒子文章").findViewById(R.id.rl_article_item_whole));
        assertEquals(ArticleMomentsDetailActivity.class, detail.getClass());
        // The web view must have loaded static/article/<id>.html from the test server.
        assertEquals(screen.app.server.baseUrl() + "static/article/" + tid + ".html",
                shadowOf((WebView) detail.findViewById(R.id.wv_article_detail)).getLastLoadedUrl());
    }

    @Test
    public void behaviourLogListsMyActionsAndDeletesOne() {
        // Two items of type "3" from me make two rows in the log.
        state.addFeed(me, "3", "第一条");
        state.addFeed(me, "3", "第二条");
        Activity box = dataBox();
        Activity log = tile(box, "行为");
        assertEquals(IveryoneActionActivity.class, log.getClass());
        AppRun.idle(1000);
        RecyclerView list = (RecyclerView) log.findViewById(R.id.iveryone_action_container);
        assertEquals(2, list.getAdapter().getItemCount());

        // Deleting the first post removes it from the list at once, and reopening the tile shows
        // that the server kept only the second.
        FeedScreen.row(list, "发布了《第一条》").findViewById(R.id.iveryone_action_del).performClick();
        AppRun.idle(1000);
        assertEquals("删除成功", toast());
        assertEquals(1, list.getAdapter().getItemCount());

        Activity again = tile(box, "行为");
        AppRun.idle(1000);
        RecyclerView reloaded = (RecyclerView) again.findViewById(R.id.iveryone_action_container);
        assertEquals(1, reloaded.getAdapter().getItemCount());
        assertTrue(FeedScreen.texts(reloaded.getChildAt(0)).contains("发布了《第二条》"));
    }

    @Test
    public void otherTilesAreADemo() {
        Activity box = dataBox();
        for (String name : new String[]{"音视频", "文件", "应用", "其他"}) {
            // Each demo tile leaves the box in front with the demo message as the newest dialog.
            assertEquals(box, tile(box, name));
            assertEquals("演示版本，尚未开放此模块\n敬请期待......", toast());
        }
    }
}
