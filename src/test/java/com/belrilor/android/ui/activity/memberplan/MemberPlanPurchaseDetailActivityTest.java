/*
 * Covers the refund and gift actions on a purchase's detail from both sides. Two helpers reach the
 * detail: soldPurchase takes the seller's path through the package's member list, and
 * boughtPurchase takes the buyer's path through purchased services. carolAsksForARefund records a
 * 30 refund request directly through the API, so the seller tests start from a pending request.
 * Wallet results are read from ServerState balances and API responses, not from the screen. The
 * last test empties the seller's balance first to reach the recharge path.
 */
package com.belrilor.android.ui.activity.memberplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.belrilor.android.AppRun;
import com.belrilor.android.ui.activity.mine.vip.VipRun;
import com.iveryone.app.android.R;
import com.iveryone.server.ServerState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The refund flow on a purchase's detail. A buyer asks for a refund; the seller sees the
 * request and refunds (paid from his wallet) or rejects it.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberPlanPurchaseDetailActivityTest {

    private AppRun app;
    private ServerState state;
    private String me;

    @Before
    public void setUp() {
        app = VipRun.start();
        state = app.server.state();
        me = app.loginAs("13800000001", "Alice");
    }

    @After
    public void tearDown() {
        app.server.stop();
    }

    /** My package -> members -> the first member's purchase. */
    private Activity soldPurchase() {
        // The members list is reached by tapping the recruit card on the seller's own package
        // page.
        Activity members = VipRun.tap(app, VipRun.openMyPackage(app), R.id.mine_vip_layout_card_recruit_layout);
        AppRun.idle(500);
        VipRun.clickRow(members, R.id.privilege_recyclerview, 0, R.id.rl_member_plan);
        Activity detail = VipRun.follow(members);
        // The class is checked here, so every seller test stops early if row 0 leads to the wrong
        // screen.
        assertEquals(MemberPlanPurchaseDetailActivity.class, detail.getClass());
        AppRun.idle(500);
        return detail;
    }

    /** Mine -> purchased services -> the first purchase. */
    private Activity boughtPurchase() {
        Activity bought = VipRun.tap(app, VipRun.mineTab(app), R.id.mine_purchased_service_layout);
        AppRun.idle(500);
        // The buyer's list is clicked on its card background, iv_card_bg. Unlike soldPurchase,
        // this path does not check the class of the activity that opens.
        VipRun.clickRow(bought, R.id.privilege_recyclerview, 0, R.id.iv_card_bg);
        Activity detail = VipRun.follow(bought);
        AppRun.idle(500);
        return detail;
    }

    /** Carol bought my package and asks for her 30 back. */
    private String carolAsksForARefund() {
        String carol = state.addUser("13800000003", "Carol");
        String purchase = VipRun.buy(app, carol, VipRun.savePackage(app, me, "Alice的答疑"));
        // The fee equals the full 30 Carol paid, so accepting the request returns her entire
        // payment.
        VipRun.api(app, carol, "Api/Member/RefundRequest", "purchase_id", purchase, "fee", "30", "content", "不需要了");
        return carol;
    }

    @Test
    public void aBuyerAsksForARefund() {
        String bob = state.addUser("13800000002", "Bob");
        VipRun.buy(app, me, VipRun.savePackage(app, bob, "Bob的答疑"));
        Activity detail = boughtPurchase();
        // On the buyer's detail, the right-hand toolbar button is the refund request.
        assertEquals("申请退款", ((TextView) detail.findViewById(R.id.toolbar_tv_right)).getText().toString());

        VipRun.click(detail, R.id.toolbar_tv_right);
        Dialog ask = VipRun.dialogWith(R.id.et_request_refund_amount);
        ((EditText) ask.findViewById(R.id.et_request_refund_amount)).setText("20");
        ((EditText) ask.findViewById(R.id.et_leave_message)).setText("不需要了");
        VipRun.click(ask.getWindow().getDecorView(), R.id.confirm_give_away);
        assertTrue(VipRun.toasts().toString(), VipRun.toasts().contains("退款申请已提交"));
        String bobsView = VipRun.api(app, bob, "Api/Member/SellingDetail", "wyid", me);
        assertTrue(bobsView, bobsView.contains("\"refund_request\"") && bobsView.contains("\"fee\":\"20.00\""));
    }

    @Test
    public void aDecimalRefundAmountSendsNothing() {
        String bob = state.addUser("13800000002", "Bob");
        VipRun.buy(app, me, VipRun.savePackage(app, bob, "Bob的答疑"));
        Activity detail = boughtPurchase();
        VipRun.click(detail, R.id.toolbar_tv_right);
        Dialog ask = VipRun.dialogWith(R.id.et_request_refund_amount);
        ((EditText) ask.findViewById(R.id.et_request_refund_amount)).setText("20.5");
        VipRun.click(ask.getWindow().getDecorView(), R.id.confirm_give_away);
        assertTrue(ask.isShowing());
        assertFalse(VipRun.toasts().toString(), VipRun.toasts().contains("退款申请已提交"));
        assertFalse(VipRun.api(app, bob, "Api/Member/SellingDetail", "wyid", me).contains("\"refund_request\""));
    }

    @Test
    public void theSellerAcceptsARefundRequestAndTheMoneyGoesBack() {
        String carol = carolAsksForARefund();
        Activity detail = soldPurchase();
        // Opening a sold purchase that has a pending request brings up a dialog showing the
        // requested amount.
        assertTrue(VipRun.dialogTexts().toString(), VipRun.dialogTexts().contains("对方申请咨询套餐退款， 退款金额\n30.00元"));
        AppRun.shown(VipRun.dialogWith(R.id.tv_refund_confirm).findViewById(R.id.tv_refund_confirm));
        VipRun.clickInDialog(R.id.tv_refund_confirm);
        AppRun.idle(500);
        assertTrue(VipRun.toasts().toString(), VipRun.toasts().contains("退款成功"));
        assertEquals(30, state.balance(carol), 0.001);
        // Alice's balance held only Carol's 30, so paying the refund takes it to 0 while Carol
        // goes from 0 to 30.
        assertEquals(0, state.balance(me), 0.001);
        // The detail closes on its own some time after the refund succeeds, so the test waits
        // longer before checking.
        AppRun.idle(2000);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theSellerRejectsARefundRequest() {
        String carol = carolAsksForARefund();
        soldPurchase();
        AppRun.shown(VipRun.dialogWith(R.id.tv_refund_reject).findViewById(R.id.tv_refund_reject));
        VipRun.clickInDialog(R.id.tv_refund_reject);
        AppRun.idle(500);
        assertTrue(VipRun.toasts().toString(), VipRun.toasts().contains("已拒绝退款申请"));
        assertFalse(VipRun.api(app, me, "Api/Member/SellingDetail", "wyid", carol).contains("\"refund_request\""));
        // Carol paid 30 and got nothing back, so her balance stays at 0 after the rejection.
        assertEquals(0, state.balance(carol), 0.001);
    }

    @Test
    public void theSellerGivesTheMemberAGiftPack() {
        String carol = state.addUser("13800000003", "Carol");
        VipRun.buy(app, carol, VipRun.savePackage(app, me, "Alice的答疑"));
        Activity detail = soldPurchase();
        VipRun.click(detail, R.id.tv_give_away);
        Dialog gift = VipRun.dialogWith(R.id.et_give_away_msg_amount);
        ((EditText) gift.findViewById(R.id.et_give_away_msg_amount)).setText("5");
        ((EditText) gift.findViewById(R.id.et_give_away_audio_amount)).setText("10");
        VipRun.click(gift.getWindow().getDecorView(), R.id.confirm_give_away);
        assertTrue(VipRun.toasts().toString(), VipRun.toasts().contains("赠送成功"));
        AppRun.idle(500);
        assertFalse(gift.isShowing());
        String carolsView = VipRun.api(app, carol, "Api/Member/PurchaseInfo", "wyid", me, "type", "1");
        // A new package gives 10 messages and 20 audio minutes here, so 5 + 10 = 15 messages and
        // 10 + 20 = 30 minutes.
        assertTrue(carolsView, carolsView.contains("\"sms_num\":\"15\"") && carolsView.contains("\"audio_minutes\":\"30\""));
        // the detail reloads with the new quota
        assertTrue(AppRun.texts(detail).toString(), AppRun.texts(detail).contains("15条"));
    }

    @Test
    public void aGiftAmountOver2000IsCutTo2000() {
        String carol = state.addUser("13800000003", "Carol");
        VipRun.buy(app, carol, VipRun.savePackage(app, me, "Alice的答疑"));
        VipRun.click(soldPurchase(), R.id.tv_give_away);
        Dialog gift = VipRun.dialogWith(R.id.et_give_away_msg_amount);
        ((EditText) gift.findViewById(R.id.et_give_away_msg_amount)).setText("5");
        EditText audio = (EditText) gift.findViewById(R.id.et_give_away_audio_amount);
        audio.setText("2500");
        // The field rewrites anything above 2000 while it is being typed, so 2500 becomes 2000.
        assertEquals("2000", audio.getText().toString());
        VipRun.click(gift.getWindow().getDecorView(), R.id.confirm_give_away);
        assertTrue(VipRun.toasts().toString(), VipRun.toasts().contains("赠送成功"));
        String carolsView = VipRun.api(app, carol, "Api/Member/PurchaseInfo", "wyid", me, "type", "1");
        // 20 base minutes + 2000 capped = 2020.
        assertTrue(carolsView, carolsView.contains("\"audio_minutes\":\"2020\""));
    }

    @Test
    public void aSellerWhoSpentTheMoneyMustRechargeWhichStaysUnpaid() {
        String carol = carolAsksForARefund();
        String bob = state.addUser("13800000002", "Bob");
        // Alice has spent the 30 Carol paid her on Bob's package
        VipRun.api(app, me, "Api/Member/Purchase", "id", VipRun.savePackage(app, bob, "Bob的答疑"));
        assertEquals(0, state.balance(me), 0.001);

        Activity detail = soldPurchase();
        VipRun.clickInDialog(R.id.tv_refund_confirm);
        AppRun.idle(500);
        Dialog recharge = VipRun.dialogWith(R.id.dialog_recharge_money);
        assertEquals("退款并终止咨询套餐", ((TextView) recharge.findViewById(R.id.dialog_purchase_title)).getText().toString());
        // With nothing left, accepting the refund opens a recharge dialog for the full 30.00
        // instead of paying.
        assertEquals("30.00", ((TextView) recharge.findViewById(R.id.dialog_recharge_money)).getText().toString());
        VipRun.click(recharge.getWindow().getDecorView(), R.id.dialog_purchase_sure);
        // The payment result is read when the detail comes back into view. Here the payment fails,
        // so Carol's balance stays at 0.
        VipRun.leaveAndReturn(detail);
        assertTrue(VipRun.toasts().toString(), VipRun.toasts().contains("支付失败"));
        assertEquals(0, state.balance(carol), 0.001);
    }
}
