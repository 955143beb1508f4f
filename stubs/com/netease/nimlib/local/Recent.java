// Stand-in for the NIM SDK (not usable here): one recent session of an account in the in-memory
// store: the other account (or team), the session type, the time of its last message and how many
// received messages are unread.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

class Recent implements RecentContact {

    final String contactId;
    final SessionTypeEnum sessionType;
    long time;
    int unreadCount;

    Recent(String contactId, SessionTypeEnum sessionType) {
        this.contactId = contactId;
        this.sessionType = sessionType;
    }

    @Override
    public String getContactId() {
        return contactId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
    }
}
