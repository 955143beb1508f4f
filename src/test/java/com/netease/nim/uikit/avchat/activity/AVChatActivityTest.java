/*
 * Tests audio calls to Bob from Alice's chat. callBob opens the chat, taps the first AVChatAction
 * and confirms the ConfirmCommunicationDialog, then each test reads the newest dialog or the
 * screen run.next reports. Bob's price is set with updateFields and Alice's means to pay come from
 * Paid.credit or a member plan bought through VipRun. The heartbeat tests wait in real time, up to
 * 15 s, idling the looper between sleeps. Balances and plan minutes are read back from the server
 * after hang-up.
 */
package com.netease.nim.uikit.avchat.activity;

import com.iveryone.server.Paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.belrilor.android.AppRun;
import com.belrilor.android.im.ChatRun;
import com.belrilor.android.ui.activity.mine.vip.VipRun;
import com.belrilor.android.widget.dialog.AVChatingTipDialog;
import com.belrilor.android.widget.dialog.AndroidCommonDialog;
import com.belrilor.android.widget.dialog.ConfirmCommunicationDialog;
import com.belrilor.android.widget.dialog.ReChargeDialog;
import com.iveryone.app.android.R;
import com.netease.nim.uikit.session.actions.AVChatAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Audio / video call: price confirmation, Api/Chat/Call, the call screen to connected and hung up. */
@RunWith(RobolectricTestRunner.class)
public class AVChatActivityTest {

    private ChatRun run;
    private String me;
    private String bob;

    @Before
    public void setUp() {
        run = new ChatRun();
        // Granted up front so permission checks on the call path find both permissions already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        bob = run.addUser("13800000002", "Bob");
        me = run.addUser("13800000001", "Alice");
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** Taps the audio call action in the chat with bob and confirms the price; returns the chat. */
    private Activity callBob() {
        Activity chat = run.openChat(bob);
        ChatRun.tapAction(chat, AVChatAction.class, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The assertion message prints whatever dialog appeared instead, which makes a failure
        // readable.
        assertTrue(String.valueOf(confirm), confirm instanceof ConfirmCommunicationDialog);
        confirm.findViewById(R.id.tv_top).performClick();
        AppRun.idle(1500);
        return chat;
    }

    @Test
    public void paidCallWithoutBalanceOpensTheRechargeDialog() {
        run.updateFields(bob, "minimal_audiochat=2");
        Activity chat = callBob();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof ReChargeDialog);
        assertTrue(dialog.isShowing());
        // run.next still reports the chat, so no call screen was started.
        assertEquals(chat, run.next(chat));
    }

    @Test
    public void paidCallConnectsAndIsChargedWhenHungUp() {
        run.updateFields(bob, "minimal_audiochat=2");
        // 10 credited against a price of 2 leaves enough for a call.
        Paid.credit(run.state, me, 10);
        Activity chat = callBob();
        Activity call = run.next(chat);
        assertTrue(String.valueOf(call), call instanceof AVChatActivity);
        AppRun.idle(1500);
        AppRun.shown(call.findViewById(R.id.ll_avchat_bottom_three_hang_up)).performClick();
        AppRun.idle(1500);
        assertTrue(call.isFinishing());
        // 10 minus one minute at 2 leaves 8 for Alice, and the 2 paid reaches Bob, matching the
        // tip text below.
        assertEquals(8.0, run.state.balance(me), 0.001);
        assertEquals(2.0, run.state.balance(bob), 0.001);
        // the server's call-ended tip in the chat
        assertNotNull(AppRun.texts(chat).toString(), ChatRun.findText(chat, "语音通话已结束，时长1分钟，支付2.00元"));
    }

    @Test
    public void heartbeatWarnsWhenTheBalanceRunsLowAndOffersRecharge() throws InterruptedException {
        run.updateFields(bob, "minimal_audiochat=2");
        // 3 credited at 2 per minute covers one minute but little more, so the heartbeat should
        // report a low balance.
        Paid.credit(run.state, me, 3);
        Activity call = run.next(callBob());
        assertTrue(String.valueOf(call), call instanceof AVChatActivity);
        View recharge = call.findViewById(R.id.tv_quick_recharge_right);
        // the first heartbeat (Api/Chat/CallHeartbeat) goes out 10 s (real time) after the call connected
        long end = System.currentTimeMillis() + 15000;
        // Stops as soon as the quick-recharge view shows; the 15 s limit leaves 5 s past the first
        // heartbeat for its reply to be handled.
        while (System.currentTimeMillis() < end && recharge.getVisibility() != View.VISIBLE) {
            AppRun.idle(200);
            Thread.sleep(200);
        }
        assertEquals(View.VISIBLE, recharge.getVisibility());
        recharge.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof ReChargeDialog);
        assertTrue(dialog.isShowing());
        // Hangs up so the call ends inside this test.
        call.findViewById(R.id.ll_avchat_bottom_three_hang_up).performClick();
        AppRun.idle(1500);
    }

    @Test
    public void callPaidByAMemberPlanWarnsBeforeItsMinutesRunOut() throws InterruptedException {
        run.updateFields(bob, "minimal_audiochat=2");
        // Alice gets a plan Bob published instead of wallet credit.
        VipRun.buy(run.app, me, VipRun.savePackage(run.app, bob, "Bob的答疑", 1));
        Activity call = run.next(callBob());
        assertTrue(String.valueOf(call), call instanceof AVChatActivity);
        // the first heartbeat, 10 s (real time) after the call connected, finds less than a minute left
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end && !(ShadowDialog.getLatestDialog() instanceof AVChatingTipDialog)) {
            AppRun.idle(200);
            Thread.sleep(200);
        }
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(tip), tip instanceof AVChatingTipDialog && tip.isShowing());
        assertEquals("会员套餐的通话时长剩余不足1分钟，之后将按2.00元/分钟从钱包扣费",
                String.valueOf(((TextView) tip.findViewById(R.id.tv_content)).getText()));
        AppRun.shown(tip.findViewById(R.id.confirm)).performClick();
        // Confirming only closes the tip; the call goes on until the hang-up below.
        assertFalse(tip.isShowing());
        call.findViewById(R.id.ll_avchat_bottom_three_hang_up).performClick();
        AppRun.idle(1500);
        // the plan's minute paid for the call, the wallet nothing
        assertEquals(0.0, run.state.balance(me), 0.001);
        String left = VipRun.api(run.app, me, "Api/Member/PurchaseInfo", "wyid", bob, "type", "1");
        // The plan's audio minutes are read back as 0, spent on this call.
        assertTrue(left, left.contains("\"audio_minutes\":\"0\""));
    }

    @Test
    public void freeCallBetweenStrangersAsksToFollowFirst() {
        // No price is set for Bob and setUp adds no follow in either direction.
        Activity chat = callBob();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(ask), ask instanceof AndroidCommonDialog);
        assertEquals("双方未关注", String.valueOf(((TextView) ask.findViewById(R.id.dialog_android_common_dialog_content)).getText()));
        ask.findViewById(R.id.dialog_android_common_dialog_sure_layout).performClick();
        AppRun.idle(2000);
        // Confirming the dialog changed the contact record Alice holds for Bob to contact_status
        // "1".
        assertEquals("1", run.state.contactOf(me, bob).get("contact_status"));
        // No call screen was started after the follow was asked for.
        assertEquals(chat, run.next(chat));
    }
}
