// Stand-in for the NIM SDK (not usable here): how a call in a call-record message ended: talked
// (Success), not answered (Missed), refused (Rejected) or given up by the caller (Canceled).
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatRecordState {
    Success,
    Missed,
    Rejected,
    Canceled
}
