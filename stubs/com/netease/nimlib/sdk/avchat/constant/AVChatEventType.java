// Stand-in for the NIM SDK (not usable here): what the called side answered to a call (busy,
// rejected, agreed), and that another client of the called account took the call.
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatEventType {
    CALLEE_ACK_AGREE,
    CALLEE_ACK_REJECT,
    CALLEE_ACK_BUSY,
    CALLEE_ONLINE_CLIENT_ACK_AGREE
}
