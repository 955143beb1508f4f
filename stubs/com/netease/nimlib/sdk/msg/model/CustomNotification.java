// Stand-in for the NIM SDK (not usable here): a notification the IM server passes to the app
// outside of any session (observed through MsgServiceObserve.observeCustomNotification). Nothing
// on this machine sends one.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomNotification implements Serializable {
}
