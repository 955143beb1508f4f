// Stand-in for the NIM SDK (not usable here): the audio/video call engine is a device, so this is a
// plain stand-in with no media. A call placed with call() is answered with its AVChatData; then
// the observers hear the channel joined, the callee agree, the callee join and the call
// established. An incoming call taken with accept() is established the same way. hangUp() ends
// the call, and a call this side placed leaves a call-record message in the session.
package com.netease.nimlib.sdk.avchat;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.netease.nimlib.local.ImStore;
import com.netease.nimlib.local.Message;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatOnlineAckEvent;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class AVChatManager {

    private static final AVChatManager instance = new AVChatManager();

    private final List<AVChatStateObserver> stateObservers = new ArrayList<>();
    private final List<Observer<AVChatCalleeAckEvent>> calleeAckObservers = new ArrayList<>();
    /**
     * Of these observer lists, this class only ever fires the callee-ack one, so the other side
     * never sends control commands, hangs up, answers on another client or times out, as it can
     * with the SDK.
     */
    private final List<Observer<AVChatControlEvent>> controlObservers = new ArrayList<>();
    private final List<Observer<AVChatCommonEvent>> hangUpObservers = new ArrayList<>();
    private final List<Observer<AVChatOnlineAckEvent>> onlineAckObservers = new ArrayList<>();
    private final List<Observer<Long>> timeoutObservers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private AVChatData current;
    private boolean outgoing;
    private long establishedAt;
    private boolean localAudioMuted;
    private boolean speaker;

    private AVChatManager() {
    }

    public static AVChatManager getInstance() {
        return instance;
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        stateObservers.remove(observer);
        if (register) {
            stateObservers.add(observer);
        }
    }

    public void observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> observer, boolean register) {
        ImStore.observe(calleeAckObservers, observer, register);
    }

    public void observeControlNotification(Observer<AVChatControlEvent> observer, boolean register) {
        ImStore.observe(controlObservers, observer, register);
    }

    public void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register) {
        ImStore.observe(hangUpObservers, observer, register);
    }

    public void observeOnlineAckNotification(Observer<AVChatOnlineAckEvent> observer, boolean register) {
        ImStore.observe(onlineAckObservers, observer, register);
    }

    public void observeTimeoutNotification(Observer<Long> observer, boolean register) {
        ImStore.observe(timeoutObservers, observer, register);
    }

    /** Places a call to account; fails with 1000 when no account is logged in. */
    public void call(String account, AVChatType type, RequestCallback<AVChatData> callback) {
        if (ImStore.account() == null) {
            callback.onFailed(ImStore.CODE_NOT_LOGGED_IN);
            return;
        }
        // The chat id is the wall-clock time in milliseconds rather than an id handed out by a
        // server as in the SDK, and the callee is never actually reached.
        final AVChatData data = new AVChatData(System.currentTimeMillis(), account, type);
        current = data;
        outgoing = true;
        establishedAt = 0;
        callback.onSuccess(data);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (current != data) {
                    return;
                }
                for (AVChatStateObserver observer : new ArrayList<>(stateObservers)) {
                    observer.onJoinedChannel(200, null, null, 0);
                }
                ImStore.dispatch(calleeAckObservers, new AVChatCalleeAckEvent(data.getChatId(), AVChatEventType.CALLEE_ACK_AGREE));
                establish(data);
            }
        });
    }

    /** Takes an incoming call. */
    public void accept(final AVChatData data, RequestCallback<Void> callback) {
        current = data;
        outgoing = false;
        establishedAt = 0;
        callback.onSuccess(null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (current == data) {
                    for (AVChatStateObserver observer : new ArrayList<>(stateObservers)) {
                        observer.onJoinedChannel(200, null, null, 0);
                    }
                    establish(data);
                }
            }
        });
    }

    private void establish(AVChatData data) {
        establishedAt = SystemClock.elapsedRealtime();
        for (AVChatStateObserver observer : new ArrayList<>(stateObservers)) {
            observer.onUserJoined(data.getAccount());
        }
        for (AVChatStateObserver observer : new ArrayList<>(stateObservers)) {
            observer.onCallEstablished();
        }
    }

    /** Ends the current call (refuses it if it was incoming and not taken). */
    public void hangUp(RequestCallback<Void> callback) {
        AVChatData data = current;
        if (data != null) {
            current = null;
            if (outgoing) {
                AVChatRecordState state = establishedAt != 0 ? AVChatRecordState.Success : AVChatRecordState.Canceled;
                int seconds = establishedAt != 0 ? (int) ((SystemClock.elapsedRealtime() - establishedAt) / 1000) : 0;
                Message record = new Message(data.getAccount(), SessionTypeEnum.P2P, MsgTypeEnum.avchat);
                record.setAttachment(new AVChatAttachment(data.getChatType(), state, seconds));
                ImStore.send(record);
            }
            for (AVChatStateObserver observer : new ArrayList<>(stateObservers)) {
                observer.onLeaveChannel();
            }
        }
        establishedAt = 0;
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /** Stops the media engine of the call; there is none here, so only the audio switches reset. */
    public void disableRtc() {
        localAudioMuted = false;
        speaker = false;
    }

    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    public void muteLocalAudio(boolean mute) {
        // Only this flag changes; there is no microphone or speaker to switch, whereas in the SDK
        // muting and the speaker setting change what is sent and where sound plays.
        localAudioMuted = mute;
    }

    public boolean speakerEnabled() {
        return speaker;
    }

    public void setSpeaker(boolean on) {
        speaker = on;
    }
}
