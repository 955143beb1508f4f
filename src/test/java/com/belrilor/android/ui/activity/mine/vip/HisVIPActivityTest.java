/*
 * Tests buying another user's consulting package on HisVIPActivity. setUp seeds Alice (signed in)
 * and Bob, who sells a package priced 30. Each test opens Bob's page with an intent that carries
 * the package id and seller id, taps the price button, and agrees through the agreement web view's
 * JavaScript interface. Alice's balance then picks the path: with 100 the purchase goes through
 * directly, with 0 a first-purchase warning comes before a full 30.00 recharge, and with 10 only
 * the 20.00 difference is asked for. Results are checked on dialog texts, toasts and balances read
 * from server state.
 */
package com.belrilor.android.ui.activity.mine.vip;

import com.iveryone.server.Paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belrilor.android.AppRun;
import com.belrilor.android.widget.dialog.ConsultProtocolDialog;
import com.belrilor.android.widget.webview.AgreeFunction;
import com.iveryone.app.android.R;
import com.iveryone.server.ServerState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Someone's package and buying it. Billing answers unpaid, so a purchase without enough
 * balance ends in the recharge the payment app does not pay; a credited balance buys it.
 */
@RunWith(RobolectricTestRunner.class)
public class HisVIPActivityTest {

    private AppRun app;
    private ServerState state;
    private String me, bob, bobPackage;

    @Before
    public void setUp() {
        app = VipRun.start();
        // Server state is used both to seed users and money and to read balances after the
        // purchase.
        state = app.server.state();
        me = state.addUser("13800000001", "Alice");
        bob = state.addUser("13800000002", "Bob");
        // The returned package id is what the intent passes as member_selling.
        bobPackage = VipRun.savePackage(app, bob, "Bob的答疑");
        // Login comes after both users and the package exist.
        VipRun.login(app, me);
    }

    @After
    public void tearDown() {
        app.server.stop();
    }

    /** Bob's package page as the card of a package opens it (no screen in the tree opens another user's package). */
    private Activity openBobsPackage() {
        app.launch();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HisVIPActivity.class);
        intent.putExtra("member_selling", bobPackage);
        intent.putExtra("uid", bob);
        intent.putExtra("scan_no_login", true);
        intent.putExtra("visit_his_vip", true);
        Activity page = VipRun.open(HisVIPActivity.class, intent);
        // Gives the page time to load the package before tests read its texts.
        AppRun.idle(1000);
        return page;
    }

    /** Taps the price button and agrees to the seller's agreement on the page it shows. */
    private void buy(Activity page) {
        VipRun.click(page, R.id.tv_vip_bottom);
        // The dialog is read from the private field consultProtocolDialog by reflection, so
        // renaming that field breaks these tests.
        ConsultProtocolDialog agreement = ReflectionHelpers.getField(page, "consultProtocolDialog");
        assertTrue(agreement.isShowing());
        ((AgreeFunction) shadowOf(agreement.webView).getJavascriptInterface("mAgreeAgreementFunction")).agreeAgreement();
        AppRun.idle(1000);
    }

    private static String text(android.app.Dialog d, int id) {
        // Throws ClassCastException if the id is not a TextView in that dialog.
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void withACreditedBalanceThePurchaseTakesEffect() {
        // Credited before the page opens, so the balance already covers the price of 30.
        Paid.credit(state, me, 100);
        Activity page = openBobsPackage();
        assertTrue(AppRun.texts(page).toString(), AppRun.texts(page).contains("Bob的答疑"));
        assertTrue(AppRun.texts(page).contains("¥30 立即购买"));

        buy(page);
        android.app.Dialog confirm = VipRun.dialogWith(R.id.dialog_purchase_sure);
        // The confirm dialog shows the price as "30", while the recharge dialogs show amounts with
        // two decimals.
        assertEquals("30", text(confirm, R.id.dialog_purchase_money));
        VipRun.click(confirm.getWindow().getDecorView(), R.id.dialog_purchase_sure);
        assertTrue(VipRun.toasts().toString(), VipRun.toasts().contains("购买成功，咨询套餐已生效"));
        // 100 − 30 leaves 70 for Alice, and Bob receives the full 30; the 0.001 delta absorbs
        // floating-point rounding.
        assertEquals(70, state.balance(me), 0.001);
        assertEquals(30, state.balance(bob), 0.001);
        // the page reloads: a member consults instead of buying
        AppRun.idle(500);
        assertTrue(AppRun.texts(page).toString(), AppRun.texts(page).contains("套餐咨询"));
    }

    @Test
    public void aFirstPurchaseWarnsThenAsksToRechargeWhichStaysUnpaid() {
        Activity page = openBobsPackage();
        buy(page);
        assertTrue(VipRun.dialogTexts().toString(), VipRun.dialogTexts().contains(
                "您所支付的钱将直接进入对方钱包，小窗只提供通讯服务，如遇纠纷，由双方自行协商，诈骗行为可向小窗投诉。"));
        // With a zero balance the warning comes first; only its confirm button leads on to the
        // recharge dialog.
        VipRun.clickInDialog(R.id.dialog_android_common_dialog_sure_layout);
        AppRun.idle(500);

        android.app.Dialog recharge = VipRun.dialogWith(R.id.dialog_recharge_money);
        assertEquals("购买他的咨询套餐", text(recharge, R.id.dialog_purchase_title));
        // Nothing is in the balance, so the recharge asks for the whole price, 30.00.
        assertEquals("30.00", text(recharge, R.id.dialog_recharge_money));
        VipRun.click(recharge.getWindow().getDecorView(), R.id.dialog_purchase_sure);
        // the payment app answers unpaid; back on the page the app says so and nothing was bought
        VipRun.leaveAndReturn(page);
        assertTrue(VipRun.toasts().toString(), VipRun.toasts().contains("支付失败"));
        // Both balances stay 0 and the price button still shows, so nothing was bought.
        assertEquals(0, state.balance(me), 0.001);
        assertEquals(0, state.balance(bob), 0.001);
        assertTrue(AppRun.texts(page).contains("¥30 立即购买"));
    }

    @Test
    public void tooLittleBalanceAsksOnlyForTheDifference() {
        // 30 − 10 = 20.00 to recharge, while the purchase amount stays the full 30.
        Paid.credit(state, me, 10);
        Activity page = openBobsPackage();
        buy(page);
        // With money already in the balance, the first-purchase warning does not appear.
        assertFalse(VipRun.dialogTexts().toString(), VipRun.dialogTexts().contains(
                "您所支付的钱将直接进入对方钱包，小窗只提供通讯服务，如遇纠纷，由双方自行协商，诈骗行为可向小窗投诉。"));
        android.app.Dialog recharge = VipRun.dialogWith(R.id.dialog_recharge_money);
        assertEquals("20.00", text(recharge, R.id.dialog_recharge_money));
        assertEquals("30", text(recharge, R.id.dialog_purchase_money));
    }
}
