/*
 * Tests the publish screen under Robolectric with a FeedScreen, logged in as me with write storage
 * permission granted. publishScreen launches the app and opens the screen from the drawer. One
 * test types text, picks a gallery picture served from a registered content URI, publishes it,
 * then refreshes the feed and checks the post's author and its single picture URL. Another checks
 * that an empty post is refused, and a third opens the article editor screen and checks that its
 * link lands on the clipboard.
 */
package com.belrilor.android.ui.activity.iveryone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

/** Publishing a post with pictures, and publishing an article (the editor link). */
@RunWith(RobolectricTestRunner.class)
public class PublishDynamicActivityTest {

    private FeedScreen screen;
    private ServerState state;
    private String me;

    @Before
    public void setUp() {
        screen = new FeedScreen();
        state = screen.app.server.state();
        me = state.addUser("13800000001", "Alice");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        screen.app.server.stop();
    }

    private Activity publishScreen() {
        screen.launchAs(me);
        // The drawer's publish item leads to PublishDynamicActivity.
        Activity publish = screen.open(screen.main.findViewById(R.id.menu_publish_article));
        assertEquals(PublishDynamicActivity.class, publish.getClass());
        return publish;
    }

    private static String toast() {
        // Returns the content text of the newest dialog only.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString();
    }

    /** A picture in the phone's gallery. */
    private static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank 60×40 RGB image is encoded as PNG with the desktop ImageIO, since the bytes are
        // only served to the content resolver.
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    @Test
    public void postWithAPictureIsUploadedPublishedAndShownInMyFeed() throws Exception {
        Activity publish = publishScreen();
        ((EditText) publish.findViewById(R.id.publish_dynamic_input)).setText("今天天气很好");
        // The counter shows the typed characters over the limit of 200, so six characters give
        // 6/200.
        assertEquals("6/200", ((TextView) publish.findViewById(R.id.publish_dynamic_statistics)).getText().toString());

        RecyclerView pics = (RecyclerView) publish.findViewById(R.id.publish_dynamic_recycler_view);
        pics.getChildAt(0).findViewById(R.id.item_publish_dynamic_pic).performClick(); // the add tile
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_pic_from_album).performClick();
        AppRun.idle(300);
        // The album choice starts an ACTION_PICK for a result, and its intent is kept to send the
        // reply to.
        Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/9");
        // The shadow resolver serves the PNG bytes for this content URI, so the screen can read
        // the picked picture.
        shadowOf(publish.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png()));
        // Answers the pick with RESULT_OK and the URI, as a gallery would.
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        AppRun.idle(2000);
        assertEquals(2, pics.getAdapter().getItemCount()); // the uploaded picture and the add tile

        // The toolbar's right text publishes the post, and the screen must finish once the publish
        // is done.
        publish.findViewById(R.id.toolbar_tv_right).performClick();
        AppRun.idle(2500);
        assertTrue(publish.isFinishing());

        SwipeRefreshLayout srl = (SwipeRefreshLayout) screen.feed().findViewById(R.id.srl_main);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(srl, "mListener")).onRefresh();
        // Calling the swipe layout's private listener reloads the feed without a gesture, and the
        // pause lets the result arrive.
        AppRun.idle(1500);
        View post = screen.row("今天天气很好");
        assertEquals("Alice", ((TextView) post.findViewById(R.id.tv_moments_author)).getText().toString());
        ViewGroup grid = (ViewGroup) post.findViewById(R.id.ngl);
        // The post's grid holds one picture, whose tag is the uploaded file's URL under
        // files/assets/ on the test server.
        assertEquals(1, grid.getChildCount());
        assertTrue(String.valueOf(grid.getChildAt(0).getTag()).startsWith(screen.app.server.baseUrl() + "files/assets/"));
    }

    @Test
    public void emptyPostIsRefused() {
        Activity publish = publishScreen();
        publish.findViewById(R.id.toolbar_tv_right).performClick();
        AppRun.idle(1000);
        // With neither text nor a picture the post is refused and the screen stays open.
        assertEquals("请至少添加一句话或一张图片", toast());
        assertTrue(!publish.isFinishing());
    }

    @Test
    public void articleEditorLinkIsCopied() {
        Activity publish = publishScreen();
        // The article link on the publish screen opens PublishArticleActivity.
        Activity article = screen.open(publish, publish.findViewById(R.id.publish_dynamic_publish_article));
        assertEquals(PublishArticleActivity.class, article.getClass());
        AppRun.idle(500);
        article.findViewById(R.id.publish_article_common_commit).performClick();
        AppRun.idle(300);
        assertEquals("链接已复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) article.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://web.service.example/editor", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
