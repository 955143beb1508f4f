/*
 * Runs one audio or video call screen: it accepts an outgoing or incoming launch, builds the call
 * UI, registers SDK call observers and drives a server billing flow through a presenter. Internal
 * launches dial at once from cached call info, while broadcast launches ask for microphone and
 * camera permission and then request chat statistics, which lead to a pre-call request or a
 * one-off heartbeat. When the peer agrees or the call connects, a connected request starts a
 * repeating heartbeat on a Timer, and hang-up paths send a hang-up request. CURRENT_PHASE,
 * mLatestCallData and requestTime are shared between these request callbacks and decide which UI
 * state or retry follows.
 */
package com.netease.nim.uikit.avchat.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.tbruyelle.rxpermissions.Permission;
import com.iveryone.app.android.R;
import com.netease.nim.uikit.avchat.AVChatNotification;
import com.netease.nim.uikit.avchat.AVChatProfile;
import com.netease.nim.uikit.avchat.AVChatSoundPlayer;
import com.netease.nim.uikit.avchat.AVChatSurface;
import com.netease.nim.uikit.avchat.AVChatUI;
import com.netease.nim.uikit.avchat.AVChatVideo;
import com.netease.nim.uikit.avchat.receiver.PhoneCallStateObserver;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatOnlineAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloud.video.effect.VideoEffectFactory;
import com.belrilor.android.BelriLorApp;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.avchat.AVChatBeforeCallRequestBean;
import com.belrilor.android.data.bean.avchat.AVChatCallResultInfo;
import com.belrilor.android.data.bean.avchat.AVChatConnectingRequestBean;
import com.belrilor.android.data.bean.avchat.AVChatHangupRequestBean;
import com.belrilor.android.data.bean.avchat.AVChatOnConnectedCallRequestBean;
import com.belrilor.android.data.bean.chat.ChatStaticsResultInfo2;
import com.belrilor.android.presenter.AVChatPresenter;
import com.belrilor.android.presenter.PermissionPresenter;
import com.belrilor.android.ui.view.IAVChatView;
import com.belrilor.android.widget.AwesomeToast;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Action1;

import static com.netease.nim.uikit.avchat.constant.CallStateEnum.*;

/**
 * 音视频通话界面
 * <p/>
 * 1.全局处理所有AVChat的相关事件. 音视频控制逻辑交给AVChatUI。
 * 2.管理AVChatUI的生命周期。
 * 3.管理AVChatNotification的生命周期。
 */
public class AVChatActivity extends UI implements AVChatSurface.TouchZoneCallback, AVChatUI.AVChatListener, AVChatUI.RequestAVChatDisconnectedDataInterface, AVChatUI.RequestAVChatOnConnectedDataInterface, AVChatVideo.OutgoingCallHangupListener, AVChatStateObserver, IAVChatView {

    private static final String TAG = "AVChatActivity";

    public static final String INTENT_ACTION_AVCHAT = "INTENT_ACTION_AVCHAT";

    // constant
    public static final int FROM_BROADCASTRECEIVER = 0;
    /**
     * Launch sources read from the KEY_SOURCE extra; checkSource accepts only the broadcast and
     * internal values, so a notification or unknown source makes onCreate finish.
     */
    public static final int FROM_INTERNAL = 1;
    public static final int FROM_NOTIFICATION = 2;
    public static final int FROM_UNKNOWN = -1;

    /**
     * Intent extra keys: KEY_IN_CALLING tells whether the launch carries an incoming call config,
     * KEY_ACCOUNT and KEY_CALL_TYPE describe an outgoing call, and KEY_CALL_CONFIG holds the
     * serialized AVChatData of an incoming call.
     */
    private static final String KEY_IN_CALLING = "KEY_IN_CALLING";
    private static final String KEY_ACCOUNT = "KEY_ACCOUNT";
    private static final String KEY_CALL_TYPE = "KEY_CALL_TYPE";
    private static final String KEY_CALL_CONFIG = "KEY_CALL_CONFIG";
    private static final String KEY_SOURCE = "source";

    /**
     * Request phases stored in CURRENT_PHASE; doMoneyNotEnoughAction uses them to choose between
     * the calling-stage and chatting-stage low-balance states.
     */
    private static final int BEFORE_CALL = 0x01;
    private static final int JUST_CONNECTED = 0x02;
    private static final int CONNECTING = 0x03;
    private static final int HEART_BEAT_FOR_ONCE = 0x04;
    private static final int HEART_BEAT_FOR_LOOP = 0x05;
    private static final int HANG_UP = 0x06;

    /**
     * Phase set while the chat statistics request is pending; doMoneyNotEnoughAction picks no
     * state for it.
     */
    private static final int STATIC = 0x00;
    /**
     * Timer delays are in milliseconds, so the default heartbeat loop fires after 5 ms and then
     * every 15 s.
     */
    private static final int HEART_BEAT_DELAY = 5;//心跳延迟
    private static final int HEART_BEAT_INTERVAL = 15 * 1000;//心跳间隔

    /**
     * Static gate shared by all instances: each launch sets it to false and onDestroy sets it back
     * to true, so an instance created when no launch call has run since the last onDestroy
     * finishes at once in onCreate.
     */
    private static boolean needFinish = true; // 是否需要finish Activity
    private boolean mIsInComingCall = false;// 按照Intent参数判断是否是打入电话.
    /**
     * Countdown of filtered frames to drop after the capture size changes; set to 2 by
     * notifyCapturerConfigChange and decremented per frame under the instance lock.
     */
    private int mDropFramesWhenConfigChanged = 0;
    private String receiverId; // 对方的account
    /**
     * Holds -1 when an outgoing intent lacks KEY_CALL_TYPE, which checkSource rejects.
     */
    private int state; // 音视频通话的状态, 是视频通话还是音频通话(AVChatType.VIDEO, AVChatType.AUDIO)
    private AVChatData avChatData; // config
    private AVChatUI avChatUI; // ui handler

    /**
     * Set only by onCallEstablished; it decides whether a connecting reply updates the in-call UI
     * or still shows the incoming screen, and whether a peer hang-up posts a missed-call
     * notification.
     */
    private boolean isCallEstablished = false;
    /**
     * Set in the finish override so onStop does not post the ongoing-call notification while the
     * activity is closing on its own.
     */
    private boolean isUserFinish = false;
    /**
     * Marks that onPause paused the video, so onResume resumes it only once per pause.
     */
    private boolean hasOnPause = false;

    /**
     * Heartbeat timer; created by the loop methods and cancelled on hang-up replies, peer hang-up,
     * some error paths and onDestroy.
     */
    private Timer mTimer;
    /**
     * Retry counter shared by the 2060, 2070 and generic error handlers; reset to 0 whenever a
     * heartbeat loop starts.
     */
    private int requestTime = 0;
    /**
     * Last request phase started; it starts as BEFORE_CALL, so a low-balance reply before any
     * other request is treated as a calling-stage one.
     */
    private int CURRENT_PHASE = BEFORE_CALL;
    /**
     * Latest chat statistics; seeded from AppConfig and replaced by each non-null statistics
     * reply; its cost gives the minimal amount sent with the pre-call request.
     */
    private ChatStaticsResultInfo2 mLatestChatStaticsData;
    /**
     * Latest call record from the server; its call id goes into connected, heartbeat and hang-up
     * requests, and its oom and popup notice fields drive the low-balance states.
     */
    private AVChatCallResultInfo mLatestCallData;
    private AVChatNotification notifier;

    /**
     * Last seen capture frame size; a change arms frame dropping in beautify.
     */
    private int mCurWidth, mCurHeight;
    /**
     * A nonzero value together with a dual-input frame turns on the mirrored output in beautify.
     */
    private int markMode;
    private VideoEffect mVideoEffect;

    private AwesomeToast mToast;
    private AVChatPresenter mPresenter;

    /**
     * Starts an outgoing call: KEY_IN_CALLING is false, so the screen acts as the caller and later
     * takes call ids from mLatestCallData. NEW_TASK lets a non-activity context start it, and
     * SINGLE_TOP reuses an instance already on top instead of stacking another.
     */
    public static void launch(Context context, String account, int callType, int source) {
        // Opens the needFinish gate before starting, so onCreate accepts this launch.
        needFinish = false;
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(context, AVChatActivity.class);
        intent.putExtra(KEY_ACCOUNT, account);
        intent.putExtra(KEY_IN_CALLING, false);
        intent.putExtra(KEY_CALL_TYPE, callType);
        intent.putExtra(KEY_SOURCE, source);
        context.startActivity(intent);
    }

    /**
     * Starts an incoming call with the SDK call config; KEY_IN_CALLING is true, so heartbeats use
     * the application-level current call id. The source must be FROM_BROADCASTRECEIVER for
     * checkSource to parse this config.
     */
    public static void launch(Context context, AVChatData config, int source) {
        needFinish = false;
        Intent intent = new Intent();
        intent.setClass(context, AVChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KEY_CALL_CONFIG, config);
        intent.putExtra(KEY_IN_CALLING, true);
        intent.putExtra(KEY_SOURCE, source);
        context.startActivity(intent);
    }

    /**
     * Creates the presenter and toast first because later paths, including those that only finish,
     * may use them; the source check then either parses the intent or ends the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new AVChatPresenter(this);
        mToast = new AwesomeToast(this);
        mLatestChatStaticsData = AppConfig.chatStaticsInfo;
        // True for the config-based launch and false for the account-based one.
        mIsInComingCall = getIntent().getBooleanExtra(KEY_IN_CALLING, false);

        // 校验启动来源
        if (needFinish || !checkSource()) {
            finish();
            return;
        }
        // 处理来自广播的还是来自状态栏的消息.
        doActionAfterCheckSource();
    }

    /**
     * 处理来电加载Action
     */
    private void doActionAfterCheckSource() {
        // 屏幕解锁等目的
        dismissKeyguard();
        // 加载视图
        View root = LayoutInflater.from(this).inflate(R.layout.avchat_activity, null);
        setContentView(root);
        // The UI helper gets this activity as listener and as both request interfaces, so its
        // hang-up and connect actions call back into requestAVChatDisconnected and
        // requestAVChatOnConnected.
        avChatUI = new AVChatUI(AVChatActivity.this, root, this, mToast);
        avChatUI.setRequestAVChatOnConnectedDataInterface(this);
        avChatUI.setRequestAVChatDisconnectedDataInterface(this);
        // ui加载
        if (!avChatUI.init(this)) {
            finish();
            return;
        }
        // 注册监听
        avChatUI.getAvChatVideo().setOutgoingCallHangupListener(this);
        // Observers are registered only after the UI exists because their handlers call into
        // avChatUI; onDestroy unregisters the same set.
        registerNetCallObserver(true);
        notifier = new AVChatNotification(AVChatActivity.this);
        // The notification shows the peer account: receiverId for outgoing launches, otherwise the
        // account from the incoming config.
        notifier.init(receiverId != null ? receiverId : avChatData.getAccount());
        isCallEstablished = false;

        // Watches login status so a state that will not log in again by itself ends the call
        // screen; paired with the unregister in onDestroy.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, true);

        // 主动发起的逻辑
        mLatestCallData = AppConfig.avChatCallInfo;
        // AppConfig.avChatCallInfo is the call record prepared before launch; the UI gets it now,
        // and internal launches dial from it without a pre-call request.
        avChatUI.setResultInfo(mLatestCallData);
        // Internal launches dial only when the cached record exists; any other source that passed
        // checkSource is the broadcast one and goes through permissions and the statistics
        // request.
        if (getIntent().getIntExtra(KEY_SOURCE, FROM_UNKNOWN) == FROM_INTERNAL) {
            if (getIntent().getIntExtra(KEY_SOURCE, FROM_UNKNOWN) != FROM_BROADCASTRECEIVER && mLatestCallData != null)
                outgoingCalling(mLatestCallData);

        } else {
            final PermissionPresenter permissionPresenter = new PermissionPresenter(this);
            // The microphone is asked first; if granted, the camera request follows and its
            // callback starts the statistics request whatever the camera result, which leads to
            // getChatStaticData2.
            permissionPresenter.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, new Action1<Permission>() {
                @Override
                public void call(Permission permission) {
                    if (permission.granted) {
                        permissionPresenter.requestPermissions(new String[]{Manifest.permission.CAMERA}, new Action1<Permission>() {
                            @Override
                            public void call(Permission permission) {
                                requestAVChatStatics();
                            }
                        });
                    } else {
                        // 被叫时，如果权限没通过，此时跳转到被叫界面
                        avChatUI.inComingCalling(avChatData);
                        // The call is then hung up through the UI without any statistics or
                        // heartbeat request.
                        avChatUI.hangUp();
                    }
                }
            });
        }
    }

    /**
     * Parses the intent by source and returns whether the launch is usable. Example: an internal
     * launch without KEY_CALL_TYPE leaves state at -1, matches neither AUDIO nor VIDEO and returns
     * false; a notification source also returns false, so onCreate finishes in both cases.
     */
    private boolean checkSource() {
        boolean handle = false;
        switch (getIntent().getIntExtra(KEY_SOURCE, FROM_UNKNOWN)) {
            case FROM_BROADCASTRECEIVER:
                parseIncomingIntent();
                handle = true;
                break;
            case FROM_INTERNAL:
                parseOutgoingIntent();
                if (state == AVChatType.VIDEO.getValue() || state == AVChatType.AUDIO.getValue()) {
                    handle = true;
                } else {
                    handle = false;
                }
                break;
            case FROM_NOTIFICATION:
                break;
            case FROM_UNKNOWN:
                handle = false;
                break;
        }
        return handle;
    }

    /**
     * These window flags let the call screen appear over the lock screen, wake the display and
     * keep it on for the whole call.
     */
    private void dismissKeyguard() {
        // 解锁和显示的设置
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    @Override
    public void onBackPressed() {
        // 按返回键不关闭Activity
    }

    /**
     * Runs on each return to the foreground: clears the ongoing-call notification posted in onStop
     * and resumes video paused in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        cancelCallingNotifier();
        if (hasOnPause) {
            avChatUI.resumeVideo();
            hasOnPause = false;
        }
        // AppConfig.pushToken carries a payment result: "0" shows success and closes any recharge
        // dialogs, "-1" shows failure, "-2" shows cancel; any non-empty value is then cleared so
        // its toast appears only once.
        if (!TextUtils.isEmpty(AppConfig.pushToken)) {
            if ("0".equals(AppConfig.pushToken)) {
                mToast.show("支付成功");
                if (avChatUI != null && avChatUI.getAvChatVideo() != null)
                    avChatUI.getAvChatVideo().cancelRechargeDialog();

                if (avChatUI != null && avChatUI.getAvChatAudio() != null)
                    avChatUI.getAvChatAudio().cancelRechargeDialog();
            } else if ("-1".equals(AppConfig.pushToken)) {
                mToast.show("支付失败");
            } else if ("-2".equals(AppConfig.pushToken)) {
                mToast.show("支付取消");
            }
            AppConfig.pushToken = "";
        }
    }

    /**
     * Pauses video whenever the activity leaves the foreground; hasOnPause lets onResume undo it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        avChatUI.pauseVideo();
        hasOnPause = true;
    }

    /**
     * Posts the ongoing-call notification when the screen is no longer visible, unless finish was
     * already called.
     */
    @Override
    protected void onStop() {
        super.onStop();
        activeCallingNotifier();
    }

    /**
     * Releases what doActionAfterCheckSource set up: stops the heartbeat timer, unregisters the
     * login and call observers, clears the in-call flag and the notification, and closes the
     * needFinish gate again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mToast != null)
            mToast.dismiss();
        if (mTimer != null) {
            mTimer.cancel();
        }

        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, false);
        AVChatProfile.getInstance().setAVChatting(false);
        registerNetCallObserver(false);
        cancelCallingNotifier();
        needFinish = true;
    }

    /**
     * Every finish, including those from callbacks and error toasts, marks the close as
     * intentional so onStop skips the notification.
     */
    @Override
    public void finish() {
        isUserFinish = true;
        super.finish();
    }

    /**
     * Request code 100 finishes the screen when results are empty or either microphone or camera
     * was refused; other codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 100:
                if (grantResults.length > 0
                        && checkAllPermissions(permissions, grantResults)) {
                    Log.e("callTrace", "avchat-- onRequestPermissionsResult:permission was granted!");
                } else {
                    Log.e("callTrace", "avchat-- onRequestPermissionsResult:permission was denied!");
                    finish();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * 检查录音和相机权限是否都已授予
     */
    private boolean checkAllPermissions(String[] permissions, int[] grantResults) {
        // Both permissions default to granted and each reported result overwrites its entry, so a
        // permission absent from this request counts as granted. Example: {RECORD_AUDIO} with
        // {PERMISSION_DENIED} gives false, {CAMERA} with {PERMISSION_GRANTED} gives true.
        // grantResults must be at least as long as permissions.
        Map<String, Integer> perm = new HashMap<>();
        perm.put(Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_GRANTED);
        perm.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);

        for (int i = 0; i < permissions.length; i++) {
            perm.put(permissions[i], grantResults[i]);
        }
        return perm.get(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                && perm.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Outgoing launch: the peer account and call type come from the account-based launch extras.
     */
    private void parseOutgoingIntent() {
        Intent intent = getIntent();
        receiverId = intent.getStringExtra(KEY_ACCOUNT);
        state = intent.getIntExtra(KEY_CALL_TYPE, -1);
    }

    /**
     * Incoming launch: the call config extra must be present, and state takes its chat type value.
     */
    private void parseIncomingIntent() {
        Intent intent = getIntent();
        avChatData = (AVChatData) intent.getSerializableExtra(KEY_CALL_CONFIG);
        state = avChatData.getChatType().getValue();
    }

    /**
     * Dials only with a network; without one it shows a toast and finishes before the UI places
     * the call.
     */
    private void outgoingCalling(AVChatCallResultInfo info) {
        Log.e("callTrace", "avchat--outgoingCalling");
        if (!NetworkUtil.isNetAvailable(this)) {
            Toast.makeText(this, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            avChatUI.outGoingCalling(info, receiverId, AVChatType.typeOfValue(state));
        }
    }

    /**
     * Gives the UI the latest call record if it has none, then shows the incoming call for the
     * parsed config.
     */
    private void inComingCalling() {
        Log.e("callTrace", "avchat--inComingCalling");
        if (avChatUI.getResultInfo() == null) {
            avChatUI.setResultInfo(mLatestCallData);
        }
        avChatUI.inComingCalling(avChatData);
    }

    /**
     * The ongoing-call notification is skipped after finish; the missed-call one is posted by the
     * timeout and peer hang-up paths for incoming calls.
     */
    private void activeCallingNotifier() {
        if (notifier != null && !isUserFinish) {
            notifier.activeCallingNotification(true);
        }
    }

    private void activeMissCallNotifier() {
        if (notifier != null) {
            notifier.activeMissCallNotification(true);
        }
    }

    private void cancelCallingNotifier() {
        if (notifier != null) {
            notifier.activeCallingNotification(false);
        }
    }

    /**
     * 注册/注销通话相关的监听
     */
    private void registerNetCallObserver(boolean register) {
        // Registers or unregisters this activity's state observer and each field observer with the
        // AVChat manager and the local phone-state observer, using the same instances both ways.
        AVChatManager.getInstance().observeAVChatState(this, register);
        AVChatManager.getInstance().observeCalleeAckNotification(callAckObserver, register);
        AVChatManager.getInstance().observeControlNotification(callControlObserver, register);
        AVChatManager.getInstance().observeHangUpNotification(callHangupObserver, register);
        AVChatManager.getInstance().observeOnlineAckNotification(onlineAckObserver, register);
        AVChatManager.getInstance().observeTimeoutNotification(timeoutObserver, register);
        PhoneCallStateObserver.getInstance().observeAutoHangUpForLocalPhone(autoHangUpForLocalPhoneObserver, register);
    }

    /**
     * ************************************************* 呼叫状态回调观察者 *********************************************
     */

    /**
     * 处理音视频网络通话呼叫请求（被叫方忙、拒绝、接听）等
     */
    Observer<AVChatCalleeAckEvent> callAckObserver = new Observer<AVChatCalleeAckEvent>() {
        @Override
        public void onEvent(AVChatCalleeAckEvent ackInfo) {
            Log.e("callTrace", "avchat--callAckObserver");
            // Stops the ringing tone first, then: busy plays the busy tone and closes with code 6;
            // reject closes RTC and then the sessions with code 5; agree marks the UI call as
            // established, allows camera switching and sends the connected request.
            AVChatSoundPlayer.instance().stop();
            if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_BUSY) {
                AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.PEER_BUSY);
                avChatUI.closeSessions(6);
            } else if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_REJECT) {
                avChatUI.closeRtc();
                avChatUI.closeSessions(5);
            } else if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_AGREE) {
                avChatUI.isCallEstablish.set(true);
                avChatUI.canSwitchCamera = true;
                requestAVChatOnConnectedData();
            }
        }
    };

    /**
     * Marks the JUST_CONNECTED phase and sends the connected request with the current call id; the
     * reply arrives in getJustConnectedAVChatData. mLatestCallData must be non-null here.
     */
    private void requestAVChatOnConnectedData() {
        CURRENT_PHASE = JUST_CONNECTED;
        AVChatOnConnectedCallRequestBean bean = new AVChatOnConnectedCallRequestBean();
        bean.setCallid(mLatestCallData.getCallid());
        mPresenter.requestOnConnected(bean);
    }

    /**
     * 通话过程中，如果对方断网超时
     */
    Observer<Long> timeoutObserver = new Observer<Long>() {
        @Override
        public void onEvent(Long chatId) {
            // Only a timeout for the call this UI holds closes it; the missed-call notification is
            // posted only for incoming calls.
            AVChatData avChatData = avChatUI.getAvChatData();
            if (avChatData != null && avChatData.getChatId() == chatId) {
                avChatUI.closeSessions(19);
                if (mIsInComingCall)
                    activeMissCallNotifier();
                AVChatSoundPlayer.instance().stop();
            }
        }
    };

    /**
     * 来自本地Phone的监听，如果是接听状态，就自动挂断
     */
    Observer<Integer> autoHangUpForLocalPhoneObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer state) {
            Log.e("callTrace", "avchat--autoHangUpForLocalPhoneObserver");
            Log.e("callTrace", "mutex--autoHangUpForLocalPhoneObserver");
            // Any local phone event closes the call with the same code as a busy peer, whatever
            // the state value.
            AVChatSoundPlayer.instance().stop();
            avChatUI.closeSessions(6);
        }
    };

    /**
     * 通话过程中，收到对方的控制指令
     */
    Observer<AVChatControlEvent> callControlObserver = new Observer<AVChatControlEvent>() {
        @Override
        public void onEvent(AVChatControlEvent netCallControlNotification) {
            handleCallControl(netCallControlNotification);
        }
    };

    /**
     * Commands 3 and 4 toggle the peer video; 5 to 8 call the UI switching methods below with the
     * latest call record; any other command is only logged.
     */
    private void handleCallControl(AVChatControlEvent event) {
        switch (event.getControlCommand()) {
            case 3://对方打开视频
                avChatUI.peerVideoOn();
                break;
            case 4://对方关闭视频
                avChatUI.peerVideoOff();
                break;
            case 5:
                avChatUI.incomingAudioToVideo(mLatestCallData);
                break;
            case 6:
                onAudioToVideo();
                break;
            case 7:
                avChatUI.onCallStateChange(mLatestCallData, AUDIO);
                Toast.makeText(AVChatActivity.this, R.string.avchat_switch_to_audio, Toast.LENGTH_SHORT).show();
                break;
            case 8:
                onVideoToAudio();
                break;
            default:
                Log.e("callTrace", "对方发来指令值：" + event.getControlCommand());
                break;
        }
    }

    /**
     * Binds all surfaces to the video account, which onUserJoined sets, so the peer must have
     * joined before this runs.
     */
    private void onAudioToVideo() {
        avChatUI.onAudioToVideo(mLatestCallData);
        avChatUI.initAllSurfaceView(avChatUI.getVideoAccount());
    }

    private void onVideoToAudio() {
        avChatUI.onCallStateChange(mLatestCallData, AUDIO);
        avChatUI.onVideoToAudio();
    }

    /**
     * 通话过程中，收到对方挂断电话
     */
    Observer<AVChatCommonEvent> callHangupObserver = new Observer<AVChatCommonEvent>() {
        @Override
        public void onEvent(AVChatCommonEvent avChatHangUpInfo) {
            Log.e("callTrace", "avchat--callHangupObserver");
            // Peer hang-up closes RTC and the sessions with code 2, clears the ongoing
            // notification and stops the heartbeat. Incoming calls that never reached
            // onCallEstablished also get a missed-call notification; only incoming calls send the
            // hang-up request, while outgoing ones show the refusal toast instead.
            AVChatSoundPlayer.instance().stop();
            avChatUI.closeRtc();
            avChatUI.closeSessions(2);
            cancelCallingNotifier();
            if (mIsInComingCall && !isCallEstablished) {
                activeMissCallNotifier();
            }
            if (!mIsInComingCall) {
                mToast.show("对方拒绝了您的邀请");
            }
            if (mTimer != null)
                mTimer.cancel();
            if (mIsInComingCall)
                requestAVChatHangupData();
        }
    };

    /**
     * 多端登录时，通话已在其他端被接听或拒绝
     */
    Observer<AVChatOnlineAckEvent> onlineAckObserver = new Observer<AVChatOnlineAckEvent>() {
        @Override
        public void onEvent(AVChatOnlineAckEvent onlineAck) {
            AVChatSoundPlayer.instance().stop();
            // Maps the SDK client type to a display name; an unmapped type shows no toast, but the
            // session is closed with code -1 in every case.
            String client = null;
            switch (onlineAck.getClientType()) {
                case 1:
                    client = "Android";
                    break;
                case 2:
                    client = "iOS";
                    break;
                case 16:
                    client = "Web";
                    break;
                case 4:
                    client = "Windows";
                    break;
                case 64:
                    client = "Mac";
                    break;
                default:
                    break;
            }
            if (client != null) {
                String option = onlineAck.getEvent() == AVChatEventType.CALLEE_ONLINE_CLIENT_ACK_AGREE ? "接听！" : "拒绝！";
                Toast.makeText(AVChatActivity.this, "通话已在" + client + "端被" + option, Toast.LENGTH_SHORT).show();
            }
            avChatUI.closeSessions(-1);
        }
    };

    Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            // A login status that will not recover on its own ends the call screen after stopping
            // any tone.
            if (code.wontAutoLogin()) {
                AVChatSoundPlayer.instance().stop();
                AVChatActivity.this. finish();
            }
        }
    };

    /**
     * ****************************** 挂断 ***************************
     */

    @Override
    public void onOutgoingCallHangup() {
        // 主叫方挂断时，请求挂断接口
        requestAVChatHangupData();
    }

    /**
     * Both UI request hooks delegate here: the disconnect hook sends the hang-up request and the
     * connect hook the connected request.
     */
    @Override
    public void requestAVChatDisconnected() {
        requestAVChatHangupData();
    }

    @Override
    public void requestAVChatOnConnected() {
        requestAVChatOnConnectedData();
    }

    /**
     * ****************************** 屏幕点击 ***************************
     */
    @Override
    public void onTouch() {
        avChatUI.onCallStateChange(mLatestCallData, HIDE_ALL_VIDEO);
    }

    /**
     * ************************************** 来电/去电回调 ****************************
     */
    @Override
    public void uiExit() {
        finish();
    }

    /**
     * **************************** IAVChatView interface ****************************
     */
    @Override
    public void getChatStaticData2(ChatStaticsResultInfo2 mLatestChatStaticsData) {
        // A null statistics reply ends the screen; otherwise incoming calls send one "calling"
        // heartbeat and outgoing ones request pre-call data. The 2060 and 2070 retries also come
        // back here.
        if (mLatestChatStaticsData != null) {
            this.mLatestChatStaticsData = mLatestChatStaticsData;
        } else {
            finish();
            return;
        }
        if (mIsInComingCall) {
            requestAVChatHeartBeatForOnce("calling");
        } else {
            requestAVChatBeforeCallData();
        }
    }

    @Override
    public void getHangupAVChatData(AVChatCallResultInfo mLatestCallData) {
        // Ignored once finishing; otherwise the hang-up record replaces the current one, the
        // heartbeat stops and the UI performs its hang-up.
        if (!isFinishing()) {
            this.mLatestCallData = mLatestCallData;
            if (mTimer != null)
                mTimer.cancel();
            avChatUI.hangUp();
        }
    }

    @Override
    public void getBeforeAVChatData(AVChatCallResultInfo mLatestCallData) {
        // Broadcast launches send a one-off "calling" heartbeat; other sources dial once the
        // record exists.
        this.mLatestCallData = mLatestCallData;
        avChatUI.setResultInfo(mLatestCallData);
        if (getIntent().getIntExtra(KEY_SOURCE, FROM_UNKNOWN) != FROM_BROADCASTRECEIVER) {
            if (this.mLatestCallData != null)
                outgoingCalling(this.mLatestCallData);
        } else {
            requestAVChatHeartBeatForOnce("calling");
        }
    }

    @Override
    public void getJustConnectedAVChatData(AVChatCallResultInfo mLatestCallData) {
        this.mLatestCallData = mLatestCallData;
        // On the broadcast source the UI answers in the matching incoming state and the "chating"
        // loop starts almost at once (5 ms delay); otherwise onAVChatPermitted starts it after 10
        // s.
        if (getIntent().getIntExtra(KEY_SOURCE, FROM_UNKNOWN) == FROM_BROADCASTRECEIVER) {
            if (state == AVChatType.AUDIO.getValue())
                avChatUI.receiveInComingCall(INCOMING_AUDIO_CALLING);
            else
                avChatUI.receiveInComingCall(INCOMING_VIDEO_CALLING);
            requestAVChatHeartBeatByLoop("chating");
            CURRENT_PHASE = HEART_BEAT_FOR_LOOP;
        } else {
            onAVChatPermitted();
        }
    }

    /**
     * Caller-side loop start: the first heartbeat waits 10 s, then one follows every 15 s.
     */
    private void onAVChatPermitted() {
        requestAVChatHeartBeatByLoop("chating", 10 * 1000);
    }

    @Override
    public void getConnectingAVChatData(AVChatCallResultInfo mLatestCallData) {
        this.mLatestCallData = mLatestCallData;
        // Reply to every heartbeat. Incoming calls refresh the in-call state once established, or
        // show the incoming screen before that. For outgoing calls a nonzero oom shows a
        // low-balance state for the current phase; with oom 0 an established call refreshes its
        // AUDIO or VIDEO state and a pending one only logs.
        if (getIntent().getIntExtra(KEY_SOURCE, FROM_UNKNOWN) == FROM_BROADCASTRECEIVER || mIsInComingCall) {
            if (isCallEstablished) {
                Log.e("callTrace", "avchat--inComingCall_isCallEstablished");
                if (state == AVChatType.AUDIO.getValue()) {
                    avChatUI.onCallStateChange(this.mLatestCallData, AUDIO);
                } else if (state == AVChatType.VIDEO.getValue()) {
                    avChatUI.onCallStateChange(this.mLatestCallData, VIDEO);
                }
            } else {
                Log.e("callTrace", "avchat--inComingCall_isCallNotEstablished");
                avChatUI.setResultInfo(this.mLatestCallData);
                inComingCalling();
            }
        } else if (mLatestCallData != null && mLatestCallData.getOom() != 0) {
            doMoneyNotEnoughAction(CURRENT_PHASE);
        } else {
            if (isCallEstablished) {
                Log.e("callTrace", "avchat--outGoingCall_chatting");
                if (state == AVChatType.AUDIO.getValue()) {
                    avChatUI.onCallStateChange(this.mLatestCallData, AUDIO);
                } else if (state == AVChatType.VIDEO.getValue()) {
                    avChatUI.onCallStateChange(this.mLatestCallData, VIDEO);
                }
            } else {
                Log.e("callTrace", "avchat--outGoingCall_calling");
            }
        }
    }

    /**
     * Chooses the low-balance UI state. A non-empty popup notice wins and selects the member-plan
     * state. Otherwise oom 3 and 1 pick the three-minute or one-minute wallet states, chatting
     * variants for JUST_CONNECTED and heartbeat phases, calling variants for BEFORE_CALL; any
     * non-audio state uses the video variant. Example: oom 3 in HEART_BEAT_FOR_LOOP on a video
     * call gives the three-minute video chatting state; other oom values or the STATIC and HANG_UP
     * phases change nothing.
     */
    private void doMoneyNotEnoughAction(int type) {
        if (mLatestCallData != null) {
            if (!TextUtils.isEmpty(mLatestCallData.getPopup_notice_string())) {
                if (state == AVChatType.AUDIO.getValue()) {
                    avChatUI.onCallStateChange(mLatestCallData, NOT_ENOUGH_MONEY_MEMBERPLAN_FOR_ONE_MINUTES_AUDIO_CALLING);
                } else {
                    avChatUI.onCallStateChange(mLatestCallData, NOT_ENOUGH_MONEY_MEMBERPLAN_FOR_ONE_MINUTE_VIDEO_CALLING);
                }
            } else {
                if (mLatestCallData.getOom() != 0) {
                    if (type == JUST_CONNECTED || type == HEART_BEAT_FOR_ONCE || type == HEART_BEAT_FOR_LOOP) {
                        if (mLatestCallData.getOom() == 3) {
                            if (state == AVChatType.AUDIO.getValue()) {
                                avChatUI.onCallStateChange(mLatestCallData, NOT_ENOUGH_MONEY_WALLET_FOR_THREE_MINUTES_AUDIO_CHATING);
                            } else {
                                avChatUI.onCallStateChange(mLatestCallData, NOT_ENOUGH_MONEY_WALLET_FOR_THREE_MINUTES_VIDEO_CHATING);
                            }
                        } else if (mLatestCallData.getOom() == 1) {
                            if (state == AVChatType.AUDIO.getValue()) {
                                avChatUI.onCallStateChange(mLatestCallData, NOT_ENOUGH_MONEY_WALLET_FOR_ONE_MINUTE_AUDIO_CHATING);
                            } else {
                                avChatUI.onCallStateChange(mLatestCallData, NOT_ENOUGH_MONEY_WALLET_FOR_ONE_MINUTE_VIDEO_CHATING);
                            }
                        }
                    } else if (type == BEFORE_CALL) {
                        if (mLatestCallData.getOom() == 3) {
                            if (state == AVChatType.AUDIO.getValue()) {
                                avChatUI.onCallStateChange(mLatestCallData, NOT_ENOUGH_MONEY_WALLET_FOR_THREE_MINUTES_AUDIO_CALLING);
                            } else {
                                avChatUI.onCallStateChange(mLatestCallData, NOT_ENOUGH_MONEY_WALLET_FOR_THREE_MINUTES_VIDEO_CALLING);
                            }
                        } else if (mLatestCallData.getOom() == 1) {
                            if (state == AVChatType.AUDIO.getValue()) {
                                avChatUI.onCallStateChange(mLatestCallData, NOT_ENOUGH_MONEY_WALLET_FOR_ONE_MINUTE_AUDIO_CALLING);
                            } else {
                                avChatUI.onCallStateChange(mLatestCallData, NOT_ENOUGH_MONEY_WALLET_FOR_ONE_MINUTE_VIDEO_CALLING);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBeforeAVChatDataGetErr2060() {
        // Error 2060 retries the statistics request once (requestTime 0 to 1); a second 2060 shows
        // the toast and, on its dismissal, stops the heartbeat and finishes.
        if (requestTime < 1) {
            mPresenter.requestChatStatics(avChatData != null ? avChatData.getAccount() : receiverId);
            requestTime++;
        } else {
            mToast.show("资费调整");
            mToast.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (mTimer != null)
                        mTimer.cancel();
                    finish();
                }
            });
        }
    }

    @Override
    public void onBeforeAVChatDataGetErr2069(String msg) {
        // Errors 2069, 2071 and 2076 share one pattern: show the server message and send the
        // hang-up request when the toast is dismissed.
        mToast.show(msg);
        mToast.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                requestAVChatHangupData();
            }
        });
    }

    @Override
    public void onBeforeAVChatDataGetErr2070() {
        // Error 2070 allows three statistics retries (requestTime 0, 1, 2); the fourth shows the
        // toast and, on dismissal, requests disconnection, which sends the hang-up request.
        if (requestTime < 3) {
            mPresenter.requestChatStatics(avChatData != null ? avChatData.getAccount() : receiverId);
            requestTime++;
        } else {
            mToast.show("双方未关注");
            mToast.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    requestAVChatDisconnected();
                }
            });
        }
    }

    @Override
    public void onBeforeAVChatDataGetErr2071(String msg) {
        mToast.show(msg);
        mToast.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                requestAVChatHangupData();
            }
        });
    }

    @Override
    public void onBeforeAVChatDataGetErr2076(String msg) {
        mToast.show(msg);
        mToast.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                requestAVChatHangupData();
            }
        });
    }

    @Override
    public void errorMsg(String msg, String detail) {
    }

    @Override
    public void errorMsg(String msg) {
        // Generic errors lead to at most two hang-up requests across repeats, counted in
        // requestTime: while visible the request waits for the toast dismissal, while finishing it
        // is sent at once. The counter is shared, so earlier statistics retries use up part of
        // this budget.
        if (!isFinishing()) {
            mToast.show(msg);
            mToast.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (requestTime < 2) {
                        requestAVChatHangupData();
                        requestTime++;
                    }
                }
            });
        } else {
            if (requestTime < 2) {
                requestAVChatHangupData();
                requestTime++;
            }
        }
    }

    @Override
    public void successMsg() {
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void hideDialog() {
    }

    /////////////////////////////回调//////////////

    @Override
    public void onCallEstablished() {
        Log.d("AVChatActivity", "onCallEstablished");
        Log.e("callTrace", "avchat--onCallEstablished");
        // A time base of 0 means the call timer has not started, so a repeated callback keeps the
        // first start time; elapsedRealtime does not change with the wall clock.
        if (avChatUI.getTimeBase() == 0) {
            avChatUI.setTimeBase(SystemClock.elapsedRealtime());
        }
        // Video calls create the small local surface before switching to the VIDEO state;
        // isCallEstablished then affects later connecting replies and peer hang-ups.
        if (state == AVChatType.AUDIO.getValue()) {
            avChatUI.onCallStateChange(mLatestCallData, AUDIO);
        } else {
            avChatUI.initSmallSurfaceView();
            avChatUI.onCallStateChange(mLatestCallData, VIDEO);
        }

        isCallEstablished = true;
    }

    @Override
    public void onJoinedChannel(int code, String audioFile, String videoFile, int i) {
        // The SDK's join result code decides whether the call goes on or is closed.
        handleWithConnectServerResult(code);
    }

    @Override
    public void onLeaveChannel() {
    }

    @Override
    public void onUserJoined(String account) {
        Log.d("AVChatActivity", "onUserJoin -> " + account);
        // Stores the joined peer as the video account and binds the large surface to it;
        // onAudioToVideo reuses this account.
        avChatUI.setVideoAccount(account);
        avChatUI.initLargeSurfaceView(avChatUI.getVideoAccount());
    }

    @Override
    public void onUserLeave(String account, int uid) {
        Log.d("AVChatActivity", "onUserLeave -> " + account);
        Log.e("callTrace", "avchat--onUserLeave");
        // The peer leaving the channel closes the call the same way as a peer hang-up
        // notification, with code 2.
        avChatUI.closeRtc();
        avChatUI.closeSessions(2);
    }

    @Override
    public void onConnectionTypeChanged(int netType) {

    }

    @Override
    public void onAVRecordingCompletion(String account, String filePath) {
        // Names the saved file only when both account and path are present; the record tip resets
        // either way.
        if (account != null && filePath != null && filePath.length() > 0) {
            Toast.makeText(AVChatActivity.this, "音视频录制已结束, 账号：" + account + " 录制文件已保存至：" + filePath, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(AVChatActivity.this, "录制已结束.", Toast.LENGTH_SHORT).show();
        }
        if (avChatUI != null) {
            avChatUI.resetRecordTip();
        }
    }

    @Override
    public void onAudioRecordingCompletion(String filePath) {
        if (filePath != null && filePath.length() > 0) {
            Toast.makeText(AVChatActivity.this, "音频录制已结束, 录制文件已保存至：" + filePath, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(AVChatActivity.this, "录制已结束.", Toast.LENGTH_SHORT).show();
        }
        if (avChatUI != null) {
            avChatUI.resetRecordTip();
        }
    }

    @Override
    public void onAudioDeviceChanged(int device) {

    }

    @Override
    public void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy) {

    }

    @Override
    public void onLowStorageSpaceWarning(long availableSize) {
        if (avChatUI != null) {
            avChatUI.showRecordWarning();
        }
    }

    @Override
    public void onFirstVideoFrameAvailable(String account) {

    }

    @Override
    public void onVideoFpsReported(String account, int fps) {

    }

    @Override
    public void onFirstVideoFrameRendered(String account) {

    }

    @Override
    public void onDisconnectServer() {
        Log.e("callTrace", "avchat--onDisconnectServer");
    }

    @Override
    public void onNetworkQuality(String account, int quality, AVChatNetworkStats stats) {

    }

    @Override
    public void onLiveEvent(int event) {

    }

    @Override
    public void onVideoFrameResolutionChanged(String account, int width, int height, int rotate) {

    }

    @Override
    public void onTakeSnapshotResult(String account, boolean success, String file) {

    }

    @Override
    public void onAudioMixingEvent(int event) {

    }

    /**
     * （自己的）视频数据回调，开启美颜时对帧做处理
     */
    @Override
    public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput) {
        if (avChatUI.getIsBeautifyOn())
            beautify(frame, maybeDualInput);
        // The frame is passed on whatever beautify returns.
        return true;
    }

    @Override
    public boolean onAudioFrameFilter(AVChatAudioFrame avChatAudioFrame) {
        return true;
    }

    @Override
    public void onSessionStats(AVChatSessionStats sessionStats) {

    }

    @Override
    public void onProtocolIncompatible(int status) {

    }

    @Override
    public void onDeviceEvent(int code, String desc) {

    }

    /**
     * Runs the beauty filter on the local frame in place: the frame is converted to RGBA,
     * filtered, converted back to YUV420 and copied into its own buffer, with rotation reset to 0
     * and format set to 1. It needs API 18 or later and a non-null frame, otherwise it returns
     * true with the frame untouched. The labeled block lets a dropped frame leave early with
     * false.
     */
    private boolean beautify(AVChatVideoFrame avChatVideoFrame, boolean maybeDualInput) {
        boolean ret = true;
        toCaptureVideo:
        if (avChatVideoFrame != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {

            // Created once on the first filtered frame; later frames reuse the same effect and
            // settings.
            if (mVideoEffect == null) {
                mVideoEffect = VideoEffectFactory.getVCloudEffect();
                mVideoEffect.init(this, true, false);
                mVideoEffect.setBeautyLevel(5);
                mVideoEffect.setFilterLevel(0);
                mVideoEffect.setFilterType(VideoEffect.FilterType.nature);
            }
            // A size change arms the two-frame drop through notifyCapturerConfigChange.
            if (mCurWidth != avChatVideoFrame.width || mCurHeight != avChatVideoFrame.height) {
                mCurWidth = avChatVideoFrame.width;
                mCurHeight = avChatVideoFrame.height;
                notifyCapturerConfigChange();
            }

            if (mVideoEffect != null) {
                VideoEffect.DataFormat df = VideoEffect.DataFormat.NV21;
                // Frame format 1 is read as YUV420 and any other value as NV21; the output written
                // below uses format 1.
                if (avChatVideoFrame.format == 1) {
                    df = VideoEffect.DataFormat.YUV420;
                }

                boolean mirror = markMode != 0 && maybeDualInput;

                byte[] modifiedData;
                modifiedData = mVideoEffect.filterBufferToRGBA(df, avChatVideoFrame.data, avChatVideoFrame.width, avChatVideoFrame.height);
                VideoEffect.YUVData[] data = mVideoEffect.TOYUV420(modifiedData, VideoEffect.DataFormat.RGBA, avChatVideoFrame.width, avChatVideoFrame.height, avChatVideoFrame.rotation, 90, avChatVideoFrame.width, avChatVideoFrame.height, mirror, true);

                synchronized (this) {
                    // Post-decrement under the lock: after a size change the counter goes 2 to 1
                    // and 1 to 0 while two frames are dropped, and the third frame sees 0 and is
                    // processed.
                    if (mDropFramesWhenConfigChanged-- > 0) {
                        // drop the frame of RGBA to YUV420 converted has problems on some platform immediately after its config changed.
                        ret = false;
                        break toCaptureVideo;
                    }
                }

                // Copies the first output plane set back into the frame; the frame's buffer must
                // hold at least data[0].data.length bytes.
                System.arraycopy(data[0].data, 0, avChatVideoFrame.data, 0, data[0].data.length);
                avChatVideoFrame.width = data[0].width;
                avChatVideoFrame.height = data[0].height;
                avChatVideoFrame.dataLen = data[0].data.length;
                avChatVideoFrame.rotation = 0;

                // The mirrored output goes to dataMirror only when mirror is set, and dualInput
                // reports it.
                if (mirror) {
                    System.arraycopy(data[1].data, 0, avChatVideoFrame.dataMirror, 0, data[1].data.length);
                }

                avChatVideoFrame.dualInput = mirror;
                avChatVideoFrame.format = 1;
            }
        }
        return ret;
    }

    /**
     * Synchronized on the instance like the countdown check in beautify, so the reset and the
     * decrement cannot interleave.
     */
    protected synchronized void notifyCapturerConfigChange() {
        mDropFramesWhenConfigChanged = 2;
    }


    protected void handleWithConnectServerResult(int res) {
        // Any result other than 200 closes the sessions; results not listed share close code 10
        // with 401.
        if (res == 200) {
            Log.e("callTrace", "avchat--onConnectServer success");
        } else if (res == 101) {
            avChatUI.closeSessions(19);
        } else if (res == 401) {
            avChatUI.closeSessions(10);
        } else if (res == 417) {
            avChatUI.closeSessions(14);
        } else {
            avChatUI.closeSessions(10);
        }
    }

    //心跳
    private void requestAVChatHeartBeatByLoop(final String act) {
        // Each call creates a new Timer whose task runs on the Timer's background thread and sends
        // a heartbeat every HEART_BEAT_INTERVAL; requestTime resets so error retries start over.
        CURRENT_PHASE = HEART_BEAT_FOR_LOOP;
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                requestAVChatHeartBeatData(act);
            }
        };
        requestTime = 0;
        mTimer = new Timer();
        mTimer.scheduleAtFixedRate(task, HEART_BEAT_DELAY, HEART_BEAT_INTERVAL);
    }

    /**
     * Same loop with a caller-chosen first delay in milliseconds; the period stays
     * HEART_BEAT_INTERVAL.
     */
    private void requestAVChatHeartBeatByLoop(final String act, int HEART_BEAT_DELAY) {
        CURRENT_PHASE = HEART_BEAT_FOR_LOOP;
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                requestAVChatHeartBeatData(act);
            }
        };
        requestTime = 0;
        mTimer = new Timer();
        mTimer.scheduleAtFixedRate(task, HEART_BEAT_DELAY, HEART_BEAT_INTERVAL);
    }

    /**
     * Single heartbeat used before the call connects; its reply arrives in getConnectingAVChatData
     * with phase HEART_BEAT_FOR_ONCE.
     */
    private void requestAVChatHeartBeatForOnce(String act) {
        CURRENT_PHASE = HEART_BEAT_FOR_ONCE;
        requestAVChatHeartBeatData(act);
    }

    /**
     * Builds the connecting request; act is "calling" for the one-off heartbeat and "chating" in
     * the loop.
     */
    private void requestAVChatHeartBeatData(String act) {
        AVChatConnectingRequestBean bean = new AVChatConnectingRequestBean();
        if (mIsInComingCall) {
            // Incoming calls take the call id from BelriLorApp. Outgoing ones need mLatestCallData to
            // be non-null.
            bean.setCallid(BelriLorApp.getCurrentCallId());
        } else {
            bean.setCallid(mLatestCallData.getCallid());
        }
        bean.setAct(act);
        mPresenter.requestConnecting(bean);
    }

    /**
     * Requests statistics for the peer: the incoming config account when present, else the
     * outgoing receiverId; the reply comes to getChatStaticData2.
     */
    private void requestAVChatStatics() {
        CURRENT_PHASE = STATIC;
        mPresenter.requestChatStatics(avChatData != null ? avChatData.getAccount() : receiverId);
    }

    /**
     * Sends the pre-call request with type 1 for audio and 2 for video, and the amount field set
     * to the string form of the minimal audio or video cost from the statistics; without
     * statistics or their cost the screen finishes.
     */
    private void requestAVChatBeforeCallData() {
        if (mLatestChatStaticsData != null && mLatestChatStaticsData.getCost() != null) {
            CURRENT_PHASE = BEFORE_CALL;
            AVChatBeforeCallRequestBean bean = new AVChatBeforeCallRequestBean();
            bean.setWyid(avChatData != null ? avChatData.getAccount() : receiverId);
            bean.setType(AVChatType.typeOfValue(state) == AVChatType.AUDIO ? 1 : 2);
            bean.setRedenvelope(AVChatType.typeOfValue(state) == AVChatType.AUDIO ? String.valueOf(mLatestChatStaticsData.getCost().getMinimal_audiochat()) : String.valueOf(mLatestChatStaticsData.getCost().getMinimal_videochat()));
            mPresenter.requestBeforeCall(bean);
        } else {
            finish();
        }
    }

    /**
     * Marks HANG_UP and sends the hang-up request with the current record's call id, or the
     * application-level current call id when no record exists; the reply arrives in
     * getHangupAVChatData.
     */
    private void requestAVChatHangupData() {
        CURRENT_PHASE = HANG_UP;
        AVChatHangupRequestBean bean = new AVChatHangupRequestBean();
        if (mLatestCallData == null) {
            bean.setCallid(BelriLorApp.getCurrentCallId());
        } else {
            bean.setCallid(mLatestCallData.getCallid());
        }
        mPresenter.requestHangup(bean);
    }

}
