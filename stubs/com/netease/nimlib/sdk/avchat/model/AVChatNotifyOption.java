// Stand-in for the NIM SDK (not usable here): how the called side is to be notified of a call
// (push switches, push text and payload, sound).
package com.netease.nimlib.sdk.avchat.model;

import java.io.Serializable;

public class AVChatNotifyOption implements Serializable {
    public boolean apnsInuse = true;
    public boolean apnsBadge = true;
    public boolean apnsWithPrefix;
    public String apnsContent;
    public String apnsPayload;
    public String pushSound;
    public String extendMessage;
}
