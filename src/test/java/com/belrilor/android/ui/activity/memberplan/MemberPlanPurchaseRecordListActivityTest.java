/*
 * Reaches MemberPlanPurchaseRecordListActivity through the dashboard, a tab row, the member detail
 * and its purchase-record link. The records helper picks the recruit tab (seller side) or the join
 * tab (member side). On the seller side, the first record offers a refund of the 30 Carol paid.
 * Confirming it moves the money back and the list reloads to show the refund. On the member side,
 * the record is active and has no refund action.
 */
package com.belrilor.android.ui.activity.memberplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.belrilor.android.AppRun;
import com.belrilor.android.ui.activity.mine.vip.VipRun;
import com.belrilor.android.ui.fragment.memberplan.MemberPlanIJoinFragment;
import com.belrilor.android.ui.fragment.memberplan.MemberPlanIRecruitFragment;
import com.iveryone.app.android.R;
import com.iveryone.server.ServerState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The purchase records of a member (dashboard -> member -> 购买记录); a seller refunds one. */
@RunWith(RobolectricTestRunner.class)
public class MemberPlanPurchaseRecordListActivityTest {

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

    private Activity records(boolean myMembers) {
        Activity plan = VipRun.openDashboard(app);
        VipRun.leaveAndReturn(plan);
        // true selects the recruit tab, where Alice sees her members; false selects the join tab,
        // where she sees the plans she joined. Row 0 is the only row in either test.
        VipRun.clickRow((myMembers ? MemberPlanIRecruitFragment.getInstance() : MemberPlanIJoinFragment.getInstance()).getView(),
                R.id.rv_member_plan, 0, R.id.rl_member_plan);
        Activity detail = VipRun.follow(plan);
        AppRun.idle(500);
        Activity list = VipRun.tap(app, detail, R.id.tv_purchase_record);
        // The class is checked inside the helper, so both tests fail here if the link opens a
        // different screen.
        assertEquals(MemberPlanPurchaseRecordListActivity.class, list.getClass());
        AppRun.idle(500);
        return list;
    }

    @Test
    public void aSellerRefundsAMembersPurchase() {
        String carol = state.addUser("13800000003", "Carol");
        VipRun.buy(app, carol, VipRun.savePackage(app, me, "Alice的答疑"));
        Activity list = records(true);
        assertTrue(AppRun.texts(list).toString(), AppRun.texts(list).contains("退款"));
        assertTrue(AppRun.texts(list).contains("30元"));

        // On a seller's record the status text is the refund action, and clicking it opens a
        // confirm dialog.
        VipRun.clickRow(list, R.id.rv_purchase_record, 0, R.id.tv_purchase_status);
        VipRun.clickInDialog(R.id.confirm_give_away);
        AppRun.idle(500);
        assertTrue(VipRun.toasts().toString(), VipRun.toasts().contains("退款成功"));
        assertEquals(30, state.balance(carol), 0.001);
        // Carol gets back the 30 she paid, and Alice's balance, which held only that 30, drops to
        // 0.
        assertEquals(0, state.balance(me), 0.001);
        // the list reloads with the refunded purchase
        assertTrue(AppRun.texts(list).toString(), AppRun.waitFor(() -> AppRun.texts(list).contains("已退款"), 3000));
    }

    @Test
    public void aMembersOwnRecordIsActiveWithoutRefund() {
        String bob = state.addUser("13800000002", "Bob");
        VipRun.buy(app, me, VipRun.savePackage(app, bob, "Bob的答疑"));
        Activity list = records(false);
        assertTrue(AppRun.texts(list).toString(), AppRun.texts(list).contains("生效中"));
        // 已退款 contains 退款, so this one check also rules out a record shown as already refunded.
        assertTrue(!AppRun.texts(list).contains("退款"));
    }
}
