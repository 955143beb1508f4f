// Stand-in for the NIM SDK (not usable here): one entry of the logged-in account's recent sessions:
// the other account (or team) and the session type, with the count of received messages not yet
// read.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface RecentContact {

    String getContactId();

    SessionTypeEnum getSessionType();

    int getUnreadCount();
}
