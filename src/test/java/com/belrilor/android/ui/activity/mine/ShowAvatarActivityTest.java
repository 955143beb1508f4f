/*
 * Checks that tapping the second picture of a followed user's two-picture feed post opens
 * ShowAvatarActivity on that picture, and that saving it from the long-press dialog writes one
 * non-empty file to the app's picture folder. setUp adds two users to the harness's server state,
 * one following the other, before any screen starts. pictures() then adds the post and launches
 * the feed, and saveShownPicture drives the save dialog. The server the harness started is stopped
 * after each test.
 */
package com.belrilor.android.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.belrilor.android.AppRun;
import com.belrilor.android.ui.fragment.moments.FeedScreen;
import com.belrilor.lib.util.FileUtil;
import com.iveryone.app.android.R;
import com.iveryone.server.ServerState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** A feed picture full screen, and saving it. */
@RunWith(RobolectricTestRunner.class)
public class ShowAvatarActivityTest {

    /**
     * Feed harness whose app and server every helper uses; setUp makes a new one for each test.
     */
    private FeedScreen screen;
    private ServerState state;
    private String me, bob;

    @Before
    public void setUp() {
        screen = new FeedScreen();
        // State is taken from the harness's own server, so the users and posts added here are what
        // the app loads later.
        state = screen.app.server.state();
        me = state.addUser("13800000001", "Alice");
        bob = state.addUser("13800000002", "Bob");
        // The first user follows the second, whose post pictures() adds later for the first user
        // to see.
        state.follow(me, bob);
    }

    @After
    public void tearDown() {
        screen.app.server.stop();
    }

    private Activity pictures() {
        String base = screen.app.server.baseUrl();
        // Both picture addresses are joined straight onto the test server's base URL, so the app
        // loads real images from it.
        state.addFeed(bob, "3", "two pictures", base + "static/a.png", base + "static/b.png");
        screen.launchAs(me);
        // The post row is found by its text; ngl is its picture grid, with one child per picture
        // address, so two addresses give two children.
        ViewGroup grid = (ViewGroup) screen.row("two pictures").findViewById(R.id.ngl);
        assertEquals(2, grid.getChildCount());
        // Opening child 1, the second picture, is why the pager's current item is expected to be
        // 1.
        Activity full = screen.open(grid.getChildAt(1));
        assertEquals(ShowAvatarActivity.class, full.getClass());
        // Gives the viewer time to load its pictures before the caller inspects it.
        AppRun.idle(1500);
        return full;
    }

    private static void saveShownPicture(Activity full) {
        ViewPager pager = (ViewPager) full.findViewById(R.id.viewPager);
        // Long-pressing the pager's first child view raises the bottom dialog whose first item
        // saves the picture.
        pager.getChildAt(0).performLongClick();
        AppRun.idle(300);
        AppRun.shown(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bottom_item1)).performClick();
        // Waits for the save to finish before the caller checks the toast and the folder.
        AppRun.idle(1500);
    }

    @Test
    public void tappedPictureIsShownAndSaved() {
        // Storage permission is granted before launch, so saving does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity full = pictures();
        ViewPager pager = (ViewPager) full.findViewById(R.id.viewPager);
        // A count of 2 matches the post's two pictures, and current item 1 matches the tapped
        // second picture.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        saveShownPicture(full);
        assertEquals("图片已保存", ShadowToast.getTextOfLatestToast());
        // A file named x is asked for only to reach its parent folder; the file itself need not
        // exist.
        File pictures = FileUtil.getFile(full, "x").getParentFile(); // the app's picture folder
        // Exactly one file shows one save took place, and a length above zero shows image bytes
        // were written.
        assertEquals(1, pictures.listFiles().length);
        assertTrue(pictures.listFiles()[0].length() > 0);
    }
}
