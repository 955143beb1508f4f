/*
 * Tests PrivilegeRelativeActivity in two roles: the packages Alice bought, reached from the mine
 * tab's purchased-service entry, and the members who bought her package, reached from her package
 * card's recruit entry. Purchases are made with VipRun.buy before any screen opens, so each list
 * loads already populated. Row clicks open MemberPlanPurchaseDetailActivity, and an empty purchase
 * list shows its empty-state message.
 */
package com.belrilor.android.ui.activity.mine.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.belrilor.android.AppRun;
import com.belrilor.android.ui.activity.memberplan.MemberPlanPurchaseDetailActivity;
import com.iveryone.app.android.R;
import com.iveryone.server.ServerState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The packages I bought (mine tab) and the members who bought mine (my package -> members). */
@RunWith(RobolectricTestRunner.class)
public class PrivilegeRelativeActivityTest {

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

    @Test
    public void packagesIBoughtAreListedOnceAndOpenTheirDetail() {
        String bob = state.addUser("13800000002", "Bob");
        // Alice buys Bob's package before the mine tab is opened.
        VipRun.buy(app, me, VipRun.savePackage(app, bob, "Bob的答疑"));
        Activity list = VipRun.tap(app, VipRun.mineTab(app), R.id.mine_purchased_service_layout);
        assertEquals(PrivilegeRelativeActivity.class, list.getClass());
        AppRun.idle(500);
        assertTrue(AppRun.texts(list).toString(), AppRun.texts(list).contains("Bob的答疑"));

        // coming back to the list (it reloads) does not repeat the rows
        VipRun.leaveAndReturn(list);
        // After the reload the package title must appear exactly once; rows appended again would
        // give a count of 2.
        assertEquals(AppRun.texts(list).toString(), 1, Collections.frequency(AppRun.texts(list), "Bob的答疑"));

        // Row 0 is the only purchased package; its card background is the clickable target.
        VipRun.clickRow(list, R.id.privilege_recyclerview, 0, R.id.iv_card_bg);
        Activity detail = VipRun.follow(list);
        assertEquals(MemberPlanPurchaseDetailActivity.class, detail.getClass());
        AppRun.idle(500);
        assertTrue(AppRun.texts(detail).toString(), AppRun.texts(detail).contains("Bob的答疑"));
    }

    @Test
    public void theMembersOfMyPackageAreListed() {
        String carol = state.addUser("13800000003", "Carol");
        // Roles are reversed here: Carol buys Alice's package, so Alice's package screen lists
        // Carol as a member.
        VipRun.buy(app, carol, VipRun.savePackage(app, me, "Alice的答疑"));
        Activity members = VipRun.tap(app, VipRun.openMyPackage(app), R.id.mine_vip_layout_card_recruit_layout);
        assertEquals(PrivilegeRelativeActivity.class, members.getClass());
        AppRun.idle(500);
        assertTrue(AppRun.texts(members).toString(), AppRun.texts(members).contains("Carol"));

        // Member rows are clicked on rl_member_plan, not on the card background used in the
        // purchases list.
        VipRun.clickRow(members, R.id.privilege_recyclerview, 0, R.id.rl_member_plan);
        Activity detail = VipRun.follow(members);
        assertEquals(MemberPlanPurchaseDetailActivity.class, detail.getClass());
        AppRun.idle(500);
        assertTrue(AppRun.texts(detail).toString(), AppRun.texts(detail).contains("Carol"));
        // The detail shows both the buyer and the package they bought.
        assertTrue(AppRun.texts(detail).contains("Alice的答疑"));
    }

    @Test
    public void withNothingBoughtTheListSaysSo() {
        Activity list = VipRun.tap(app, VipRun.mineTab(app), R.id.mine_purchased_service_layout);
        AppRun.idle(500);
        // With no purchases, the list shows the empty-state message instead of rows.
        assertTrue(AppRun.texts(list).toString(), AppRun.texts(list).contains("您还没有购买任何会员服务"));
    }
}
