package com.belrilor.android.im;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.belrilor.android.AppRun;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.im.session.action.RedPacketAction;
import com.belrilor.android.ui.activity.WelcomeActivity;
import com.belrilor.android.util.PrefsUtil;
import com.belrilor.android.widget.AwesomeToast;
import com.iveryone.app.android.R;
import com.iveryone.server.ServerState;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/**
 * Test support for the chat jobs: the app and its server stand-in, users signed in the way a login
 * leaves them (stored uid/token and the IM logged in, as LoginBaseActivity does), and the chat
 * screen opened the way a tapped chat notification opens it (the launcher with EXTRA_JUMP_P2P).
 */
public class ChatRun {

    public final AppRun app = AppRun.fresh();
    public final ServerState state = app.server.state();
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    public ChatRun() {
        // the device's id, sent with every request (device_udid)
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setDeviceId("35" + "0000000000001");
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

    /**
     * A custom message (its attachment as the IM carries it: {"msgType":..,"data":{..}}) that
     * account from sends to account to, e.g. a tip the app's server sends through the IM; remote
     * extension entries as key, value pairs.
     */
    public void deliver(String from, String to, String content, final String attachmentJson, Object... remote) {
        NIMClient.getService(AuthService.class).login(new LoginInfo(from, state.issueToken(from)));
        MsgAttachment attachment = new MsgAttachment() {
            @Override
            public String toJson(boolean send) {
                return attachmentJson;
            }
        };
        IMMessage message = MessageBuilder.createCustomMessage(to, SessionTypeEnum.P2P, content, attachment, null);
        if (remote.length > 0) {
            Map<String, Object> extension = new HashMap<>();
            for (int i = 0; i < remote.length; i += 2) {
                extension.put((String) remote[i], remote[i + 1]);
            }
            message.setRemoteExtension(extension);
        }
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        NIMClient.getService(AuthService.class).login(new LoginInfo(to, state.issueToken(to)));
    }

    /** The messages of the session with account, as the signed-in account holds them. */
    public static List<IMMessage> history(String account) {
        final List<IMMessage> out = new ArrayList<>();
        NIMClient.getService(MsgService.class).queryMessageList(account, SessionTypeEnum.P2P, 0, 100)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> messages) {
                        out.addAll(messages);
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
        return out;
    }

    /** Taps the message row (its content) that holds the given view. */
    public static void tapRow(View inRow) {
        View v = inRow;
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppRun.idle(500);
    }

    /** Long-presses the message row that holds the given view. */
    public static void longPressRow(View inRow) {
        View v = inRow;
        while (!v.isLongClickable()) {
            v = (View) v.getParent();
        }
        v.performLongClick();
        AppRun.idle(500);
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

    /** Starts the launcher and returns the screen it routes to. */
    public Activity launch() {
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        opened.add(welcome);
        AppRun.idle(1500);
        return next(welcome.get());
    }

    /** Taps a chat notification for a session with account: launcher, main screen, chat. */
    public Activity openChat(String account) {
        Intent data = new Intent().putExtra("account", account);
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class)
                .putExtra("EXTRA_JUMP_P2P", true).putExtra("data", data);
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class, tap).setup();
        opened.add(welcome);
        AppRun.idle(1500);
        Activity main = next(welcome.get());
        return next(main);
    }

    /** Types a text into the chat input and sends it. */
    public static void send(Activity chat, String text) {
        EditText input = find(chat.getWindow().getDecorView(), EditText.class);
        input.setText(text);
        findText(chat, "发送").performClick();
        AppRun.idle(1500);
    }

    /**
     * In a chat: the red packet action, amount and greeting, send. Returns the chat (the packet
     * sent) or the red packet screen (not sent).
     */
    public Activity sendRedPacket(Activity chat, String amount, String greeting) {
        tapAction(chat, RedPacketAction.class, 0);
        Intent asked = started(chat);
        Activity redPacket = next(chat);
        ((EditText) redPacket.findViewById(R.id.chat_red_packet_input_money)).setText(amount);
        ((EditText) redPacket.findViewById(R.id.chat_red_packet_des)).setText(greeting);
        redPacket.findViewById(R.id.chat_red_packet_send).performClick();
        AppRun.idle(1500);
        if (!redPacket.isFinishing()) {
            return redPacket;
        }
        shadowOf(chat).receiveResult(asked, shadowOf(redPacket).getResultCode(), shadowOf(redPacket).getResultIntent());
        AppRun.idle(500);
        return chat;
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

    /** The screen that {@code from} started last (leaving out intents for other apps), opened. */
    public Activity next(Activity from) {
        Intent next = null;
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) {
                next = i;
            }
        }
        if (next == null) {
            return from;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, next).setup();
            opened.add(controller);
            AppRun.idle(1500);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The intent a screen started last, without opening it. */
    public static Intent started(Activity from) {
        return shadowOf(from).peekNextStartedActivity();
    }

    /** The view on the screen showing exactly this text (null if none). */
    public static TextView findText(Activity screen, String text) {
        return findText(screen.getWindow().getDecorView(), text);
    }

    private static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts the app's toasts (AwesomeToast dialogs) have shown, oldest first. */
    public static List<String> toasts() {
        List<String> out = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AwesomeToast) {
                out.add(String.valueOf(((TextView) dialog.findViewById(R.id.dialog_content)).getText()));
            }
        }
        return out;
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

    /** Lets Android destroy the screens that finished, then stops the server. */
    public void stop() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> screen = opened.get(i);
            if (!screen.get().isFinishing()) {
                continue;
            }
            for (Runnable step : new Runnable[]{screen::pause, screen::stop, screen::destroy}) {
                try {
                    step.run();
                } catch (RuntimeException e) {
                    // a step the screen has already been through
                }
            }
        }
        app.server.stop();
    }
}
