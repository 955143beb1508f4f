/*
 * Sends one chat message to a second user, then goes from the main screen through settings and
 * common settings to the clear-records dialog and confirms it. It checks the success toast and
 * that the history with that user is empty afterwards. ChatRun owns the app and the server and is
 * stopped after the test.
 */
package com.belrilor.android.ui.activity.mine.settings;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.belrilor.android.im.ChatRun;
import com.iveryone.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Clear all chat records: drawer, settings, common, clear chat records. */
@RunWith(RobolectricTestRunner.class)
public class ClearChatRecordsTest {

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
    public void clearingChatRecordsEmptiesEverySession() {
        String bob = run.addUser("13800000002", "Bob");
        run.addUser("13800000001", "Alice");
        ChatRun.send(run.openChat(bob), "to be cleared");
        // A non-empty history before clearing gives the final empty check its meaning.
        assertTrue(!ChatRun.history(bob).isEmpty());

        Activity main = run.launch();
        main.findViewById(R.id.menu_settings).performClick();
        // run.next moves on to the screen that the previous click opened.
        Activity settings = run.next(main);
        settings.findViewById(R.id.mine_settings_common_layout).performClick();
        Activity common = run.next(settings);
        assertTrue(common instanceof MineSettingsCommonActivity);
        common.findViewById(R.id.mine_settings_clear_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_clear_data_clear).performClick();

        // The toast list serves as the failure message.
        assertTrue(ChatRun.toasts().toString(), ChatRun.toasts().contains("清空聊天记录成功"));
        assertTrue(ChatRun.history(bob).isEmpty());
    }
}
