/*
 * Checks that a video received in a chat can be fetched and played. The test signs in as Bob
 * through the IM client's AuthService and sends Alice a P2P video message whose attachment is a
 * 64-byte temp file. It then signs in as Alice, opens the chat with Bob and taps the "[video]"
 * row. The intent that tap starts builds WatchVideoActivity2, whose surface callbacks are fired by
 * hand before idle time lets it load. The test passes when the progress bar is hidden and the
 * message in the history with Bob shows its attachment as transferred.
 */
package com.netease.nim.uikit.session.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.belrilor.android.AppRun;
import com.belrilor.android.im.ChatRun;
import com.iveryone.app.android.R;
import com.netease.nimlib.local.Message;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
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
            // Zero bytes are enough, because playback goes through Robolectric's
            // ShadowMediaPlayer, which plays whatever media info is registered for the data
            // source.
            out.write(new byte[64]);
        }
        // the device's player knows the clip (5 s long) and, like a real one, reports calls made in the wrong state
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        // The clip is registered under both its absolute path and its file URI, so it is known
        // whichever form the data source is given in. MediaInfo(5000, 0) describes a 5000 ms clip
        // with no preparation delay.
        for (String source : new String[]{video.getAbsolutePath(), video.toURI().toString()}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), new ShadowMediaPlayer.MediaInfo(5000, 0));
        }
        // bob's phone sends the video
        NIMClient.getService(AuthService.class).login(new LoginInfo(bob, run.state.issueToken(bob)));
        Message sent = new Message(me, SessionTypeEnum.P2P, MsgTypeEnum.video);
        VideoAttachment attachment = new VideoAttachment();
        attachment.setPath(video.getAbsolutePath());
        sent.setAttachment(attachment);
        NIMClient.getService(MsgService.class).sendMessage(sent, false);
        // From here on the test acts as Alice, the receiver of the video Bob just sent.
        run.signIn(me);

        Activity chat = run.openChat(bob);
        ChatRun.tapRow(ChatRun.findText(chat, "[video]"));
        // The tap only records the intent under Robolectric, so the player activity has to be
        // built from it by hand.
        Intent play = shadowOf(chat).getNextStartedActivity();
        // setup() takes the activity through create, start and resume with the intent the chat
        // screen asked for.
        Activity player = Robolectric.buildActivity(WatchVideoActivity2.class, play).setup().get();
        // the screen's surface comes up
        SurfaceView surface = player.findViewById(R.id.chat_video_view);
        // Robolectric's fake surface holder only records the callbacks and never calls them, so
        // each one is told here that the surface was created.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        AppRun.idle(1500);
        // A hidden progress bar shows that the player finished loading the clip.
        assertEquals(View.GONE, player.findViewById(R.id.chat_video_progressbar).getVisibility());
        assertEquals(AttachStatusEnum.transferred, ChatRun.history(bob).get(0).getAttachStatus());
    }
}
