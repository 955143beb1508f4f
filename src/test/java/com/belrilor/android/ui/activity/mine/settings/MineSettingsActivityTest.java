/*
 * Works through the settings screen and its sub-screens from MineTab's settings row: login
 * password, phone binding, third-party binding, user name, message switches, message contract
 * modes and fees, web pages, feedback, about, and cache clearing. Each test makes a MineTab for
 * its own account, opens settings through settings(), fills and taps screens with MineTab.type and
 * tap, and checks toasts as well as the stored user on the local server. The server is stopped
 * after each test.
 */
package com.belrilor.android.ui.activity.mine.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belrilor.android.AppRun;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.im.activity.WebViewActivity;
import com.belrilor.android.ui.activity.mine.suggestion.MineSuggestionActivity;
import com.belrilor.android.ui.fragment.MineTab;
import com.belrilor.lib.widght.SwitchButton;
import com.iveryone.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

/** Settings and account security, reached from the "我的" tab's settings row. */
@RunWith(RobolectricTestRunner.class)
public class MineSettingsActivityTest {

    /**
     * setUp makes a new harness for each test; the values serverUser() returns come from its
     * server.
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

    private Activity settings(MineTab mine) {
        // Each call opens a fresh settings screen, so later calls show values saved earlier.
        Activity settings = mine.open(R.id.mine_settings_layout);
        assertEquals(MineSettingsActivity.class, settings.getClass());
        return settings;
    }

    @Test
    public void loginPasswordIsSetThenChangedWithTheOldOne() {
        MineTab mine = new MineTab(app, "13900000001", "Ann");
        Activity pwd = mine.tap(settings(mine), R.id.mine_settings_login_pwd_layout);
        assertEquals("设置登录密码", MineTab.text(pwd, R.id.toolbar_title));
        // No password is set yet, so only the new and confirm fields are filled; the server then
        // marks setpass as 1.
        MineTab.type(pwd, R.id.mine_settings_login_pwd_set_input, "secret1");
        MineTab.type(pwd, R.id.mine_settings_login_pwd_set_input_sure, "secret1");
        mine.tap(pwd, R.id.toolbar_tv_right);
        assertEquals("密码设置成功", MineTab.toast());
        assertEquals("1", mine.serverUser().get("setpass").getAsString());

        // The reopened settings screen shows the set state, and the password screen then adds an
        // old-password field.
        Activity again = settings(mine);
        assertEquals("已设置", MineTab.text(again, R.id.mine_settings_login_pwd_tip));
        pwd = mine.tap(again, R.id.mine_settings_login_pwd_layout);
        assertEquals(View.VISIBLE, pwd.findViewById(R.id.mine_settings_login_pwd_set_input_old_layout).getVisibility());
        // A wrong old password is refused by toast; only the old field is then corrected, and the
        // new password typed earlier is kept and saved.
        MineTab.type(pwd, R.id.mine_settings_login_pwd_set_input_old, "wrong11");
        MineTab.type(pwd, R.id.mine_settings_login_pwd_set_input, "secret2");
        MineTab.type(pwd, R.id.mine_settings_login_pwd_set_input_sure, "secret2");
        mine.tap(pwd, R.id.toolbar_tv_right);
        assertEquals("原密码错误", MineTab.toast());
        MineTab.type(pwd, R.id.mine_settings_login_pwd_set_input_old, "secret1");
        mine.tap(pwd, R.id.toolbar_tv_right);
        assertEquals("密码设置成功", MineTab.toast());
    }

    @Test
    public void phoneIsBoundThenChangedAfterTheCurrentOneIsChecked() {
        // An empty phone gives an account with no bound phone, so the security screen shows the
        // unbound text.
        MineTab mine = new MineTab(app, "", "Ben");
        Activity security = mine.tap(settings(mine), R.id.mine_settings_account_safe_layout);
        assertEquals("未绑定", MineTab.text(security, R.id.mine_settings_account_security_phone_content));

        Activity bind = mine.tap(security, R.id.mine_settings_account_security_phone_layout);
        assertEquals(MineSettingsAccountSecurityBindPhoneOrEmailActivity.class, bind.getClass());
        MineTab.type(bind, R.id.mine_settings_bind_phone_or_email, "13900000011");
        mine.tap(bind, R.id.mine_settings_bind_tv_obtain_code);
        // lastCaptcha reads the code the server last issued for that number.
        String code = app.server.lastCaptcha("13900000011");
        // Picks a code that must differ from the real one: 111111 when the real code is 000000,
        // otherwise 000000.
        MineTab.type(bind, R.id.mine_settings_bind_code, code.equals("000000") ? "111111" : "000000");
        mine.tap(bind, R.id.mine_settings_bind_submit);
        assertEquals(bind.getString(R.string.tc), MineTab.toast());
        // After the wrong code the number is still bound to no one on the server.
        assertNull(app.server.state().uidOfPhone("13900000011"));

        MineTab.type(bind, R.id.mine_settings_bind_code, code);
        // The right code binds the number and returns to the security screen, which masks the
        // number, keeping its first three and last four digits.
        security = mine.tap(bind, R.id.mine_settings_bind_submit);
        assertEquals(mine.uid, app.server.state().uidOfPhone("13900000011"));
        assertEquals(MineSettingsAccountSecurityActivity.class, security.getClass());
        assertEquals("139****0011", MineTab.text(security, R.id.mine_settings_account_security_phone_content));

        // the bound phone is checked with a code first, then the new one is bound.
        Activity modify = mine.tap(security, R.id.mine_settings_account_security_phone_layout);
        assertEquals(MineSettingsAccountSecurityModifyBindPhoneOrEmailActivity.class, modify.getClass());
        assertEquals("13900000011", MineTab.text(modify, R.id.mine_settings_modify_bind_tv_current_phone_or_email));
        // Step 1 checks the current phone with a code of its own; the next tap opens step 2, the
        // bind screen with the second-step title.
        mine.tap(modify, R.id.mine_settings_modify_bind_tv_obtain_code);
        MineTab.type(modify, R.id.mine_settings_modify_bind_code, app.server.lastCaptcha("13900000011"));
        bind = mine.tap(modify, R.id.mine_settings_modify_bind_next);
        assertEquals("修改绑定手机号(2/2)", MineTab.text(bind, R.id.toolbar_title));
        MineTab.type(bind, R.id.mine_settings_bind_phone_or_email, "13900000012");
        mine.tap(bind, R.id.mine_settings_bind_tv_obtain_code);
        MineTab.type(bind, R.id.mine_settings_bind_code, app.server.lastCaptcha("13900000012"));
        mine.tap(bind, R.id.mine_settings_bind_submit);
        assertEquals(mine.uid, app.server.state().uidOfPhone("13900000012"));
        // Afterwards only the new number maps to the user, and the old one maps to no one.
        assertNull(app.server.state().uidOfPhone("13900000011"));
    }

    @Test
    public void phoneOfAnotherAccountGetsNoCode() {
        // Another account already owns this number, so the code request is refused and no code is
        // issued for it.
        app.server.state().addUser("13900000021", "Other");
        MineTab mine = new MineTab(app, "", "Cid");
        Activity security = mine.tap(settings(mine), R.id.mine_settings_account_safe_layout);
        Activity bind = mine.tap(security, R.id.mine_settings_account_security_phone_layout);
        MineTab.type(bind, R.id.mine_settings_bind_phone_or_email, "13900000021");
        mine.tap(bind, R.id.mine_settings_bind_tv_obtain_code);
        assertEquals("该号码已绑定其他账号", MineTab.toast());
        assertNull(app.server.lastCaptcha("13900000021"));
    }

    @Test
    public void wechatBindComesBackThenIsUnbound() {
        MineTab mine = new MineTab(app, "13900000031", "Dee");
        Activity settings = settings(mine);
        // The WeChat authorization comes back as AppConfig.pushToken, which the screen sends when it shows.
        AppConfig.pushToken = "wx-auth-31";
        Activity security = mine.tap(settings, R.id.mine_settings_account_safe_layout);
        // Showing the security screen sends the token and reports the binding; pushToken is empty
        // afterwards.
        assertEquals("绑定成功～", MineTab.toast());
        assertEquals("微信用户", MineTab.text(security, R.id.mine_settings_account_security_wechat_content));
        assertEquals("", AppConfig.pushToken);
        // a later start of the app loads the account, bindings included, from the server again
        app.launch();

        Activity unbind = mine.tap(security, R.id.mine_settings_account_security_wechat_layout);
        assertEquals(MineSettingsAccountSecurityUnbindThirdActivity.class, unbind.getClass());
        mine.tap(unbind, R.id.toolbar_tv_right);
        // The unbind is confirmed in the common dialog; the unbind screen then finishes, and the
        // server's bind_field array keeps a single entry.
        MineTab.tapDialog(R.id.dialog_android_common_dialog_sure_layout);
        assertEquals("解绑成功～", MineTab.toast());
        assertTrue(unbind.isFinishing());
        assertEquals(1, mine.serverUser().getAsJsonArray("bind_field").size());

        // Reopening security from the same settings screen shows the binding gone.
        security = mine.tap(settings, R.id.mine_settings_account_safe_layout);
        assertEquals("未绑定", MineTab.text(security, R.id.mine_settings_account_security_wechat_content));
    }

    @Test
    public void userNameIsSetFromTheAccountRow() {
        MineTab mine = new MineTab(app, "13900000041", "Eve");
        Activity security = mine.tap(settings(mine), R.id.mine_settings_account_safe_layout);
        Activity name = mine.tap(security, R.id.mine_settings_account_security_account_layout);
        assertEquals(MineSettingsAccountActivity.class, name.getClass());
        // The input 9eve keeps save disabled, while eve_041 enables it and is stored as the
        // username.
        MineTab.type(name, R.id.mine_settings_account_input, "9eve");
        assertFalse(name.findViewById(R.id.toolbar_tv_right).isEnabled());
        MineTab.type(name, R.id.mine_settings_account_input, "eve_041");
        mine.tap(name, R.id.toolbar_tv_right);
        assertEquals("悟言号修改成功～", MineTab.toast());
        assertEquals("eve_041", mine.serverUser().get("username").getAsString());
    }

    @Test
    public void newMessageSwitchesAreSavedAndShownAgain() {
        MineTab mine = new MineTab(app, "13900000051", "Fay");
        Activity settings = settings(mine);
        Activity screen = mine.tap(settings, R.id.mine_settings_new_message_layout);
        SwitchButton receive = screen.findViewById(R.id.mine_settings_new_message_receive);
        // Receiving starts on; turning it off sets both push and pushdetail to 0 on the server,
        // and a reopened screen shows both switches off.
        assertTrue(receive.isChecked());
        mine.tap(screen, R.id.mine_settings_new_message_receive);
        assertEquals(0, mine.serverUser().get("push").getAsInt());
        assertEquals(0, mine.serverUser().get("pushdetail").getAsInt());

        screen = mine.tap(settings, R.id.mine_settings_new_message_layout);
        assertFalse(((SwitchButton) screen.findViewById(R.id.mine_settings_new_message_receive)).isChecked());
        assertFalse(((SwitchButton) screen.findViewById(R.id.mine_settings_new_message_notify)).isChecked());
    }

    @Test
    public void messageContractSwitchesBetweenFreeAndConsultMode() {
        MineTab mine = new MineTab(app, "13900000061", "Gus");
        Activity contracts = mine.tap(settings(mine), R.id.mine_settings_contract_manage_layout);
        Activity msg = mine.tap(contracts, R.id.mine_settings_contract_message_layout);
        // The selected mode is marked with the tag isChecked on its layout, and its check icon
        // must be visible.
        assertEquals("isChecked", msg.findViewById(R.id.service_free_mode_layout).getTag());
        AppRun.shown(msg.findViewById(R.id.iv_free_mode_check));

        Activity consult = mine.tap(msg, R.id.service_consult_mode_layout);
        assertEquals(MineSettingsConsultingModeActivity.class, consult.getClass());
        // Confirming consult mode sets im_toll_switch to 1; tapping the free mode later sets it
        // back to 0.
        mine.tap(consult, R.id.tv_confirm);
        assertEquals(1, mine.serverUser().get("im_toll_switch").getAsInt());

        msg = mine.tap(contracts, R.id.mine_settings_contract_message_layout);
        assertEquals("isChecked", msg.findViewById(R.id.service_consult_mode_layout).getTag());
        AppRun.shown(msg.findViewById(R.id.iv_consult_mode_check));
        mine.tap(msg, R.id.service_free_mode_layout);
        assertEquals(0, mine.serverUser().get("im_toll_switch").getAsInt());
    }

    @Test
    public void consultFeesAreCappedAndSavedOnLeaving() {
        MineTab mine = new MineTab(app, "13900000071", "Hal");
        Activity contracts = mine.tap(settings(mine), R.id.mine_settings_contract_manage_layout);
        Activity msg = mine.tap(contracts, R.id.mine_settings_contract_message_layout);
        Activity consult = mine.tap(msg, R.id.service_consult_mode_layout);
        // 250 is above the cap, so the field is reset to 200.0, shown as a decimal, and the toast
        // states the 0 to 200.0 range.
        MineTab.type(consult, R.id.et_normal_msg_fee, "250");
        assertEquals("200.0", MineTab.text(consult, R.id.et_normal_msg_fee));
        assertEquals("可设置收费金额0-200.0元", MineTab.toast());
        MineTab.type(consult, R.id.et_normal_msg_fee, "3");
        MineTab.type(consult, R.id.et_audio_consult_fee, "5");
        // After this video switch tap the server ends up with videochat_switch 0 and
        // minimal_videochat -1.
        mine.tap(consult, R.id.video_manipulator);
        // Fees are saved on leaving: back raises a confirm dialog, and after confirming the server
        // holds the typed values 3 and 5.
        mine.tap(consult, R.id.toolbar_back);
        MineTab.tapDialog(R.id.dialog_android_common_dialog_sure_layout);
        assertEquals("3", mine.serverUser().get("minimal_redenvelope").getAsString());
        assertEquals("5", mine.serverUser().get("minimal_audiochat").getAsString());
        assertEquals("-1", mine.serverUser().get("minimal_videochat").getAsString());
        assertEquals("0", mine.serverUser().get("videochat_switch").getAsString());
    }

    @Test
    public void contractHelpAndFeedbackPagesOpenTheServerAddresses() {
        MineTab mine = new MineTab(app, "13900000081", "Ida");
        Activity settings = settings(mine);
        Activity contracts = mine.tap(settings, R.id.mine_settings_contract_manage_layout);
        contracts.findViewById(R.id.mine_settings_contract_channel_incentive_layout).performClick();
        // The contract page opens WebViewActivity, with an address built on the server's base URL
        // passed in the webview_url extra.
        Intent page = shadowOf(contracts).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(app.server.baseUrl() + "static/contact_it00001.html", page.getStringExtra("webview_url"));
        AppRun.idle(100);

        settings.findViewById(R.id.mine_settings_help_layout).performClick();
        // The help page is started from settings, so it is read from settings' shadow.
        page = shadowOf(settings).getNextStartedActivity();
        assertEquals(app.server.baseUrl() + "static/help_url.html", page.getStringExtra("webview_url"));
    }

    @Test
    public void feedbackReachesTheServer() {
        MineTab mine = new MineTab(app, "13900000091", "Jo");
        Activity feedback = mine.tap(settings(mine), R.id.mine_settings_suggestion_layout);
        assertEquals(MineSuggestionActivity.class, feedback.getClass());
        assertEquals("service@127.0.0.1", MineTab.text(feedback, R.id.mine_suggestion_email));
        MineTab.type(feedback, R.id.mine_suggestion_input, "x");
        // Typing and then clearing leaves the input empty, so submit is disabled and the tap gives
        // the fill-in toast.
        MineTab.type(feedback, R.id.mine_suggestion_input, "");
        assertFalse(feedback.findViewById(R.id.mine_suggestion_submit).isEnabled());
        mine.tap(feedback, R.id.mine_suggestion_submit);
        assertEquals("请填写内容", MineTab.toast());

        MineTab.type(feedback, R.id.mine_suggestion_input, "能加夜间模式吗");
        // The counter reads 7 for the seven characters typed.
        assertEquals("7", MineTab.text(feedback, R.id.mine_suggestion_input_total));
        assertTrue(feedback.findViewById(R.id.mine_suggestion_submit).isEnabled());
        mine.tap(feedback, R.id.mine_suggestion_submit);
        assertEquals("感谢您的反馈", MineTab.toast());
        // The server keeps each suggestion as a map holding its content and the sender's uid.
        List<Map<String, String>> sent = app.server.state().suggestions();
        assertEquals(1, sent.size());
        assertEquals("能加夜间模式吗", sent.get(0).get("content"));
        assertEquals(mine.uid, sent.get(0).get("uid"));
    }

    @Test
    public void aboutShowsTheAppsVersion() {
        MineTab mine = new MineTab(app, "13900000111", "Lee");
        Activity about = mine.tap(settings(mine), R.id.mine_settings_about_layout);
        // The about screen must show 1.0 as the app's version.
        assertEquals("1.0", MineTab.text(about, R.id.mine_settings_about_version));
    }

    @Test
    public void commonSettingsClearTheCache() throws Exception {
        MineTab mine = new MineTab(app, "13900000101", "Kim");
        // A 2048-byte file in the main activity's cache folder makes the shown cache size non-zero
        // before clearing.
        File cached = new File(mine.main.getCacheDir(), "img.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        Activity common = mine.tap(settings(mine), R.id.mine_settings_common_layout);
        assertNotEquals("0B", MineTab.text(common, R.id.mine_settings_cache));
        // Clearing needs the dialog's confirm; afterwards the size reads 0B and the file is gone.
        mine.tap(common, R.id.mine_settings_clear_cache_layout);
        MineTab.tapDialog(R.id.dialog_android_common_dialog_sure_layout);
        assertEquals("清空缓存成功", MineTab.toast());
        assertEquals("0B", MineTab.text(common, R.id.mine_settings_cache));
        assertFalse(cached.exists());
    }
}
