/*
 * Opens MemberPlanDetailActivity from either tab of the dashboard and checks what each side may
 * do. From the recruit tab Alice is the seller. She gives Carol 5 more messages through a dialog,
 * and the quota is then checked both on screen and through Carol's own API view. From the join tab
 * Alice is a member: she sees Bob's package and its quota, but not the give-away control. Each
 * test uses a fresh server that is stopped in tearDown.
 */
package com.belrilor.android.ui.activity.memberplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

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

/** A member's privileges from the dashboard, and the gift pack a seller gives a member. */
@RunWith(RobolectricTestRunner.class)
public class MemberPlanDetailActivityTest {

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

    /**
     * Both tests enter through this helper, so the tab lists are loaded before a row is clicked.
     */
    private Activity dashboard() {
        Activity plan = VipRun.openDashboard(app);
        VipRun.leaveAndReturn(plan);
        return plan;
    }

    @Test
    public void aSellerGivesAMemberExtraMessages() {
        String carol = state.addUser("13800000003", "Carol");
        VipRun.buy(app, carol, VipRun.savePackage(app, me, "Alice的答疑"));
        Activity plan = dashboard();
        // Carol is Alice's only member, so row 0 of the recruit list is Carol. The click goes to
        // the rl_member_plan child of that row.
        VipRun.clickRow(MemberPlanIRecruitFragment.getInstance().getView(), R.id.rv_member_plan, 0, R.id.rl_member_plan);
        Activity detail = VipRun.follow(plan);
        assertEquals(MemberPlanDetailActivity.class, detail.getClass());
        // The privileges load after the activity opens, so the texts are read only after the wait.
        // A new package starts at 10 messages remaining out of 10.
        AppRun.idle(500);
        assertTrue(AppRun.texts(detail).toString(), AppRun.texts(detail).contains("剩余10条，共10条"));

        VipRun.click(detail, R.id.tv_give_away_sms_join);
        Dialog gift = VipRun.dialogWith(R.id.et_give_away_amount);
        ((EditText) gift.findViewById(R.id.et_leave_message)).setText("感谢支持");
        ((EditText) gift.findViewById(R.id.et_give_away_amount)).setText("5");
        VipRun.click(gift.getWindow().getDecorView(), R.id.confirm_give_away);
        assertTrue(VipRun.toasts().toString(), VipRun.toasts().contains("赠送成功"));
        AppRun.idle(500);
        // the dialog closes and the privileges reload with the gift
        assertTrue(!gift.isShowing());
        assertTrue(AppRun.texts(detail).toString(), AppRun.texts(detail).contains("剩余15条，共15条"));
        // Reads the purchase from Carol's account, which proves the server stored the gift and not
        // only that the screen changed.
        String carolsView = VipRun.api(app, carol, "Api/Member/PurchaseInfo", "wyid", me, "type", "1");
        assertTrue(carolsView, carolsView.contains("\"sms_num\":\"15\""));
    }

    @Test
    public void aMemberSeesThePrivilegesOfAPlanHeJoined() {
        String bob = state.addUser("13800000002", "Bob");
        VipRun.buy(app, me, VipRun.savePackage(app, bob, "Bob的答疑"));
        Activity plan = dashboard();
        VipRun.clickRow(MemberPlanIJoinFragment.getInstance().getView(), R.id.rv_member_plan, 0, R.id.rl_member_plan);
        Activity detail = VipRun.follow(plan);
        assertEquals(MemberPlanDetailActivity.class, detail.getClass());
        AppRun.idle(500);
        // The heading quotes the seller's name inside the package title.
        assertTrue(AppRun.texts(detail).toString(), AppRun.texts(detail).contains("\"Bob\"的咨询套餐"));
        assertTrue(AppRun.texts(detail).contains("剩余10条，共10条"));
        // a member cannot give his quota away
        assertTrue(!detail.findViewById(R.id.tv_give_away_sms_join).isShown());
    }
}
