/*
 * Singleton that configures the NIM SDK for the app. init stores the application context, loads
 * the status-bar notification strings from resources and reloads them on each locale change.
 * setNoDisturb sets push quiet hours on the server and, once that succeeds, copies them into the
 * saved status-bar config and the SDK. logoutAndRestart logs in with the given IM account and
 * token, stores the current user id and restarts the app at MainActivity. A notifier customization
 * builds notification text from the message type.
 */
package com.belrilor.android.im;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.iveryone.app.android.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimStrings;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.belrilor.android.BelriLorApp;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.im.prefs.NotificationConfigStore;
import com.belrilor.android.listener.OnNoDisturbListener;
import com.belrilor.android.ui.activity.MainActivity;
import com.belrilor.android.util.PrefsUtil;
import com.belrilor.android.widget.AwesomeToast;
import com.belrilor.lib.util.ActivityStack;
import com.belrilor.lib.util.Log;

public class IMManager {

    private Context context;
    /**
     * Builds notification text from the message type: text shows its content, image, audio and
     * video show fixed labels, and a custom message shows "[表情]" when its content is "[贴图]" or
     * "[红包]" when it is "[红包]". Any other message gives null.
     */
    private MessageNotifierCustomization notifierCustomization = new MessageNotifierCustomization() {
        @Override
        public String makeNotifyContent(String nick, IMMessage message) {
            String text = null;
            MsgTypeEnum msgType = message.getMsgType();
            switch (msgType) {
                case text:
                    text = message.getContent();
                    break;
                case image:
                    text = "[图片]";
                    break;
                case audio:
                    text = "[语音消息]";
                    break;
                case video:
                    text = "[视频]";
                    break;
                default:
                    String name = msgType.name();
                    if ("custom".equals(name)) {
                        if ("[贴图]".equals(message.getContent())) {
                            text = "[表情]";
                        }
                        if ("[红包]".equals(message.getContent())) {
                            text = "[红包]";
                        }
                    }
                    break;
            }
            return text;
        }

        @Override
        public String makeTicker(String nick, IMMessage message) {
            return null;
        }
    };

    private static class Holder {
        /**
         * Created when getInstance first loads Holder; the instance has no context until init
         * runs.
         */
        private static final IMManager instance = new IMManager();
    }

    private IMManager() {
    }

    public static IMManager getInstance() {
        return Holder.instance;
    }

    /**
     * Called once by the application at launch: the IM strings come from its resources and follow
     * language changes.
     */
    public void init(Context appContext) {
        // Kept for the later string reloads that the locale receiver triggers.
        context = appContext;
        updateNimStrings();
        // Registered after the first load, so each later language change reloads the strings in
        // the new locale.
        context.registerReceiver(localeReceiver, new IntentFilter(Intent.ACTION_LOCALE_CHANGED));
    }

    /**
     * 更新状态栏通知免打扰设置
     */
    private void updateNotificationConfig(boolean toggleNotification, String beginTime, String endTime) {
        // Reads the saved config, changes only the quiet-hours fields and hideContent, saves it,
        // then hands it to the SDK. For example, true with a begin and end time turns quiet hours
        // on for that window, hides message content and calls toggleNotification(false); false
        // shows content again and re-enables notifications.
        StatusBarNotificationConfig statusBarNotificationConfig = NotificationConfigStore.getStatusBarConfig();
        statusBarNotificationConfig.downTimeToggle = toggleNotification;
        statusBarNotificationConfig.downTimeBegin = beginTime;
        statusBarNotificationConfig.downTimeEnd = endTime;
        if (toggleNotification) {
            statusBarNotificationConfig.hideContent = true;
        } else {
            statusBarNotificationConfig.hideContent = false;
        }
        NotificationConfigStore.saveStatusBarConfig(statusBarNotificationConfig);
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
        NIMClient.toggleNotification(!toggleNotification);
    }

    /**
     * 监听语言变化设置国际化
     */
    private BroadcastReceiver localeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
                updateNimStrings();
            }
        }
    };

    private void updateNimStrings() {
        // A fresh NimStrings is filled with every status-bar text read from resources in the
        // current locale and given to the SDK in one call, replacing the previous set.
        NimStrings strings = new NimStrings();
        strings.status_bar_multi_messages_incoming = context.getString(R.string.pt);
        strings.status_bar_image_message = context.getString(R.string.pr);
        strings.status_bar_audio_message = context.getString(R.string.pn);
        strings.status_bar_custom_message = context.getString(R.string.po);
        strings.status_bar_file_message = context.getString(R.string.pp);
        strings.status_bar_location_message = context.getString(R.string.ps);
        strings.status_bar_notification_message = context.getString(R.string.pu);
        strings.status_bar_ticker_text = context.getString(R.string.pv);
        strings.status_bar_unsupported_message = context.getString(R.string.pw);
        strings.status_bar_video_message = context.getString(R.string.px);
        strings.status_bar_hidden_message_content = context.getString(R.string.pq);
        NIMClient.updateStrings(strings);
    }

    /**
     * Same as the five-argument form with chatExit false, so the current IM session is not logged
     * out first.
     */
    public void logoutAndRestart(Activity activity, String accountId, String token, AwesomeToast awesomeToast) {
        logoutAndRestart(activity, accountId, token, awesomeToast, false);
    }

    public void logoutAndRestart(final Activity activity, String accountId, String token, AwesomeToast awesomeToast, boolean chatExit) {
        // IM login with the app's account and token; a refused login reaches OnlineStatusManager.
        AuthService authService = NIMClient.getService(AuthService.class);
        // When chatExit is set, the existing IM session is ended before the new login.
        if (chatExit) {
            authService.logout();
        }
        // login returns at once and nothing here waits for its result, so the restart below
        // happens whatever the outcome.
        authService.login(new LoginInfo(accountId, token));
        // The current user id becomes both the stored uid and the active account id; with no
        // current user both stay as they were.
        if (AppConfig.currentUserId != null) {
            PrefsUtil.putString("uid", AppConfig.currentUserId);
            AppConfig.accountId = AppConfig.currentUserId;
        }
        PrefsUtil.putBoolean("exit_flag", false);
        PrefsUtil.putBoolean("login_token_error", false);

        // Every tracked activity is finished, MainActivity starts in a new task, and the caller is
        // finished too; overridePendingTransition has to follow startActivity and finish to set
        // the animation for this switch.
        ActivityStack.getInstance().finishAll();
        Intent intent = new Intent(BelriLorApp.getContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.v, 0);
    }

    /**
     * 设置IM免打扰
     * 同时更新状态栏处理
     */
    public void setNoDisturb(final boolean toggleNotification, final String beginTime, final String endTime, final OnNoDisturbListener listener) {
        // The push service's quiet hours are changed on the server first; the local status-bar
        // config changes only in onSuccess.
        NIMClient.getService(MixPushService.class).setPushNoDisturbConfig(toggleNotification, beginTime, endTime)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        updateNotificationConfig(toggleNotification, beginTime, endTime);
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        // Failure and exception are only logged; the listener receives onSuccess
                        // in all three outcomes, and here the local config stays as it was.
                        Log.info("IMManager.java -- setNoDisturb : onFailed() " + code);
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.info("IMManager.java -- setNoDisturb : onException() " + exception.getMessage());
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }
                });
    }

}
