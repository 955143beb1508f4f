/*
 * Tests MineVIPCreateActivity for Alice, who is signed in during setUp: creating a package,
 * attaching an agreement, validation, price limits, editing with confirmation, the prompt on
 * leaving with changes, and drafts. New packages are created from the my-package screen's create
 * button, while edits go card → HisVIPActivity → that page's right toolbar button. Saved values
 * are checked as substrings of the Api/Member/Mine JSON text, so they depend on exact field
 * formatting such as quoted numbers. fill supplies a name and price plus a fixed message count of
 * 50, recruit number of 20 and an introduction.
 */
package com.belrilor.android.ui.activity.mine.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.belrilor.android.AppRun;
import com.belrilor.android.widget.dialog.GenerateConsultProtocolDialog;
import com.belrilor.android.widget.webview.SetAgreementIdFunction;
import com.iveryone.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Create a package, edit it, keep a draft (my package screen -> create / edit). */
@RunWith(RobolectricTestRunner.class)
public class MineVIPCreateActivityTest {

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
     * setText runs the field's TextWatchers just as typing would, which the clamping test depends
     * on.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Leaves the package type and the audio and video toggles at their defaults; callers choose
     * those themselves.
     */
    private void fill(Activity create, String name, String price) {
        type(create, R.id.et_mine_vip_create_vip_input_name, name);
        type(create, R.id.mine_vip_create_vip_privilege_msg_input, "50");
        type(create, R.id.mine_vip_create_vip_input_price, price);
        type(create, R.id.mine_vip_create_vip_input_recruit_num, "20");
        type(create, R.id.mine_vip_create_vip_introduction, "一对一咨询");
    }

    @Test
    public void creatingAPackageSavesItAndOpensItsPage() {
        Activity create = VipRun.tap(app, VipRun.openMyPackage(app), R.id.mine_vip_create_vip);
        assertEquals(MineVIPCreateActivity.class, create.getClass());
        fill(create, "职场答疑", "88");
        // The quarter type is stored as "type":"2", as asserted below.
        VipRun.click(create, R.id.mine_vip_create_vip_type_quarter_layout);
        VipRun.click(create, R.id.audio_manipulator); // audio calls on, 30 minutes
        // audio_minutes is saved as "30", while video, never enabled, is saved as "0".
        type(create, R.id.mine_vip_create_vip_privilege_audio_input, "30");
        VipRun.click(create, R.id.mine_vip_create_vip_save);
        AppRun.idle(300);
        assertTrue(VipRun.toasts().toString(), VipRun.toasts().contains("保存成功"));

        String mine = VipRun.api(app, me, "Api/Member/Mine");
        // title, fee and type come back as quoted strings, so the checks must keep the quotes.
        assertTrue(mine, mine.contains("\"title\":\"职场答疑\"") && mine.contains("\"fee\":\"88\"") && mine.contains("\"type\":\"2\""));
        assertTrue(mine, mine.contains("\"sms_num\":\"50\"") && mine.contains("\"audio_minutes\":\"30\"") && mine.contains("\"video_minutes\":\"0\""));
        // overload_num comes from the recruit number that fill sets to 20, and is an unquoted
        // number in the response.
        assertTrue(mine, mine.contains("\"overload_num\":20"));

        AppRun.idle(1000);
        // After saving, the create screen moves on to the package page, and the own-package
        // heading marks it as opened by its owner.
        Activity page = VipRun.follow(create);
        assertEquals(HisVIPActivity.class, page.getClass());
        AppRun.idle(1000);
        assertTrue(AppRun.texts(page).toString(), AppRun.texts(page).contains("职场答疑"));
        assertTrue(AppRun.texts(page).contains("我的咨询套餐"));
    }

    @Test
    public void aNewPackageCarriesTheAgreementWrittenForIt() {
        Activity create = VipRun.tap(app, VipRun.openMyPackage(app), R.id.mine_vip_create_vip);
        AppRun.idle(500);
        VipRun.click(create, R.id.rl_show_protocol);
        // The agreement dialog is found by its web view id and then cast to its class.
        GenerateConsultProtocolDialog agreement = (GenerateConsultProtocolDialog) VipRun.dialogWith(R.id.wv_consult_protocol);
        // the agreement page saves the agreement and hands back its id
        ((SetAgreementIdFunction) shadowOf((WebView) agreement.findViewById(R.id.wv_consult_protocol))
                .getJavascriptInterface("mSetAgreementIdFunction")).setAgreementId("7");
        AppRun.idle(500);
        assertEquals("已创建", text(create, R.id.tv_protocol_status));
        fill(create, "职场答疑", "88");
        VipRun.click(create, R.id.mine_vip_create_vip_save);
        AppRun.idle(300);
        assertTrue(VipRun.api(app, me, "Api/Member/Mine").contains("\"package_agreement_id\":\"7\""));
    }

    @Test
    public void aPackageWithoutANameIsNotSaved() {
        Activity create = VipRun.tap(app, VipRun.openMyPackage(app), R.id.mine_vip_create_vip);
        // A name of only spaces counts as empty: the save shows the name-required toast, and no
        // "detail" in the response shows nothing was stored.
        fill(create, "  ", "88");
        VipRun.click(create, R.id.mine_vip_create_vip_save);
        assertTrue(VipRun.toasts().toString(), VipRun.toasts().contains("请填写咨询套餐名称"));
        assertFalse(VipRun.api(app, me, "Api/Member/Mine").contains("\"detail\""));
    }

    @Test
    public void thePriceIsKeptBetweenOneAndFiveThousand() {
        Activity create = VipRun.tap(app, VipRun.openMyPackage(app), R.id.mine_vip_create_vip);
        // Each value is clamped as it is set, with no idle needed: 7000 becomes 5000 and 0.5
        // becomes 1, and a recruit number of 1500 becomes 1000.
        type(create, R.id.mine_vip_create_vip_input_price, "7000");
        assertEquals("5000", text(create, R.id.mine_vip_create_vip_input_price));
        type(create, R.id.mine_vip_create_vip_input_price, "0.5");
        assertEquals("1", text(create, R.id.mine_vip_create_vip_input_price));
        type(create, R.id.mine_vip_create_vip_input_recruit_num, "1500");
        assertEquals("1000", text(create, R.id.mine_vip_create_vip_input_recruit_num));
    }

    @Test
    public void editingMyPackageSavesTheChangeOnceConfirmed() {
        VipRun.savePackage(app, me, "Alice的答疑");
        Activity mine = VipRun.openMyPackage(app);
        Activity page = VipRun.tap(app, mine, R.id.iv_card_bg);
        assertEquals(HisVIPActivity.class, page.getClass());
        AppRun.idle(1000);
        Activity edit = VipRun.tap(app, page, R.id.toolbar_tv_right);
        assertEquals(MineVIPCreateActivity.class, edit.getClass());
        AppRun.idle(1000);
        assertEquals("Alice的答疑", text(edit, R.id.et_mine_vip_create_vip_input_name));
        // 30 is the price of the package that savePackage stored.
        assertEquals("30", text(edit, R.id.mine_vip_create_vip_input_price));

        type(edit, R.id.mine_vip_create_vip_input_price, "45");
        VipRun.click(edit, R.id.mine_vip_create_vip_save);
        AppRun.idle(500);
        assertTrue(VipRun.dialogTexts().toString(), VipRun.dialogTexts().contains("您的咨询套餐将被更新，但已售出的咨询套餐将不会被替换。"));
        // Before the dialog is confirmed the server still holds 30, so the update waits for
        // confirmation.
        assertTrue(VipRun.api(app, me, "Api/Member/Mine").contains("\"fee\":\"30\""));
        VipRun.clickInDialog(R.id.dialog_android_common_dialog_sure_layout);
        AppRun.idle(1000);
        // The change reaches the server only after the confirm button.
        assertTrue(VipRun.api(app, me, "Api/Member/Mine").contains("\"fee\":\"45\""));
    }

    @Test
    public void leavingAfterRenamingMyPackageAsksToSave() {
        VipRun.savePackage(app, me, "Alice的答疑");
        Activity page = VipRun.tap(app, VipRun.openMyPackage(app), R.id.iv_card_bg);
        AppRun.idle(1000);
        Activity edit = VipRun.tap(app, page, R.id.toolbar_tv_right);
        AppRun.idle(1000);
        type(edit, R.id.et_mine_vip_create_vip_input_name, "职场答疑");
        // Going back after a rename shows the save prompt, and the screen stays open instead of
        // finishing.
        VipRun.click(edit, R.id.toolbar_back);
        assertTrue(VipRun.dialogTexts().toString(), VipRun.dialogTexts().contains("是否保存您所修改的信息，但已售出的会员计划将不会被替换。"));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void aDraftIsKeptOnTheDeviceAndRestoredFromMyPackage() {
        VipRun.savePackage(app, me, "Alice的答疑");
        Activity mine = VipRun.openMyPackage(app);
        // No draft exists yet, so the draft entry is not shown.
        assertFalse(mine.findViewById(R.id.mine_vip_layout_card_draft_layout).isShown());
        Activity page = VipRun.tap(app, mine, R.id.iv_card_bg);
        AppRun.idle(1000);
        Activity edit = VipRun.tap(app, page, R.id.toolbar_tv_right);
        AppRun.idle(1000);
        type(edit, R.id.et_mine_vip_create_vip_input_name, "年度陪跑");
        VipRun.click(edit, R.id.mine_vip_create_vip_type_year_layout);
        VipRun.click(edit, R.id.mine_vip_create_vip_save_as_draft);
        AppRun.idle(500);
        assertTrue(VipRun.dialogTexts().toString(), VipRun.dialogTexts().contains("已有草稿存在，将替换已有的草稿"));
        // Confirming the replace dialog stores the draft and finishes the editor.
        VipRun.clickInDialog(R.id.tv_confirm);
        AppRun.idle(500);
        assertTrue(edit.isFinishing());
        // The server title is still the old one, so the draft did not change the saved package.
        assertTrue(VipRun.api(app, me, "Api/Member/Mine").contains("\"title\":\"Alice的答疑\""));

        // back on my package (it reloads when shown again) the draft is offered
        VipRun.leaveAndReturn(mine);
        // After the screen is shown again and reloads, the draft entry is visible.
        assertTrue(mine.findViewById(R.id.mine_vip_layout_card_draft_layout).isShown());
        Activity restored = VipRun.tap(app, mine, R.id.mine_vip_layout_card_draft_layout);
        assertEquals(MineVIPCreateActivity.class, restored.getClass());
        // The restored editor holds the draft's name, keeps the price 30, and uses the edit title.
        assertEquals("年度陪跑", text(restored, R.id.et_mine_vip_create_vip_input_name));
        assertEquals("30", text(restored, R.id.mine_vip_create_vip_input_price));
        assertEquals("修改咨询套餐", text(restored, R.id.toolbar_title));
    }
}
