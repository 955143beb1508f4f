/*
 * Exercises the manager of added stickers, reached from a chat. The title's count goes from 0 to 1
 * after a picture is picked from the gallery and uploaded, then back to 0 after it is deleted. The
 * gallery pick is answered by hand with receiveResult, so no picker runs; the content provider
 * registered in setUp serves the picked item.
 */
package com.belrilor.android.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import com.belrilor.android.AppRun;
import com.belrilor.android.AppRun.Gallery;
import com.belrilor.android.im.ChatRun;
import com.iveryone.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The stickers a user added: add one from the gallery (upload, Api/Chat/AddUserPhiz), delete it. */
@RunWith(RobolectricTestRunner.class)
public class StickerManagerActivityTest {

    private ChatRun run;

    @Before
    public void setUp() throws IOException {
        run = new ChatRun();
        // A small temporary file gives the Gallery provider, registered below under the media
        // store's authority, a real path to serve when the app reads the picked item.
        File picture = File.createTempFile("sticker", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        Gallery.path = picture.getAbsolutePath();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    private static String title(Activity screen) {
        return String.valueOf(((TextView) screen.findViewById(R.id.toolbar_title)).getText());
    }

    @Test
    public void stickerPickedFromTheGalleryIsAddedAndCanBeDeleted() {
        String bob = run.addUser("13800000002", "Bob");
        run.addUser("13800000001", "Alice");
        Activity chat = run.openChat(bob);
        ChatRun.findText(chat, "表情").performClick();
        Activity manager = run.next(chat);
        assertTrue(manager instanceof StickerManagerActivity);
        assertEquals("添加的表情(0)", title(manager));

        GridView grid = manager.findViewById(R.id.chat_emoji_gridview);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // The tap must have asked for a result with ACTION_PICK. The reply below hands back item 1
        // under the external images URI.
        Intent pick = shadowOf(manager).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(manager).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
        // Two seconds of idle time let the upload and the reload of the list finish before the
        // title is read.
        AppRun.idle(2000);
        assertEquals("添加的表情(1)", title(manager));

        // The toolbar's right button is tapped before the sticker is selected; the delete button
        // then brings the count back to 0.
        manager.findViewById(R.id.toolbar_tv_right).performClick();
        AppRun.idle(500);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        manager.findViewById(R.id.chat_emoji_del).performClick();
        AppRun.idle(2000);
        assertEquals("添加的表情(0)", title(manager));
    }
}
