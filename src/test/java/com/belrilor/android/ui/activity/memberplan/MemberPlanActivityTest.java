/*
 * Checks the member-plan dashboard against a crossed pair of purchases: Alice buys Bob's package
 * and Carol buys Alice's. The dashboard is opened through VipRun, left and shown again, and then
 * read twice. First its own text is checked for the spending and income totals. Then the views of
 * the two tab fragments are checked to see which user each tab lists.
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

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The member-plan dashboard (mine tab -> services -> member plan): what I spent and earned, plans I joined and my members. */
@RunWith(RobolectricTestRunner.class)
public class MemberPlanActivityTest {

    private AppRun app;
    private ServerState state;
    private String me;

    @Before
    public void setUp() {
        app = VipRun.start();
        state = app.server.state();
        // Login comes before any purchase, because the later buy calls use the id returned here as
        // the buyer or seller.
        me = app.loginAs("13800000001", "Alice");
    }

    @After
    public void tearDown() {
        // Each test starts its own server in setUp, so stopping it here keeps users and balances
        // from carrying over into the next test.
        app.server.stop();
    }

    @Test
    public void dashboardShowsSpendingIncomePlansIJoinedAndMyMembers() {
        String bob = state.addUser("13800000002", "Bob");
        String carol = state.addUser("13800000003", "Carol");
        VipRun.buy(app, me, VipRun.savePackage(app, bob, "Bob的答疑"));
        // Alice pays 30 for Bob's package and Carol pays Alice 30 for hers, so both the spent and
        // the earned totals come to 30.
        VipRun.buy(app, carol, VipRun.savePackage(app, me, "Alice的答疑"));

        Activity plan = VipRun.openDashboard(app);
        // shown again (it reloads) once its tabs are laid out
        VipRun.leaveAndReturn(plan);
        assertTrue(AppRun.texts(plan).toString(), AppRun.texts(plan).contains("花费30元"));
        assertTrue(AppRun.texts(plan).contains("收入30元"));
        // "我加入的": the plans I joined, by their seller; "我招募的": my members
        List<String> joined = VipRun.texts(MemberPlanIJoinFragment.getInstance().getView());
        List<String> recruited = VipRun.texts(MemberPlanIRecruitFragment.getInstance().getView());
        // The two checks together prove direction: Bob is only someone Alice bought from, and
        // Carol is only someone who bought from Alice.
        assertTrue(joined.toString(), joined.contains("Bob") && !joined.contains("Carol"));
        assertTrue(recruited.toString(), recruited.contains("Carol") && !recruited.contains("Bob"));
    }
}
