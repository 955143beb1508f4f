// Stand-in for the NIM UIKit (not in the tree): the states of the call screen: calling out, being
// called, connecting, in the call, switching between audio and video, the low-balance warnings
// (wallet or member plan, one or three minutes left, while calling or while talking), and
// HIDE_ALL_VIDEO (show or hide the video controls). isAudioMode tells the audio screen's states.
package com.netease.nim.uikit.avchat.constant;

public enum CallStateEnum {
    OUTGOING_AUDIO_CALLING(true),
    INCOMING_AUDIO_CALLING(true),
    AUDIO_CONNECTING(true),
    AUDIO(true),
    INCOMING_AUDIO_TO_VIDEO(true),
    OUTGOING_VIDEO_CALLING(false),
    INCOMING_VIDEO_CALLING(false),
    VIDEO_CONNECTING(false),
    VIDEO(false),
    HIDE_ALL_VIDEO(false),
    NOT_ENOUGH_MONEY_WALLET_FOR_ONE_MINUTE_AUDIO_CALLING(true),
    NOT_ENOUGH_MONEY_WALLET_FOR_ONE_MINUTE_AUDIO_CHATING(true),
    NOT_ENOUGH_MONEY_WALLET_FOR_THREE_MINUTES_AUDIO_CALLING(true),
    NOT_ENOUGH_MONEY_WALLET_FOR_THREE_MINUTES_AUDIO_CHATING(true),
    NOT_ENOUGH_MONEY_MEMBERPLAN_FOR_ONE_MINUTES_AUDIO_CALLING(true),
    NOT_ENOUGH_MONEY_MEMBERPLAN_FOR_ONE_MINUTES_AUDIO_CHATING(true),
    NOT_ENOUGH_MONEY_MEMBERPLAN_FOR_THREE_MINUTES_AUDIO_CALLING(true),
    NOT_ENOUGH_MONEY_MEMBERPLAN_FOR_THREE_MINUTES_AUDIO_CHATING(true),
    NOT_ENOUGH_MONEY_WALLET_FOR_ONE_MINUTE_VIDEO_CALLING(false),
    NOT_ENOUGH_MONEY_WALLET_FOR_ONE_MINUTE_VIDEO_CHATING(false),
    NOT_ENOUGH_MONEY_WALLET_FOR_THREE_MINUTES_VIDEO_CALLING(false),
    NOT_ENOUGH_MONEY_WALLET_FOR_THREE_MINUTES_VIDEO_CHATING(false),
    NOT_ENOUGH_MONEY_MEMBERPLAN_FOR_ONE_MINUTE_VIDEO_CALLING(false);

    private final boolean audio;

    CallStateEnum(boolean audio) {
        this.audio = audio;
    }

    public static boolean isAudioMode(CallStateEnum state) {
        return state != null && state.audio;
    }

    /** A warning shown on top of the call, not a state the call moves into. */
    public boolean isWarning() {
        return name().startsWith("NOT_ENOUGH_MONEY");
    }
}
