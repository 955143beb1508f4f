// Stand-in for the NIM SDK (not usable here): a control command from the other side of a call
// (3 video on, 4 video off, 5 asks to switch to video, 6 agrees to video, 7 refuses, 8 back to
// audio).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatControlEvent {

    private final long chatId;
    private final byte controlCommand;

    public AVChatControlEvent(long chatId, byte controlCommand) {
        this.chatId = chatId;
        this.controlCommand = controlCommand;
    }

    public byte getControlCommand() {
        return controlCommand;
    }
}
