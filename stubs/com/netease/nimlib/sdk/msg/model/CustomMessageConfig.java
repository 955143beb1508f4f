// Stand-in for the NIM SDK (not usable here): per-message options of a custom message: whether it
// is pushed to the receiver and whether it counts as unread for the receiver.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomMessageConfig implements Serializable {
    public boolean enablePush = true;
    public boolean enableUnreadCount = true;
}
