/*
 * Tests the ad screens under Robolectric against a test server that is made fresh for each test
 * and stopped after it. Helpers go from launch to the ad manage screen, into one ad kind by its
 * row on the first tab, or to the second tab with the user's own campaigns; others fill fields,
 * tap confirm and read the newest toast. Tests create and stop a follow campaign, check its field
 * checks, open its detail from the list, show another user's campaign in the follow tab's banner,
 * and create or refuse a feed campaign with a picture.
 */
package com.belrilor.android.ui.activity.iveryone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrilor.android.AppRun;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.ads.AdRepository;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.ad.AdPutInInfo;
import com.belrilor.android.widget.AwesomeToast;
import com.iveryone.app.android.R;
import com.iveryone.server.ServerState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The ad banner on the follow tab, follow and feed ad campaigns, managing and stopping my ads. */
@RunWith(RobolectricTestRunner.class)
public class ADManageActivityTest {

    private AppRun app;
    /**
     * The server's state is used to add users and follows directly and to check contacts without
     * going through the screens.
     */
    private ServerState state;
    private String me;

    @Before
    public void setUp() {
        app = AppRun.fresh();
        state = app.server.state();
        // Every test starts logged in as this user, and tests that need another account call login
        // again.
        me = state.addUser("13800000001", "Alice");
        login(me);
    }

    @After
    public void tearDown() {
        app.server.stop();
    }

    /**
     * Used in setUp and again in the middle of a test to switch accounts, as in the banner test,
     * which logs in as bob to create a campaign and then back as me to see it.
     */
    private void login(String uid) {
        app.login(uid);
        AppConfig.currentUserId = "";
        AppConfig.deviceId = "";
    }

    /**
     * Walks the shown dialogs from newest to oldest and returns the content of the first
     * AwesomeToast, so older toasts and other dialogs are skipped. With the dialogs toast A, a
     * picture dialog and toast B it returns B's text, and with no toast it returns null.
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

    /** Launcher -> main screen -> drawer "ad manage". */
    private Activity openAdManage() {
        // Launch gives the main screen, and its drawer item starts the manage screen, which gets a
        // second to load before it is used.
        Activity main = app.launch();
        main.findViewById(R.id.menu_ad_manage).performClick();
        Activity manage = AppRun.next(main);
        AppRun.idle(1000);
        return manage;
    }

    /** The ad kinds on the first tab: 0 feed, 1 follow. */
    private Activity openAdKind(Activity manage, int position) {
        // The row's view holder must already be bound when it is read, which is why openAdManage
        // pauses first; position 0 opens the feed ad screen and 1 the followers screen.
        RecyclerView kinds = (RecyclerView) manage.findViewById(R.id.fragment_advertising_recyclerview);
        kinds.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_advertising_layout).performClick();
        Activity next = AppRun.next(manage);
        AppRun.idle(1500);
        return next;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Creates a follow campaign on the followers screen's ad card. */
    private Activity createFollowAd(Activity manage) {
        Activity followers = openAdKind(manage, 1);
        // The price 2 and the count 100 typed here are what the card later shows as 2.0VRY and
        // 100人.
        type(followers, R.id.et_price, "2");
        type(followers, R.id.et_num, "100");
        type(followers, R.id.et_intro, "关注我吧");
        confirm(followers);
        // Half a second for the success toast, then a longer pause before the caller reads the
        // card.
        AppRun.idle(500);
        assertEquals("投放成功", toast());
        AppRun.idle(1500);
        return followers;
    }

    /** The card's confirm button takes one tap a second (a quicker tap is a double tap). */
    private static void confirm(Activity followers) {
        // Sleeping 1100 ms puts every call past the one-second window, so back-to-back calls, as
        // in the field-check test, each count as a separate tap.
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // The interrupt is rethrown unchecked because neither confirm nor its callers declare
            // a checked exception.
            throw new IllegalStateException(e);
        }
        followers.findViewById(R.id.tv_confirm).performClick();
    }

    /**
     * Selects the second tab, the user's own campaigns, and returns the same manage activity,
     * since the tab lives inside it.
     */
    private Activity openMyAds(Activity manage) {
        ((TabLayout) manage.findViewById(R.id.ad_manage_tab_layout)).getTabAt(1).select();
        AppRun.idle(1500);
        return manage;
    }

    /** The add tile -> "from the album" -> the gallery answers with a picture, which is uploaded. */
    private static RecyclerView addPicture(Activity feed) throws Exception {
        // While the grid holds no picture, position 0 is the add tile.
        RecyclerView pics = (RecyclerView) feed.findViewById(R.id.publish_dynamic_recycler_view);
        pics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_publish_dynamic_pic).performClick();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The newest shown dialog is the picture-source choice that the add tile opened.
        shown.get(shown.size() - 1).findViewById(R.id.dialog_select_pic_from_album).performClick();
        AppRun.idle(300);
        // The album choice starts an activity for a result, and that request is captured so the
        // reply can be matched to it.
        ShadowActivity.IntentForResult pick = shadowOf(feed).getNextStartedActivityForResult();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ad.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 60×40 PNG at full quality is written to the cache dir to stand for the picked
            // gallery file.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the pick with RESULT_OK and the file's URI, and the two-second pause covers the
        // upload that follows.
        shadowOf(feed).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppRun.idle(2000);
        return pics;
    }

    @Test
    public void followAdCampaignIsCreatedShownAndStopped() {
        Activity manage = openAdManage();
        Activity followers = createFollowAd(manage);
        List<String> card = AppRun.texts(followers);
        // The card shows the price as a decimal with the VRY unit, so the 2 typed earlier reads
        // back as 2.0VRY.
        assertTrue(card.toString(), card.contains("2.0VRY"));
        assertTrue(card.toString(), card.contains("100人"));
        assertTrue(card.toString(), card.contains("关注我吧"));

        followers.findViewById(R.id.tv_follow_stop).performClick();
        AppRun.idle(1000);
        assertEquals("已成功中止", toast());
        // Once the campaign is stopped, the card shows the create form again.
        assertEquals(View.VISIBLE, followers.findViewById(R.id.rl_ad_create).getVisibility());
    }

    @Test
    public void followAdNeedsPriceNumberAndDescription() {
        Activity followers = openAdKind(openAdManage(), 1);
        confirm(followers);
        // The checks run in the order price, count, description, and only the first failing field
        // is reported, so each field filled in moves the message on to the next one.
        assertEquals("价格不能为0", toast());
        type(followers, R.id.et_price, "2");
        confirm(followers);
        assertEquals("人数不能为0", toast());
        type(followers, R.id.et_num, "10");
        confirm(followers);
        assertEquals("描述不能为空", toast());
    }

    @Test
    public void myAdsListOpensDetailAndStopsTheCampaign() {
        Activity manage = openAdManage();
        createFollowAd(manage);
        openMyAds(manage);
        RecyclerView mine = (RecyclerView) manage.findViewById(R.id.fragment_advertised_recyclerview);
        // Exactly one campaign, the one just created, must be listed.
        assertEquals(1, mine.getAdapter().getItemCount());
        assertTrue(AppRun.texts(manage).toString(), AppRun.texts(manage).contains("关注广告详情"));

        mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_advertised_layout).performClick();
        Activity detail = AppRun.next(manage);
        List<String> texts = AppRun.texts(detail);
        assertTrue(texts.toString(), texts.contains("2.0VRY"));
        assertTrue(texts.toString(), texts.contains("关注我吧"));
        // The seven-day run shown on the detail was not entered on the card.
        assertTrue(texts.toString(), texts.contains("投放7天"));

        detail.findViewById(R.id.tv_follow_stop).performClick();
        AppRun.idle(1000);
        assertEquals("已成功中止", toast());
        // the list is reloaded when its tab shows again
        ((TabLayout) manage.findViewById(R.id.ad_manage_tab_layout)).getTabAt(0).select();
        // Only after leaving the tab and selecting it again is the stopped status looked for.
        openMyAds(manage);
        assertTrue(AppRun.texts(manage).toString(), AppRun.texts(manage).contains("已中止"));
    }

    @Test
    public void bannerShowsOthersFollowAdsAndFollowsFromACard() {
        String bob = state.addUser("13800000002", "Bob");
        login(bob);
        // The campaign is created through AdRepository while logged in as bob, so it is bob's; its
        // number of 2 is the count that the end of the test completes.
        AdPutInInfo ad = new AdPutInInfo();
        ad.setPlan(2);
        ad.setType("follow");
        ad.setDescription("来关注Bob");
        ad.setNumber(2);
        ad.setPrice(1.5f);
        // toBlocking().first() waits for the request's single result, and the test expects errno
        // "0" for a created campaign.
        RequestResultInfo created = new AdRepository().putInAd(ad).toBlocking().first();
        assertEquals("0", created.getErrno());
        // Logging back in as me makes the campaign someone else's, which is the kind the banner
        // shows.
        login(me);

        Activity main = app.launch();
        // The fourth bottom icon opens the follow tab, whose banner carries the ad.
        main.findViewById(R.id.main_bottom_icon_four).performClick();
        AppRun.idle(2000);
        List<String> texts = AppRun.texts(main);
        assertTrue(texts.toString(), texts.contains("Bob"));
        assertTrue(texts.toString(), texts.contains("来关注Bob"));

        RecyclerView banner = (RecyclerView) main.findViewById(R.id.rv_ad_banner);
        AppRun.shown(banner.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_follow)).performClick();
        AppRun.idle(1500);
        // After the follow tap, the server state must hold contact_status 1 for me towards bob.
        assertEquals("1", String.valueOf(state.contactOf(me, bob).get("contact_status")));
        assertFalse(AppRun.texts(main).contains("来关注Bob"));
        // another batch leaves out the ad of Bob, whom I follow now
        AppRun.shown(main.findViewById(R.id.tv_change_another_group)).performClick();
        AppRun.idle(2000);
        assertFalse(AppRun.texts(main).toString(), AppRun.texts(main).contains("来关注Bob"));

        // the campaign counted that follow, and with Carol's it has its 2 people
        state.follow(state.addUser("13800000003", "Carol"), bob);
        // Logging in as bob lists bob's own campaigns on the second tab.
        login(bob);
        Activity manage = openMyAds(openAdManage());
        assertTrue(AppRun.texts(manage).toString(), AppRun.texts(manage).contains("已完成"));
    }
    @Test
    public void feedAdWithAPictureIsCreated() throws Exception {
        // The feed ad screen is run with write storage permission already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity manage = openAdManage();
        Activity feed = openAdKind(manage, 0);
        type(feed, R.id.publish_dynamic_input, "新品上市");
        type(feed, R.id.advertising_dynamic_number, "200");
        feed.findViewById(R.id.advertising_dynamic_sure).performClick();
        // With text and a count but no picture, the picture check is the one that fires.
        assertEquals("请至少添加一张图片", toast());

        RecyclerView pics = addPicture(feed);
        // The grid holds one picture plus the add tile.
        assertEquals(2, pics.getAdapter().getItemCount());

        // refused for the empty price, then sent with the picture still there once it is typed
        feed.findViewById(R.id.advertising_dynamic_sure).performClick();
        assertEquals("请输入正确的单价", toast());
        // A short pause between the refused tap and the accepted one.
        AppRun.idle(100);
        type(feed, R.id.advertising_dynamic_price, "0.5");
        feed.findViewById(R.id.advertising_dynamic_sure).performClick();
        AppRun.idle(1000);
        assertEquals("发布成功", toast());
        openMyAds(manage);
        // The new feed campaign shows up in the user's own list.
        assertTrue(AppRun.texts(manage).toString(), AppRun.texts(manage).contains("动态广告详情"));
    }

    @Test
    public void feedAdWithAFractionalCountIsRefused() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity manage = openAdManage();
        Activity feed = openAdKind(manage, 0);
        type(feed, R.id.publish_dynamic_input, "新品上市");
        addPicture(feed);
        type(feed, R.id.advertising_dynamic_price, "0.5");
        // A count of 1.5 is not a whole number, and the screen refuses it with the count prompt
        // instead of sending it.
        type(feed, R.id.advertising_dynamic_number, "1.5");
        feed.findViewById(R.id.advertising_dynamic_sure).performClick();
        AppRun.idle(1000);
        assertEquals("请输入投放人数", toast());
        // The screen stays open and no feed campaign reaches the list.
        assertFalse(feed.isFinishing());
        openMyAds(manage);
        assertFalse(AppRun.texts(manage).toString(), AppRun.texts(manage).contains("动态广告详情"));
    }
}
