// Stand-in for the NIM UIKit (not in the tree): the controller of the call screen. It places and
// takes calls through AVChatManager, keeps the call (its data, the other account, the server's call
// data, the time base, the video accounts), moves the audio screen (AVChatAudio) and the video
// screen (AVChatVideo) to each call state, and handles their buttons: hanging up or refusing first
// asks the app to report the end to its server (RequestAVChatDisconnectedDataInterface), answering
// first asks it to report the connection (RequestAVChatOnConnectedDataInterface), whose reply takes
// the call. closeSessions ends the call, tells why and leaves the screen (AVChatListener.uiExit).
package com.netease.nim.uikit.avchat;

import android.content.Context;
import android.view.View;

import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.avchat.AVChatCallResultInfo;
import com.belrilor.android.widget.AwesomeToast;
import com.netease.nim.uikit.avchat.constant.CallStateEnum;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import java.util.concurrent.atomic.AtomicBoolean;

public class AVChatUI implements AVChatUIListener {

    public interface AVChatListener {
        void uiExit();
    }

    public interface RequestAVChatOnConnectedDataInterface {
        void requestAVChatOnConnected();
    }

    public interface RequestAVChatDisconnectedDataInterface {
        void requestAVChatDisconnected();
    }

    public final AtomicBoolean isCallEstablish = new AtomicBoolean(false);
    public boolean canSwitchCamera = false;

    private final Context context;
    private final View root;
    private final AVChatListener aVChatListener;
    private final AwesomeToast toast;
    private RequestAVChatOnConnectedDataInterface onConnectedRequester;
    private RequestAVChatDisconnectedDataInterface disconnectedRequester;

    private AVChatAudio avChatAudio;
    private AVChatVideo avChatVideo;
    private AVChatSurface avChatSurface;

    private AVChatData avChatData;
    private String account;
    private AVChatCallResultInfo resultInfo;
    private CallStateEnum callingState;
    private long timeBase;
    private String videoAccount;
    private boolean closed;
    /** Beautifying captured video needs a camera; nothing turns it on here. */
    private boolean isBeautifyOn;
    private boolean recordWarning;
    private boolean localVideoPaused;

    public AVChatUI(Context context, View root, AVChatListener listener, AwesomeToast toast) {
        this.context = context;
        this.root = root;
        this.aVChatListener = listener;
        this.toast = toast;
    }

    public boolean init(AVChatSurface.TouchZoneCallback touchZoneCallback) {
        AVChatProfile.getInstance().setAVChatting(true);
        avChatAudio = new AVChatAudio(context, root, this, this);
        avChatVideo = new AVChatVideo(context, root, this, this);
        avChatSurface = new AVChatSurface(touchZoneCallback);
        return true;
    }

    public void setRequestAVChatOnConnectedDataInterface(RequestAVChatOnConnectedDataInterface requester) {
        this.onConnectedRequester = requester;
    }

    public void setRequestAVChatDisconnectedDataInterface(RequestAVChatDisconnectedDataInterface requester) {
        this.disconnectedRequester = requester;
    }

    public AVChatAudio getAvChatAudio() {
        return avChatAudio;
    }

    public AVChatVideo getAvChatVideo() {
        return avChatVideo;
    }

    public AVChatData getAvChatData() {
        return avChatData;
    }

    public void setResultInfo(AVChatCallResultInfo info) {
        this.resultInfo = info;
    }

    public AVChatCallResultInfo getResultInfo() {
        return resultInfo;
    }

    /** The other account of the call. */
    public String getAccount() {
        return account;
    }

    /** Relation to the other account as the chat prices tell it (0 when unknown). */
    public int getRelationship() {
        return AppConfig.chatStaticsInfo != null ? AppConfig.chatStaticsInfo.getContact_status() : 0;
    }

    public long getTimeBase() {
        return timeBase;
    }

    public void setTimeBase(long timeBase) {
        this.timeBase = timeBase;
    }

    public String getVideoAccount() {
        return videoAccount;
    }

    public void setVideoAccount(String videoAccount) {
        this.videoAccount = videoAccount;
    }

    public boolean getIsBeautifyOn() {
        return isBeautifyOn;
    }

    // ---------------------------------------------------------------- calling

    public void outGoingCalling(AVChatCallResultInfo info, String receiver, AVChatType type) {
        account = receiver;
        if (info != null) {
            resultInfo = info;
        }
        onCallStateChange(resultInfo, type == AVChatType.AUDIO ? CallStateEnum.OUTGOING_AUDIO_CALLING : CallStateEnum.OUTGOING_VIDEO_CALLING);
        AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.CONNECTING);
        AVChatManager.getInstance().call(receiver, type, new RequestCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                avChatData = data;
            }

            @Override
            public void onFailed(int code) {
                closeSessions(-1);
            }

            @Override
            public void onException(Throwable exception) {
                closeSessions(-1);
            }
        });
    }

    public void inComingCalling(AVChatData data) {
        avChatData = data;
        account = data.getAccount();
        onCallStateChange(resultInfo, data.getChatType() == AVChatType.AUDIO
                ? CallStateEnum.INCOMING_AUDIO_CALLING : CallStateEnum.INCOMING_VIDEO_CALLING);
        AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.RING);
    }

    /** Takes the incoming call of the given kind (audio for an audio state, video otherwise). */
    public void receiveInComingCall(CallStateEnum state) {
        AVChatSoundPlayer.instance().stop();
        if (avChatData == null) {
            closeSessions(-1);
            return;
        }
        onCallStateChange(resultInfo, CallStateEnum.isAudioMode(state) ? CallStateEnum.AUDIO_CONNECTING : CallStateEnum.VIDEO_CONNECTING);
        AVChatManager.getInstance().accept(avChatData, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                isCallEstablish.set(true);
                canSwitchCamera = true;
            }

            @Override
            public void onFailed(int code) {
                closeSessions(-1);
            }

            @Override
            public void onException(Throwable exception) {
                closeSessions(-1);
            }
        });
    }

    public void hangUp() {
        if (closed) {
            return;
        }
        AVChatSoundPlayer.instance().stop();
        AVChatManager.getInstance().hangUp(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                closeSessions(0);
            }

            @Override
            public void onFailed(int code) {
                closeSessions(0);
            }

            @Override
            public void onException(Throwable exception) {
                closeSessions(0);
            }
        });
    }

    public void closeRtc() {
        AVChatManager.getInstance().disableRtc();
    }

    /**
     * Ends the call and leaves the screen; exitCode says why: 0 hung up here, 2 the other side hung
     * up, 5 refused, 6 busy, 10 no connection, 14 the other side's version does not fit, 19 timed
     * out, -1 other.
     */
    public void closeSessions(int exitCode) {
        if (closed) {
            return;
        }
        closed = true;
        AVChatSoundPlayer.instance().stop();
        AVChatManager.getInstance().hangUp(null);
        String reason = quitReason(exitCode);
        if (reason != null && toast != null) {
            toast.show(reason);
        }
        if (avChatAudio != null) {
            avChatAudio.closeSession(exitCode);
        }
        if (avChatVideo != null) {
            avChatVideo.closeSession();
        }
        aVChatListener.uiExit();
    }

    private static String quitReason(int exitCode) {
        switch (exitCode) {
            case 2:
                return "通话已结束";
            case 5:
                return "对方拒绝接听";
            case 6:
                return "对方正忙";
            case 10:
                return "网络连接失败";
            case 14:
                return "对方版本过低，无法通话";
            case 19:
                return "连接超时";
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- states

    public void onCallStateChange(AVChatCallResultInfo info, CallStateEnum state) {
        if (!state.isWarning() && state != CallStateEnum.HIDE_ALL_VIDEO) {
            callingState = state;
        }
        avChatAudio.onCallStateChange(info, state);
        avChatVideo.onCallStateChange(info, state);
    }

    public void peerVideoOn() {
        avChatVideo.peerVideoOn();
    }

    public void peerVideoOff() {
        avChatVideo.peerVideoOff();
    }

    public void incomingAudioToVideo(AVChatCallResultInfo info) {
        onCallStateChange(info, CallStateEnum.INCOMING_AUDIO_TO_VIDEO);
    }

    public void onAudioToVideo(AVChatCallResultInfo info) {
        onCallStateChange(info, CallStateEnum.VIDEO);
    }

    public void onVideoToAudio() {
        videoAccount = null;
        avChatSurface.clear();
    }

    public void initAllSurfaceView(String videoAccount) {
        initLargeSurfaceView(videoAccount);
        initSmallSurfaceView();
    }

    public void initLargeSurfaceView(String videoAccount) {
        avChatSurface.initLargeSurfaceView(videoAccount);
    }

    public void initSmallSurfaceView() {
        avChatSurface.initSmallSurfaceView();
    }

    /** The camera stops sending while the screen is away; there is no camera here, so only the state is kept. */
    public void pauseVideo() {
        localVideoPaused = true;
    }

    public void resumeVideo() {
        localVideoPaused = false;
    }

    void onVideoAreaTouched() {
        avChatSurface.touch();
    }

    /** No recorder on this device, so recording never runs; the warning flag is cleared. */
    public void resetRecordTip() {
        recordWarning = false;
    }

    public void showRecordWarning() {
        recordWarning = true;
    }

    // ---------------------------------------------------------------- buttons (AVChatUIListener)

    @Override
    public void onHangUp() {
        if (disconnectedRequester != null) {
            disconnectedRequester.requestAVChatDisconnected();
        }
        hangUp();
    }

    @Override
    public void onRefuse() {
        onHangUp();
    }

    @Override
    public void onReceive() {
        if (onConnectedRequester != null) {
            onConnectedRequester.requestAVChatOnConnected();
        } else {
            receiveInComingCall(callingState);
        }
    }

    @Override
    public void toggleMute() {
        AVChatManager.getInstance().muteLocalAudio(!AVChatManager.getInstance().isLocalAudioMuted());
    }

    @Override
    public void toggleSpeaker() {
        AVChatManager.getInstance().setSpeaker(!AVChatManager.getInstance().speakerEnabled());
    }

    /** There is no recorder on this device; the record button does nothing. */
    @Override
    public void toggleRecord() {
    }
}
