/*
 * Alice, whose balance is checked to be 0 at the end, starts an audio call to Bob after his
 * minimal_audiochat price is set through ChatRun. Confirming the price shows a ReChargeDialog with
 * the server's options. One option is selected and confirmed, and the payment reply is read from
 * AppConfig.pushToken. That field is cleared in setUp and tearDown so a value from another test
 * cannot make the check pass.
 */
package com.belrilor.android.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.belrilor.android.AppRun;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.im.ChatRun;
import com.iveryone.app.android.R;
import com.netease.nim.uikit.session.actions.AVChatAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** A call the balance cannot pay offers the server's recharge options; paying goes to the payment app. */
@RunWith(RobolectricTestRunner.class)
public class ReChargeDialogTest {

    private ChatRun run;
    private String me;
    private String bob;

    @Before
    public void setUp() {
        run = new ChatRun();
        bob = run.addUser("13800000002", "Bob");
        me = run.addUser("13800000001", "Alice");
        // Cleared so the "-1" checked later can only come from this test's payment.
        AppConfig.pushToken = "";
    }

    @After
    public void tearDown() {
        AppConfig.pushToken = "";
        run.stop();
    }

    /**
     * Walks the shown dialogs from newest to oldest and returns the newest of the type that is
     * still showing, so a dismissed earlier dialog of the same class is skipped.
     */
    private static <T extends Dialog> T shown(Class<T> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                return type.cast(dialogs.get(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void callWithoutBalanceOffersRechargeOptions() {
        run.updateFields(bob, "minimal_audiochat=5");
        Activity chat = run.openChat(bob);
        // Index 0 of the AVChatAction actions is the audio call.
        ChatRun.tapAction(chat, AVChatAction.class, 0); // audio call
        shown(ConfirmCommunicationDialog.class).findViewById(R.id.tv_top).performClick();
        AppRun.idle(2000);

        ReChargeDialog recharge = shown(ReChargeDialog.class);
        assertEquals("6元", text(recharge, R.id.dialog_recharge_chat_pay_ten));
        assertEquals("30元", text(recharge, R.id.dialog_recharge_chat_pay_hundred));
        recharge.findViewById(R.id.dialog_recharge_chat_pay_hundred_layout).performClick();
        // Tapping the option layout only selects it; isSelected proves the choice took before the
        // confirm button is pressed.
        assertTrue(recharge.findViewById(R.id.dialog_recharge_chat_pay_hundred_layout).isSelected());
        AppRun.idle(100);
        recharge.findViewById(R.id.dialog_recharge_sure).performClick();
        AppRun.idle(1500);
        // the payment app answered: not paid
        assertEquals("-1", AppConfig.pushToken);
        // With nothing paid the wallet stays at 0.
        assertEquals(0.0, run.state.balance(me), 0.001);
    }
}
