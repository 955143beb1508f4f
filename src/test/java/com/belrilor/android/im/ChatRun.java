package com.belrilor.android.im;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import com.belrilor.android.AppRun;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.ui.activity.WelcomeActivity;
import com.belrilor.android.util.PrefsUtil;
import com.iveryone.server.ServerState;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * Test support for the chat jobs: the app and its server stand-in, users signed in the way a login
 * leaves them (stored uid/token and the IM logged in, as LoginBaseActivity does), and the chat
 * screen opened the way a tapped chat notification opens it (the launcher with EXTRA_JUMP_P2P).
 */
public class ChatRun {

    public final AppRun app = new AppRun();
    public final ServerState state = app.server.state();

    public ChatRun() {
        ReflectionHelpers.setStaticField(WelcomeActivity.class, "firstStart", true);
        AppConfig.lastSyncTime = 0;
        AppConfig.chatStaticsInfo = null;
        AppConfig.avChatCallInfo = null;
    }

    /** Registers a user and clears what an earlier test left in its IM mailbox. */
    public String addUser(String phone, String nick) {
        String uid = state.addUser(phone, nick);
        signIn(uid);
        NIMClient.getService(MsgService.class).clearMsgDatabase(true);
        return uid;
    }

    /** Stores the login and logs the IM in with it, as a successful login does. */
    public void signIn(String uid) {
        String token = state.issueToken(uid);
        PrefsUtil.putString("uid", uid);
        PrefsUtil.putString("token", token);
        AppConfig.currentUserId = uid;
        NIMClient.getService(AuthService.class).login(new LoginInfo(uid, token));
    }

    /** Sets the caller's own fields on the server (prices, switches), as their settings screens do. */
    public void updateFields(String uid, String query) {
        String url = app.server.baseUrl() + "Api/User/UpdateFields?uid=" + uid + "&token=" + state.issueToken(uid) + "&" + query;
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            String reply = s.useDelimiter("\\A").next();
            if (!reply.contains("\"errno\":0")) {
                throw new IllegalStateException(reply);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps a chat notification for a session with account: launcher, main screen, chat. */
    public Activity openChat(String account) {
        Intent data = new Intent().putExtra("account", account);
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class)
                .putExtra("EXTRA_JUMP_P2P", true).putExtra("data", data);
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, tap).setup().get();
        AppRun.idle(1500);
        Activity main = app.follow(welcome);
        return app.follow(main);
    }

    /** Types a text into the chat input and sends it. */
    public static void send(Activity chat, String text) {
        EditText input = find(chat.getWindow().getDecorView(), EditText.class);
        input.setText(text);
        Button send = find(chat.getWindow().getDecorView(), Button.class);
        send.performClick();
        AppRun.idle(1500);
    }

    /** Taps the chat panel's action of the given class. */
    public static void tapAction(Activity chat, Class<? extends BaseAction> type, int nth) {
        GridView panel = find(chat.getWindow().getDecorView(), GridView.class);
        for (int i = 0; i < panel.getAdapter().getCount(); i++) {
            if (type.isInstance(panel.getAdapter().getItem(i)) && nth-- == 0) {
                panel.performItemClick(null, i, i);
                AppRun.idle(1500);
                return;
            }
        }
        throw new AssertionError("no action " + type.getSimpleName());
    }

    /** The activity a screen started last (started for a result or not), opened. */
    public Activity next(Activity from) {
        return app.follow(from);
    }

    /** The intent a screen started last, without opening it. */
    public static Intent started(Activity from) {
        return shadowOf(from).peekNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void stop() {
        app.server.stop();
    }
}
