/*
 * Tests login, registration and session handling under Robolectric with a fresh AppRun for each
 * test, whose server is stopped afterwards. Setup resets static state so that each test starts as
 * a new process would. Helpers walk from launch to the password screen, request an SMS code, wait
 * until a next screen has been started, click and run the main looper, and read dialog texts.
 * Tests cover password and code login, registering, wrong input, the agreement switch and link,
 * the area code search, login from a stored session, and the kick-out notice when the IM status
 * turns to a password error.
 */
package com.belrilor.android.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrilor.android.AppRun;
import com.belrilor.android.BelriLorApp;
import com.belrilor.android.data.db.UserInfoDao;
import com.belrilor.android.im.activity.WebViewActivity;
import com.belrilor.android.ui.activity.MainActivity;
import com.belrilor.android.ui.activity.WelcomeActivity;
import com.belrilor.android.util.PrefsUtil;
import com.iveryone.app.android.R;
import com.netease.nimlib.local.ImStore;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

/** Log in by password or SMS code, register, area code, agreement, auto-login and the kick-out notice. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private AppRun app;

    @Before
    public void setUp() {
        // each test is a fresh start of the app's process: no splash seen yet, no database open, no IM session
        ReflectionHelpers.setStaticField(WelcomeActivity.class, "firstStart", true);
        ReflectionHelpers.setStaticField(BelriLorApp.class, "daoSession", null);
        // Logging out of the IM SDK clears any session a previous test left behind, since several
        // tests assert ImStore.account.
        NIMClient.getService(AuthService.class).logout();
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.server.stop();
    }

    // ------------------------------------------------------------ password login

    @Test
    public void passwordLoginStoresLoginSavesUserAndOpensMain() throws Exception {
        String uid = app.server.state().addUser("13900000001", "Alice");
        // The password is set over the server's HTTP API before any screen opens.
        setPassword(uid, "secret1");

        Activity pwd = openLoginByPwd();
        type(pwd, R.id.login_by_pwd_input, "13900000001");
        type(pwd, R.id.login_by_pwd_password, "secret1");
        click(pwd, R.id.login_by_pwd_login);
        // Waits until the password screen starts its next activity, which comes after the server's
        // answer.
        awaitScreen(pwd);

        assertEquals(MainActivity.class, app.follow(pwd).getClass());
        // A successful login leaves the uid and a non-empty token in preferences, the IM account
        // set to the uid, and a row for the user in the local database.
        assertEquals(uid, PrefsUtil.getString("uid"));
        assertEquals(uid, app.server.state().uidOfPhone("13900000001"));
        assertFalse(PrefsUtil.getString("token").isEmpty());
        assertEquals(uid, ImStore.account());
        assertFalse(BelriLorApp.getDaoSession().getUserInfoDao().queryBuilder()
                .where(UserInfoDao.Properties.Id.eq(uid)).list().isEmpty());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() throws Exception {
        String uid = app.server.state().addUser("13900000002", "Bob");
        setPassword(uid, "secret1");

        Activity pwd = openLoginByPwd();
        type(pwd, R.id.login_by_pwd_input, "13900000002");
        type(pwd, R.id.login_by_pwd_password, "wrong99");
        click(pwd, R.id.login_by_pwd_login);
        // Waits up to ten seconds for any dialog text, which here is the server's error message.
        AppRun.waitFor(() -> lastToast() != null, 10000);

        assertEquals("手机号或密码错误", lastToast());
        // No screen was started and no token was stored.
        assertNull(shadowOf(pwd).getNextStartedActivity());
        assertTrue(PrefsUtil.getString("token").isEmpty());
    }

    @Test
    public void uncheckingPolicyDisablesBothButtons() {
        Activity login = app.launch();
        // The policy row toggles the agreement: one tap unchecks it and disables both buttons, and
        // a second tap enables them again.
        click(login, R.id.login_by_policy_layout);
        assertFalse(login.findViewById(R.id.login_by_phone).isEnabled());
        assertFalse(login.findViewById(R.id.login_by_register).isEnabled());
        click(login, R.id.login_by_policy_layout);
        assertTrue(login.findViewById(R.id.login_by_phone).isEnabled());
    }

    // ------------------------------------------------------------ SMS-code login

    @Test
    public void smsCodeLoginOpensMain() {
        String uid = app.server.state().addUser("13900000003", "Carol");

        Activity pwd = openLoginByPwd();
        click(pwd, R.id.login_by_phone);
        Activity msg = requestCode(app.follow(pwd), "13900000003");
        assertEquals(LoginByPhoneWithMsg.class, msg.getClass());

        // lastCaptcha reads the code that the test server issued for that phone.
        type(msg, R.id.login_by_phone_with_msg_code, app.server.lastCaptcha("13900000003"));
        click(msg, R.id.login_by_phone_with_msg_login);
        awaitScreen(msg);

        assertEquals(MainActivity.class, app.follow(msg).getClass());
        assertEquals(uid, PrefsUtil.getString("uid"));
        assertEquals(uid, ImStore.account());
    }

    @Test
    public void wrongCodeShowsServerMessage() {
        app.server.state().addUser("13900000004", "Dan");

        Activity pwd = openLoginByPwd();
        click(pwd, R.id.login_by_phone);
        Activity msg = requestCode(app.follow(pwd), "13900000004");
        // Picks a code that cannot match: if the issued code is 000000 it types 111111, otherwise
        // it types 000000.
        String wrong = "000000".equals(app.server.lastCaptcha("13900000004")) ? "111111" : "000000";
        type(msg, R.id.login_by_phone_with_msg_code, wrong);
        click(msg, R.id.login_by_phone_with_msg_login);
        AppRun.waitFor(() -> lastToast() != null, 10000);

        assertEquals("验证码错误", lastToast());
        assertNull(shadowOf(msg).getNextStartedActivity());
    }

    // ------------------------------------------------------------ register

    @Test
    public void registerCreatesAccountAndOpensMain() {
        Activity login = app.launch();
        click(login, R.id.login_by_register);
        // Registering uses the same phone and code screens, and logging in with a phone the server
        // does not know yet creates the account.
        Activity msg = requestCode(app.follow(login), "13900000005");
        assertEquals(LoginByPhoneWithMsg.class, msg.getClass());

        type(msg, R.id.login_by_phone_with_msg_code, app.server.lastCaptcha("13900000005"));
        click(msg, R.id.login_by_phone_with_msg_login);
        awaitScreen(msg);

        assertEquals(MainActivity.class, app.follow(msg).getClass());
        // The server now maps the phone to a new uid, which preferences and the IM session share.
        String uid = app.server.state().uidOfPhone("13900000005");
        assertNotNull(uid);
        assertEquals(uid, PrefsUtil.getString("uid"));
        assertFalse(PrefsUtil.getString("token").isEmpty());
        assertEquals(uid, ImStore.account());
        assertFalse(BelriLorApp.getDaoSession().getUserInfoDao().queryBuilder()
                .where(UserInfoDao.Properties.Id.eq(uid)).list().isEmpty());
    }

    @Test
    public void registeringATakenPhoneShowsServerMessage() {
        app.server.state().addUser("13900000006", "Eve");
        Activity login = app.launch();
        click(login, R.id.login_by_register);
        Activity phone = app.follow(login);

        // For a taken phone no screen is started, so follow returns the phone screen itself, and
        // the server's message is the toast.
        assertEquals(phone, requestCode(phone, "13900000006"));
        assertEquals("该手机号已注册，请直接登录", lastToast());
    }

    // ------------------------------------------------------------ area code, agreement

    @Test
    public void areaCodeListSearchesAndReturnsTheChosenCode() {
        Activity pwd = openLoginByPwd();
        click(pwd, R.id.login_by_pwd_area_code_layout);
        Activity area = app.follow(pwd);
        assertEquals(LoginAreaCodeActivity.class, area.getClass());
        assertTrue(AppRun.texts(area).contains("澳门"));

        click(area, R.id.toolbar_iv_right);
        Activity search = app.follow(area);
        type(search, R.id.login_area_code_search, "日本");
        RecyclerView list = search.findViewById(R.id.login_area_code_recycler_view);
        // Searching narrows the list to a single entry.
        assertEquals(1, list.getAdapter().getItemCount());
        // A short idle lets the filtered row get laid out before its holder is read.
        AppRun.idle(200);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_login_area_layout));

        assertTrue(search.isFinishing());
        // Results are handed on by hand, each finished screen's code and intent going to the
        // screen that started it: from the search to the area list, then from the area list to the
        // password screen.
        shadowOf(area).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertTrue(area.isFinishing());
        shadowOf(pwd).receiveResult(area.getIntent(), shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        // The chosen code arrives on the password screen as 81.
        assertEquals("81", ((TextView) pwd.findViewById(R.id.login_by_pwd_area_code)).getText().toString());
    }

    @Test
    public void policyLinkOpensAgreement() {
        Activity login = app.launch();
        click(login, R.id.login_by_policy);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The web screen receives the agreement page through the webview_url extra.
        assertTrue(next.getStringExtra("webview_url").endsWith("register_agreement.html"));
    }

    // ------------------------------------------------------------ auto-login, kick-out

    @Test
    public void storedLoginLogsInAutomatically() {
        // loginAs stores a login, so building LoginActivity directly goes on to the main screen
        // with no input.
        String uid = app.loginAs("13900000007", "Finn");

        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        awaitScreen(login);

        assertEquals(MainActivity.class, app.follow(login).getClass());
        assertEquals(uid, ImStore.account());
    }

    @Test
    public void imKickShowsNoticeAndLogsOut() {
        String uid = app.loginAs("13900000008", "Gus");
        assertEquals(MainActivity.class, app.launch().getClass());
        // the IM session BelriLorApp opens at start with the stored login
        NIMClient.getService(AuthService.class).login(new LoginInfo(uid, PrefsUtil.getString("token")));
        assertEquals(uid, ImStore.account());

        // Dispatching an ONLINE status of PWD_ERROR plays out the kick-out.
        ImStore.dispatch(ImStore.ONLINE, StatusCode.PWD_ERROR);
        AppRun.idle(200);

        Intent kicked = null;
        // Drains every intent the application started and keeps the first that names a component,
        // so intents without one are skipped and the queue ends up empty.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (kicked == null && i.getComponent() != null) {
                kicked = i;
            }
        }
        assertEquals(LoginActivity.class.getName(), kicked.getComponent().getClassName());
        assertTrue(PrefsUtil.getString("token").isEmpty());

        // The captured intent starts LoginActivity, which shows the notice as its latest dialog.
        Activity login = Robolectric.buildActivity(LoginActivity.class, kicked).setup().get();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts(notice).contains("您的账号被踢出下线，请注意账号信息安全。"));
        click(notice.findViewById(R.id.dialog_android_common_dialog_sure_layout));
        AppRun.idle(200);

        // Confirming the notice ends the IM session, and the login screen starts nothing further.
        assertNull(ImStore.account());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    // ------------------------------------------------------------ helpers

    private Activity openLoginByPwd() {
        Activity login = app.launch();
        assertEquals(LoginActivity.class, login.getClass());
        click(login, R.id.login_by_phone);
        Activity pwd = app.follow(login);
        assertEquals(LoginByPwd.class, pwd.getClass());
        return pwd;
    }

    /** Types the phone on LoginByPhone, asks for the code and returns the screen shown next. */
    private Activity requestCode(Activity phoneScreen, String phone) {
        assertEquals(LoginByPhone.class, phoneScreen.getClass());
        type(phoneScreen, R.id.login_by_phone_input, phone);
        click(phoneScreen, R.id.login_by_phone_next);
        // Stops waiting on either a started screen or a toast, so a refused request returns early;
        // follow then gives the next screen, or the same one when nothing started, which the
        // taken-phone test relies on.
        AppRun.waitFor(() -> shadowOf(phoneScreen).peekNextStartedActivity() != null || lastToast() != null, 10000);
        return app.follow(phoneScreen);
    }

    /** Waits until a screen has been started (the server's answer arrived). */
    private static void awaitScreen(Activity from) {
        // peek leaves the intent queued so that follow can still take it, and a timeout fails the
        // assert.
        assertTrue(AppRun.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, 10000));
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Clicks and lets the main looper run what the click posted. */
    private static void click(View view) {
        // The assert fails the test when the view has no click listener to run.
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The text of the last AwesomeToast shown. */
    private static String lastToast() {
        // Scans from newest to oldest and returns the text of the first dialog whose
        // dialog_content is a TextView, whatever kind of dialog it is, or null when there is none.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View content = dialogs.get(i).findViewById(R.id.dialog_content);
            if (content instanceof TextView) {
                return ((TextView) content).getText().toString();
            }
        }
        return null;
    }

    private static List<String> dialogTexts(Dialog dialog) {
        List<String> out = new java.util.ArrayList<>();
        // Starts from the window's decor view, so titles and button labels are collected along
        // with the message.
        collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    /**
     * Visits views depth-first, each parent before its children and the children in order.
     */
    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Sets the user's password on the server the way the settings screen does (Api/User/UpdateFields). */
    private void setPassword(String uid, String password) throws Exception {
        // The request carries the uid together with a token issued for it in the server state.
        String token = app.server.state().issueToken(uid);
        URL url = new URL(app.server.baseUrl() + "Api/User/UpdateFields?uid=" + uid + "&token=" + token + "&password=" + password);
        // The body is read to the end so the request has finished before the test goes on, and its
        // content is not used.
        try (InputStream in = url.openStream()) {
            while (in.read() != -1) {
                // drain
            }
        }
    }
}
