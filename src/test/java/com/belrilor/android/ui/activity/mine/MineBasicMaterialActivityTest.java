/*
 * Checks the online-consult fee settings opened from the mine tab. Each test lets MineTab register
 * a new user and open the settings screen. It then types into the fee fields, taps save, and reads
 * the stored fields back from the server's copy of the user. Reopening the screen checks how the
 * saved values are shown again: fees with two decimals, and the switch in its saved state.
 */
package com.belrilor.android.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.belrilor.android.AppRun;
import com.belrilor.android.ui.fragment.MineTab;
import com.belrilor.lib.widght.SwitchButton;
import com.iveryone.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The IM-toll ("在线咨询") quick settings, from the "我的" tab. */
@RunWith(RobolectricTestRunner.class)
public class MineBasicMaterialActivityTest {

    /**
     * A fresh AppRun for each test. Only its server needs stopping afterwards.
     */
    private AppRun app;

    @Before
    public void setUp() {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.server.stop();
    }

    @Test
    public void feesAndSwitchAreSavedAndShownAgain() {
        MineTab mine = new MineTab(app, "13900000501", "Tia");
        Activity toll = mine.open(R.id.mine_basic_material_layout);
        assertEquals(MineBasicMaterialActivity.class, toll.getClass());
        // A new user starts with the red-envelope fee shown as 0.00 and the switch off.
        assertEquals("0.00", MineTab.text(toll, R.id.mine_basic_material_mini_redenvelope));
        assertFalse(((SwitchButton) toll.findViewById(R.id.mine_basic_material_open_switch)).isChecked());

        MineTab.type(toll, R.id.mine_basic_material_mini_redenvelope, "300");
        // The red-envelope field caps typed input, so 300 becomes 200 right away.
        assertEquals("200", MineTab.text(toll, R.id.mine_basic_material_mini_redenvelope));
        MineTab.type(toll, R.id.mine_basic_material_mini_redenvelope, "2.5");
        MineTab.type(toll, R.id.mine_basic_material_mini_audio, "6");
        MineTab.type(toll, R.id.mine_basic_material_mini_video, "8");
        // Clicking flips the switch from off to on, and the server then stores im_toll_switch as
        // 1.
        toll.findViewById(R.id.mine_basic_material_open_switch).performClick();
        mine.tap(toll, R.id.mine_basic_material_save);
        // The fee is stored exactly as typed, 2.5, but shown again with two decimals as 2.50.
        assertEquals("2.5", mine.serverUser().get("minimal_redenvelope").getAsString());
        assertEquals("6", mine.serverUser().get("minimal_audiochat").getAsString());
        assertEquals("8", mine.serverUser().get("minimal_videochat").getAsString());
        assertEquals(1, mine.serverUser().get("im_toll_switch").getAsInt());

        toll = mine.open(R.id.mine_basic_material_layout);
        assertEquals("2.50", MineTab.text(toll, R.id.mine_basic_material_mini_redenvelope));
        assertTrue(((SwitchButton) toll.findViewById(R.id.mine_basic_material_open_switch)).isChecked());
    }

    @Test
    public void aClearedRedEnvelopeFeeShowsAsZeroAndBackLeaves() {
        MineTab mine = new MineTab(app, "13900000502", "Uma");
        Activity toll = mine.open(R.id.mine_basic_material_layout);
        MineTab.type(toll, R.id.mine_basic_material_mini_redenvelope, "");
        mine.tap(toll, R.id.mine_basic_material_save);
        // An emptied field is saved as an empty string, not as 0.
        assertEquals("", mine.serverUser().get("minimal_redenvelope").getAsString());

        toll = mine.open(R.id.mine_basic_material_layout);
        // When the screen is reopened, that empty stored fee is shown as 0.00.
        assertEquals("0.00", MineTab.text(toll, R.id.mine_basic_material_mini_redenvelope));
        // The toolbar back button finishes the screen without saving.
        toll.findViewById(R.id.toolbar_back).performClick();
        assertTrue(toll.isFinishing());
    }
}
