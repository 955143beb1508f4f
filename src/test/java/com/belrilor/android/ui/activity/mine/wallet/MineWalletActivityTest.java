/*
 * Drives the wallet screens end to end under Robolectric against a test server whose state the
 * test also reads and writes directly. Each test seeds money with Paid.credit, opens screens by
 * clicking a view and opening the started intent with AppRun.next, waits with AppRun.idle for the
 * replies, then checks the visible texts, toasts, dialogs and the server's balance. The toast and
 * dialog helpers walk Robolectric's list of shown dialogs from newest to oldest, so they find what
 * the last action opened. setUp logs in one user whose id every test uses, and tearDown stops that
 * test's server and resets a static payment flag so no test leaks into the next.
 */
package com.belrilor.android.ui.activity.mine.wallet;

import com.iveryone.server.Paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.belrilor.android.AppRun;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.widget.AwesomeToast;
import com.belrilor.android.widget.dialog.ChargeDialog;
import com.belrilor.android.widget.dialog.PayWithDrawDialog;
import com.iveryone.app.android.R;
import com.iveryone.server.ServerState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Wallet, bill lists, bill detail and delete, bill search, recharge, withdraw. */
@RunWith(RobolectricTestRunner.class)
public class MineWalletActivityTest {

    private AppRun app;
    /**
     * Direct handle on the server's data: tests use it to credit money before opening a screen and
     * to read the balance after an action.
     */
    private ServerState state;
    /**
     * User id returned by loginAs; every credit and balance check in this class goes through it.
     */
    private String me;

    @Before
    public void setUp() {
        // A fresh app and server per test, so no bill or balance from an earlier test is present.
        app = AppRun.fresh();
        state = app.server.state();
        me = app.loginAs("13800000001", "Alice");
    }

    @After
    public void tearDown() {
        // pushToken is static and paidAnswerClosesRechargeScreen changes it, so it is put back
        // after every test; otherwise later recharge tests in the same process would see that
        // test's value.
        AppConfig.pushToken = "";
        // Each test starts its own server in setUp, so each one is stopped here.
        app.server.stop();
    }

    /** Launcher -> main screen -> drawer "wallet". */
    private Activity openWallet() {
        Activity main = app.launch();
        main.findViewById(R.id.menu_wallet).performClick();
        // The drawer click only records an intent; AppRun.next opens it, and the 1500 ms wait lets
        // the balance and bill requests answer before any text is read.
        Activity wallet = AppRun.next(main);
        AppRun.idle(1500);
        return wallet;
    }

    /**
     * Same click, open and wait as openWallet for any view that starts a screen; the wait lets
     * list screens show their first page.
     */
    private Activity open(Activity from, int id) {
        from.findViewById(id).performClick();
        Activity next = AppRun.next(from);
        AppRun.idle(1500);
        return next;
    }

    /**
     * Only rows already laid out have a view holder, so a position off screen gives null here and
     * the click fails; callers use row 0 of a freshly loaded list.
     */
    private static void clickRow(Activity list, int recyclerId, int position) {
        RecyclerView rv = (RecyclerView) list.findViewById(recyclerId);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_bill_rl).performClick();
    }

    /**
     * Returns the text of the newest AwesomeToast, or null when none was shown; older toasts stay
     * in the shown list, so searching from the end lets rechargeAmountRules check its second toast
     * after the first.
     */
    private static String toast() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AwesomeToast) {
                return ((TextView) shown.get(i).findViewById(R.id.dialog_content)).getText().toString();
            }
        }
        return null;
    }

    /**
     * Same newest-first search by class; the AssertionError names the type, so a failing test says
     * which dialog never appeared.
     */
    private static <T extends Dialog> T shownDialog(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i))) {
                return type.cast(shown.get(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    @Test
    public void walletShowsBalanceAndRecentBills() {
        // A credit of 12.5 must show as "12.50" in the balance, as "+12.50" in the recent bills
        // and as "12.50元" on the item page.
        Paid.credit(state, me, 12.5);
        Activity wallet = openWallet();
        List<String> texts = AppRun.texts(wallet);
        assertTrue(texts.toString(), texts.contains("12.50"));
        assertTrue(texts.toString(), texts.contains("recharge—充值"));
        assertTrue(texts.toString(), texts.contains("+12.50"));
        // the wallet's item page with recharge and withdraw
        assertTrue(texts.toString(), texts.contains("12.50元"));
        // With a positive balance withdraw is enabled; emptyWalletCannotWithdraw checks that a
        // 0.00 balance disables it.
        assertTrue(wallet.findViewById(R.id.mine_wallet_withdraw).isEnabled());
    }

    @Test
    public void emptyWalletCannotWithdraw() {
        Activity wallet = openWallet();
        assertTrue(AppRun.texts(wallet).contains("0.00元"));
        assertFalse(wallet.findViewById(R.id.mine_wallet_withdraw).isEnabled());
    }

    @Test
    public void billListsFilterIncomeAndSpending() {
        // One credit makes one income bill: the income list must show "+50.00" and the spending
        // list must not.
        Paid.credit(state, me, 50);
        Activity wallet = openWallet();
        Activity income = open(wallet, R.id.wallet_incoming);
        assertTrue(AppRun.texts(income).contains("收入"));
        assertTrue(AppRun.texts(income).toString(), AppRun.texts(income).contains("+50.00"));
        Activity spending = open(wallet, R.id.wallet_spending);
        assertTrue(AppRun.texts(spending).contains("支出"));
        assertFalse(AppRun.texts(spending).toString(), AppRun.texts(spending).contains("+50.00"));
    }

    @Test
    public void billDetailShowsAndDeletesTheBill() {
        Paid.credit(state, me, 50);
        Activity wallet = openWallet();
        // Cast to the concrete class so the test can call onActivityResult on it below.
        MineWalletBillActivity all = (MineWalletBillActivity) open(wallet, R.id.wallet_bill_all);
        clickRow(all, R.id.mine_wallet_bill_recycler_view, 0);
        Activity detail = AppRun.next(all);
        List<String> texts = AppRun.texts(detail);
        assertTrue(texts.toString(), texts.contains("收入(VRY)"));
        assertTrue(texts.toString(), texts.contains("50.00"));
        assertTrue(texts.toString(), texts.contains("recharge"));

        detail.findViewById(R.id.toolbar_tv_right).performClick(); // 删除
        AppRun.idle(1500);
        // Deleting closes the detail screen with RESULT_OK, which tells the list to drop the row.
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // Robolectric does not hand a finished screen's result back to the screen that started it,
        // so the test passes the detail's code and intent to the list itself; after that the list
        // must show its empty view.
        all.onActivityResult(1, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        AppRun.idle(200);
        assertFalse(AppRun.texts(all).contains("+50.00"));
        assertTrue(all.findViewById(R.id.mine_wallet_bill_no_data_ll).isShown());
        // the server no longer holds it
        Activity again = open(wallet, R.id.wallet_bill_all);
        assertFalse(AppRun.texts(again).contains("+50.00"));
    }

    @Test
    public void scrollingToTheEndOfAllBillsLoadsEachBillOnce() {
        // Credits 1 to 15 each make one bill; the list shows newest first, so each amount is
        // inserted at the front, giving "+15.00", "+14.00", … "+1.00".
        List<String> expected = new ArrayList<>();
        for (int i = 1; i <= 15; i++) {
            Paid.credit(state, me, i);
            expected.add(0, String.format("+%d.00", i));
        }
        Activity all = open(openWallet(), R.id.wallet_bill_all);
        RecyclerView rv = (RecyclerView) all.findViewById(R.id.mine_wallet_bill_recycler_view);
        // Only the first page of 10 of the 15 bills is loaded at first.
        assertEquals(10, rv.getAdapter().getItemCount());
        // Moving to the last loaded row and flinging past it reaches the end of the list and asks
        // for the next page; the 3000 ms wait lets it arrive.
        rv.scrollToPosition(9);
        AppRun.idle(200);
        rv.fling(0, 5000);
        AppRun.idle(3000);
        List<String> amounts = new ArrayList<>();
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
            // Each position is scrolled into view before reading, since only laid-out rows have a
            // holder; comparing the whole list needs exactly 15 amounts in order, so a page loaded
            // twice or skipped fails.
            rv.scrollToPosition(p);
            AppRun.idle(100);
            amounts.add(((TextView) rv.findViewHolderForAdapterPosition(p).itemView.findViewById(R.id.item_bill_spend_money)).getText().toString());
        }
        assertEquals(expected, amounts);
    }

    @Test
    public void billSearchFindsBillsByKeyword() {
        Paid.credit(state, me, 50);
        Activity wallet = openWallet();
        Activity all = open(wallet, R.id.wallet_bill_all);
        Activity search = open(all, R.id.toolbar_tv_right); // 搜索
        EditText input = (EditText) search.findViewById(R.id.mine_wallet_bill_search_input);
        input.setText("充值");
        // Setting the text alone does not search; the search runs on the keyboard's search action,
        // sent here by hand.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.idle(1500);
        assertTrue(AppRun.texts(search).toString(), AppRun.texts(search).contains("recharge—充值"));

        // A search result row opens the same bill detail as a row of the full list.
        clickRow(search, R.id.mine_wallet_bill_recycler_view, 0);
        Activity detail = AppRun.next(search);
        assertTrue(AppRun.texts(detail).contains("50.00"));
    }

    /**
     * Built with Robolectric directly rather than AppRun.next so the test keeps the controller and
     * can pause and resume the screen as if the user visited a payment app.
     */
    private ActivityController<MineWalletChargeActivity> openCharge() {
        Activity wallet = openWallet();
        wallet.findViewById(R.id.mine_wallet_charge).performClick();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(MineWalletChargeActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MineWalletChargeActivity> charge = Robolectric.buildActivity(MineWalletChargeActivity.class, next).setup();
        AppRun.idle(500);
        return charge;
    }

    /**
     * Fills the amount and taps next; the short wait lets the toast or confirm dialog appear.
     */
    private static void submitCharge(Activity charge, String amount) {
        ((EditText) charge.findViewById(R.id.mine_wallet_charge_money)).setText(amount);
        charge.findViewById(R.id.mine_wallet_charge_next).performClick();
        AppRun.idle(200);
    }

    @Test
    public void rechargeGoesToPaymentWhichAnswersUnpaid() {
        ActivityController<MineWalletChargeActivity> controller = openCharge();
        MineWalletChargeActivity charge = controller.get();
        submitCharge(charge, "10");
        ChargeDialog dialog = shownDialog(ChargeDialog.class);
        // The confirm dialog formats the typed "10" with two decimals.
        assertEquals("10.00", ((TextView) dialog.findViewById(R.id.mine_wallet_charge_money)).getText().toString());
        dialog.findViewById(R.id.mine_wallet_charge_sure).performClick();
        AppRun.idle(1500);
        // back from the payment app
        controller.pause().resume();
        AppRun.idle(200);
        assertEquals("支付失败", toast());
        assertFalse(charge.isFinishing());
        assertEquals(0.0, state.balance(me), 0.001);
    }

    @Test
    public void paidAnswerClosesRechargeScreen() {
        ActivityController<MineWalletChargeActivity> controller = openCharge();
        AppConfig.pushToken = "0"; // the payment app answers paid
        // No amount or confirm is needed: resuming alone makes the screen read the answer.
        controller.pause().resume();
        // The toast appears at once on resume, but the screen only finishes after the following
        // wait.
        assertEquals("支付成功", toast());
        AppRun.idle(1500);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void rechargeAmountRules() {
        MineWalletChargeActivity charge = openCharge().get();
        // An empty amount gives one toast; "0.5" is under the 1 yuan minimum, gives the range
        // toast and disables next.
        submitCharge(charge, "");
        assertEquals("请输入充值金额", toast());
        submitCharge(charge, "0.5");
        assertEquals("充值金额为1~1000元", toast());
        assertFalse(charge.findViewById(R.id.mine_wallet_charge_next).isEnabled());
        EditText money = (EditText) charge.findViewById(R.id.mine_wallet_charge_money);
        // An amount over the maximum is rewritten to "1000", which is valid again, so next is
        // re-enabled.
        money.setText("5000");
        assertEquals("1000", money.getText().toString());
        assertTrue(charge.findViewById(R.id.mine_wallet_charge_next).isEnabled());
    }

    @Test
    public void withdrawTakesMoneyFromTheWallet() {
        // A 50 yuan balance and a 10 yuan withdrawal leave 40 on the server and add a "-10.00"
        // spending bill.
        Paid.credit(state, me, 50);
        Activity wallet = openWallet();
        Activity withdraw = open(wallet, R.id.mine_wallet_withdraw);
        ((EditText) withdraw.findViewById(R.id.mine_wallet_widthdraw_input_money)).setText("10");
        withdraw.findViewById(R.id.mine_wallet_widthdraw_done).performClick();
        PayWithDrawDialog dialog = shownDialog(PayWithDrawDialog.class);
        assertEquals("10.00", ((TextView) dialog.findViewById(R.id.dialog_pay_withdraw_money)).getText().toString());
        dialog.findViewById(R.id.dialog_pay_withdraw_sure).performClick();
        AppRun.idle(1500);
        assertEquals("提现申请已提交", toast());
        assertEquals(40.0, state.balance(me), 0.001);
        Activity spending = open(wallet, R.id.wallet_spending);
        assertTrue(AppRun.texts(spending).toString(), AppRun.texts(spending).contains("-10.00"));
    }

    @Test
    public void withdrawAmountRules() {
        Paid.credit(state, me, 50);
        Activity withdraw = open(openWallet(), R.id.mine_wallet_withdraw);
        EditText input = (EditText) withdraw.findViewById(R.id.mine_wallet_widthdraw_input_money);
        // An amount of 1 leaves the done button disabled.
        input.setText("1");
        assertFalse(withdraw.findViewById(R.id.mine_wallet_widthdraw_done).isEnabled());
        // more than the balance is cut to the balance
        input.setText("80");
        // 80 exceeds the 50 balance and is cut to it; this field shows one decimal, unlike the two
        // on other wallet screens.
        assertEquals("50.0", input.getText().toString());
        assertTrue(withdraw.findViewById(R.id.mine_wallet_widthdraw_done).isEnabled());
    }
}
