/*
 * Tests the package card on the my-package screen for Alice, who is signed in during setUp. With a
 * package saved, the sell switch moves between selling and paused. Pausing needs a confirm dialog
 * and resuming does not, and each state is checked both on the card text and as recruit 0 or 1 in
 * the Api/Member/Mine response. Without a package, the screen shows the create layout instead of
 * the card, and that layout opens the create activity.
 */
package com.belrilor.android.ui.activity.mine.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.belrilor.android.AppRun;
import com.iveryone.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My package card and its sell switch (mine tab -> services -> member plan -> my package). */
@RunWith(RobolectricTestRunner.class)
public class MineVIPActivityTest {

    private AppRun app;
    private String me;

    @Before
    public void setUp() {
        app = VipRun.start();
        me = app.loginAs("13800000001", "Alice");
    }

    @After
    public void tearDown() {
        app.server.stop();
    }

    /**
     * Sends only an ACTION_UP at (1,1), stamped with the current uptime, which is the event the
     * switch reacts to. The 1000 ms idle lets the resulting request and screen update finish.
     */
    private static void release(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        AppRun.idle(1000);
    }

    @Test
    public void cardShowsMyPackageAndTheSwitchStopsAndResumesSelling() {
        VipRun.savePackage(app, me, "Alice的答疑");
        Activity mine = VipRun.openMyPackage(app);
        assertTrue(AppRun.texts(mine).toString(), AppRun.texts(mine).contains("Alice的答疑"));
        assertTrue(AppRun.texts(mine).contains("(出售中)"));

        // turning selling off asks first; Sure stops it on the server
        release(mine.findViewById(R.id.mine_vip_layout_card_switch_button));
        assertTrue(VipRun.dialogTexts().toString(), VipRun.dialogTexts().contains("将停止咨询套餐出售"));
        VipRun.clickInDialog(R.id.dialog_android_common_dialog_sure_layout);
        AppRun.idle(1000);
        assertTrue(AppRun.texts(mine).contains("(已暂停)"));
        // recruit 0 in the server response shows the pause reached the server, not just the card
        // label.
        assertTrue(VipRun.api(app, me, "Api/Member/Mine").contains("\"recruit\":0"));

        // turning it on again needs no confirmation
        release(mine.findViewById(R.id.mine_vip_layout_card_switch_button));
        assertTrue(AppRun.texts(mine).contains("(出售中)"));
        assertTrue(VipRun.api(app, me, "Api/Member/Mine").contains("\"recruit\":1"));
    }

    @Test
    public void withoutAPackageTheScreenOffersToCreateOne() {
        Activity mine = VipRun.openMyPackage(app);
        // With no package, the create layout is visible and the card is GONE, not just hidden.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.mine_vip_create_vip_layout).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.mine_vip_layout_card).getVisibility());
        assertEquals(MineVIPCreateActivity.class, VipRun.tap(app, mine, R.id.mine_vip_create_vip).getClass());
    }
}
