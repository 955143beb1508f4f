// Stand-in for the NIM SDK (not usable here): another client of the called account answered the
// call (client type 1 Android, 2 iOS, 4 Windows, 16 Web, 64 Mac).
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;

public class AVChatOnlineAckEvent {

    private final long chatId;
    private final int clientType;
    private final AVChatEventType event;

    public AVChatOnlineAckEvent(long chatId, int clientType, AVChatEventType event) {
        this.chatId = chatId;
        this.clientType = clientType;
        this.event = event;
    }

    public int getClientType() {
        return clientType;
    }

    public AVChatEventType getEvent() {
        return event;
    }
}
