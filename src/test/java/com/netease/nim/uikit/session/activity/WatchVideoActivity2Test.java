package com.netease.nim.uikit.session.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.belrilor.android.im.ChatRun;
import com.iveryone.app.android.R;
import com.netease.nimlib.local.Message;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** A video someone sent in the chat: tapped, it is fetched and played in WatchVideoActivity2. */
@RunWith(RobolectricTestRunner.class)
public class WatchVideoActivity2Test {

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
    public void receivedVideoIsFetchedAndPlayed() throws IOException {
        String bob = run.addUser("13800000002", "Bob");
        String me = run.addUser("13800000001", "Alice");
        File video = File.createTempFile("clip", ".mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[64]);
        }
        // the device's player knows the clip: 5 s long
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // bob's phone sends the video
        NIMClient.getService(AuthService.class).login(new LoginInfo(bob, run.state.issueToken(bob)));
        Message sent = new Message(me, SessionTypeEnum.P2P, MsgTypeEnum.video);
        VideoAttachment attachment = new VideoAttachment();
        attachment.setPath(video.getAbsolutePath());
        sent.setAttachment(attachment);
        NIMClient.getService(MsgService.class).sendMessage(sent, false);
        run.signIn(me);

        Activity chat = run.openChat(bob);
        ChatRun.tapRow(ChatRun.findText(chat, "[video]"));
        Activity player = run.next(chat);
        assertTrue(player instanceof WatchVideoActivity2);
        assertEquals(View.GONE, player.findViewById(R.id.chat_video_progressbar).getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
