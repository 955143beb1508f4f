// Stand-in for the NIM SDK (not usable here): what the call engine reports about a call: channel
// joined and left, members joining and leaving, the call established, recordings, devices,
// network, first frames, and the frame filters that may rewrite captured frames.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;

import java.util.Map;

public interface AVChatStateObserver {

    void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed);

    void onLeaveChannel();

    void onUserJoined(String account);

    void onUserLeave(String account, int event);

    void onCallEstablished();

    void onConnectionTypeChanged(int netType);

    void onAVRecordingCompletion(String account, String filePath);

    void onAudioRecordingCompletion(String filePath);

    void onAudioDeviceChanged(int device);

    void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy);

    void onLowStorageSpaceWarning(long availableSize);

    void onFirstVideoFrameAvailable(String account);

    void onVideoFpsReported(String account, int fps);

    void onFirstVideoFrameRendered(String account);

    void onDisconnectServer();

    void onNetworkQuality(String account, int quality, AVChatNetworkStats stats);

    void onLiveEvent(int event);

    void onVideoFrameResolutionChanged(String account, int width, int height, int rotate);

    void onTakeSnapshotResult(String account, boolean success, String file);

    void onAudioMixingEvent(int event);

    boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput);

    boolean onAudioFrameFilter(AVChatAudioFrame frame);

    void onSessionStats(AVChatSessionStats sessionStats);

    void onProtocolIncompatible(int status);

    void onDeviceEvent(int code, String desc);
}
