/*
 * Checks that a sticker received in a chat opens in the sticker viewer with the sender's data.
 * deliver has Bob send Alice a custom message of msgType 1 carrying the sticker's id, url and
 * size, and leaves Alice signed in for openChat.
 */
package com.belrilor.android.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.belrilor.android.im.ChatRun;
import com.iveryone.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** View a sticker someone sent in the chat. */
@RunWith(RobolectricTestRunner.class)
public class StickerShowActivityTest {

    private ChatRun run;

    @Before
    public void setUp() {
        run = new ChatRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void tappedStickerOpensInTheStickerViewer() {
        String bob = run.addUser("13800000002", "Bob");
        String me = run.addUser("13800000001", "Alice");
        String url = run.app.server.baseUrl() + "static/sticker.png";
        run.deliver(bob, me, "[贴图]", "{\"msgType\":1,\"data\":{\"id\":\"7\",\"url\":\"" + url + "\",\"w\":120,\"h\":90}}");
        Activity chat = run.openChat(bob);
        // tapRow climbs from the thumbnail to the nearest clickable ancestor. The started intent
        // must carry the same url, and the viewer gets width 120 from the attachment's w.
        ChatRun.tapRow(chat.findViewById(R.id.message_item_thumb_thumbnail));
        assertEquals(url, ChatRun.started(chat).getStringExtra("sticker_url"));
        Activity viewer = run.next(chat);
        assertTrue(viewer instanceof StickerShowActivity);
        assertEquals(120, viewer.getIntent().getIntExtra("sticker_width", 0));
        assertFalse(viewer.isFinishing());
    }
}
