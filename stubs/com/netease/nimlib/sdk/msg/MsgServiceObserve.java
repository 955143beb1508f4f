// Stand-in for the NIM SDK (not usable here): registers observers of messages received by the
// logged-in account, of message and attachment status changes, of attachment transfer progress,
// of changed recent sessions and of custom notifications.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.local.ImStore;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class MsgServiceObserve {

    MsgServiceObserve() {
    }

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        ImStore.observe(ImStore.RECEIVE, observer, register);
    }

    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        ImStore.observe(ImStore.MSG_STATUS, observer, register);
    }

    public void observeAttachmentProgress(Observer<AttachmentProgress> observer, boolean register) {
        ImStore.observe(ImStore.ATTACH_PROGRESS, observer, register);
    }

    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        ImStore.observe(ImStore.RECENT, observer, register);
    }

    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        ImStore.observe(ImStore.CUSTOM_NOTIFICATION, observer, register);
    }
}
