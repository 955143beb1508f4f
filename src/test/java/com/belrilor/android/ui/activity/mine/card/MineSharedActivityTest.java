/*
 * Drives sharing of the user's own package: from the package card to its page, then to the share
 * screen, where copying the link and opening the poster are checked. setUp starts the app through
 * VipRun, adds one user, saves a package for them and logs in. It keeps the package id, which the
 * copied link must end with. share() is the common route both tests take, and the server is
 * stopped after each test.
 */
package com.belrilor.android.ui.activity.mine.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.ImageView;

import com.belrilor.android.AppRun;
import com.belrilor.android.ui.activity.mine.vip.HisVIPActivity;
import com.belrilor.android.ui.activity.mine.vip.MineVIPCreatedActivity;
import com.belrilor.android.ui.activity.mine.vip.VipRun;
import com.iveryone.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sharing my package (its page -> 分享): the link, and the poster that can be saved. */
@RunWith(RobolectricTestRunner.class)
public class MineSharedActivityTest {

    /**
     * App harness from VipRun.start; its server holds the user and the package.
     */
    private AppRun app;
    /**
     * me is the user id, and myPackage is the id VipRun.savePackage returned for the saved
     * package.
     */
    private String me, myPackage;

    @Before
    public void setUp() {
        app = VipRun.start();
        me = app.server.state().addUser("13800000001", "Alice");
        // The returned id is the one the share address is checked against.
        myPackage = VipRun.savePackage(app, me, "Alice的答疑");
        VipRun.login(app, me);
    }

    @After
    public void tearDown() {
        app.server.stop();
    }

    private Activity share() {
        // Tapping the card background in my package list must open the package page,
        // HisVIPActivity.
        Activity page = VipRun.tap(app, VipRun.openMyPackage(app), R.id.iv_card_bg);
        assertEquals(HisVIPActivity.class, page.getClass());
        AppRun.idle(500);
        // The page's texts serve as the failure message, so a failing run shows what the page did
        // contain.
        assertTrue(AppRun.texts(page).toString(), AppRun.texts(page).contains("分享"));
        // The bottom text view is the share entry, and it must lead to MineSharedActivity.
        Activity share = VipRun.tap(app, page, R.id.tv_vip_bottom);
        assertEquals(MineSharedActivity.class, share.getClass());
        AppRun.idle(500);
        return share;
    }

    @Test
    public void copyingTheLinkPutsThePackagesShareAddressOnTheClipboard() {
        Activity share = share();
        VipRun.click(share, R.id.mine_shared_copy_link_layout);
        assertTrue(VipRun.toasts().toString(), VipRun.toasts().contains("已复制到剪切板"));
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first clip item's text; the whole copied text is also the failure message
        // below.
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // Only the ending is checked, because the start of the address comes from the server; the
        // package id must be the id parameter at the very end.
        assertTrue(copied, copied.endsWith("static/share/member.html?id=" + myPackage));
    }

    @Test
    public void thePosterOfThePackageIsShownAndCanBeSaved() {
        Activity poster = VipRun.tap(app, share(), R.id.mine_shared_poster_layout);
        assertEquals(MineVIPCreatedActivity.class, poster.getClass());
        // Waits for the poster to load; a non-null drawable shows an image was set.
        AppRun.idle(1500);
        assertTrue(((ImageView) poster.findViewById(R.id.mine_vip_created_pic_view)).getDrawable() != null);
        // the user allows storage when the system asks
        org.robolectric.Shadows.shadowOf(poster.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VipRun.click(poster, R.id.mine_vip_created_save_pic);
        // Waits a second for the saving to finish before the toast list is checked.
        AppRun.idle(1000);
        assertTrue(VipRun.toasts().toString(), VipRun.toasts().contains("保存成功"));
    }
}
