package com.belrilor.android.ui.activity.memberplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.belrilor.android.AppRun;
import com.belrilor.android.ui.activity.mine.vip.VipRun;
import com.iveryone.app.android.R;
import com.iveryone.server.ServerState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J65: the member-plan dashboard (mine tab -> services -> member plan): what I spent and earned, plans I joined and my members. */
@RunWith(RobolectricTestRunner.class)
public class MemberPlanActivityTest {

    private AppRun app;
    private ServerState state;
    private String me;

    @Before
    public void setUp() {
        app = VipRun.start();
        state = app.server.state();
        me = state.addUser("13800000001", "Alice");
        VipRun.login(app, me);
    }

    @After
    public void tearDown() {
        app.server.stop();
    }

    private Activity openDashboard() {
        Activity services = VipRun.tap(app, VipRun.mineTab(app), R.id.mine_value_add_service_layout);
        Activity plan = VipRun.tap(app, services, R.id.service_member_plan_layout);
        assertEquals(MemberPlanActivity.class, plan.getClass());
        AppRun.idle(1000);
        return plan;
    }

    @Test
    public void dashboardShowsSpendingIncomePlansIJoinedAndMyMembers() {
        String bob = state.addUser("13800000002", "Bob");
        String carol = state.addUser("13800000003", "Carol");
        VipRun.buy(app, me, VipRun.savePackage(app, bob, "Bob的答疑"));
        VipRun.buy(app, carol, VipRun.savePackage(app, me, "Alice的答疑"));

        Activity plan = openDashboard();
        System.out.println("TEXTS " + AppRun.texts(plan));
        assertTrue(AppRun.texts(plan).toString(), AppRun.texts(plan).contains("花费30元"));
        assertTrue(AppRun.texts(plan).contains("收入30元"));
        assertTrue(AppRun.texts(plan).contains("Bob"));
        plan.findViewById(R.id.tv_member_plan_right_vpi_indicator_top).performClick();
        AppRun.idle(500);
        System.out.println("TEXTS2 " + AppRun.texts(plan));
        assertTrue(AppRun.texts(plan).toString(), AppRun.texts(plan).contains("Carol"));
    }
}
