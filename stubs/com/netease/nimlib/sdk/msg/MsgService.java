// Stand-in for the NIM SDK (not usable here): messages of the logged-in account, kept in memory on
// this machine (com.netease.nimlib.local.ImStore). Sending stores the message in its session and
// gives the other account a received copy; history, recent sessions, unread counts, clearing and
// attachment fetching work on what was stored.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.local.ImStore;
import com.netease.nimlib.local.Pending;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class MsgService {

    MsgService() {
    }

    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        int code = ImStore.send(message);
        return code == 200 ? Pending.<Void>success(null) : Pending.<Void>failure(code);
    }

    /** Saves the local extension of the message into the stored copy. */
    public void updateIMMessage(IMMessage message) {
        ImStore.update(message);
    }

    /** Messages of a session in time order: at most limit of them, leaving out the offset newest. */
    public InvocationFuture<List<IMMessage>> queryMessageList(String account, SessionTypeEnum sessionType, long offset, int limit) {
        return Pending.success(ImStore.session(account, sessionType, offset, limit));
    }

    /** Recent sessions, the one with the latest message first. */
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return Pending.success(ImStore.recents());
    }

    public void deleteRecentContact2(String account, SessionTypeEnum sessionType) {
        ImStore.deleteRecent(account, sessionType);
    }

    public void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        ImStore.clearSession(account, sessionType);
    }

    public void clearMsgDatabase(boolean clearRecent) {
        ImStore.clearAll(clearRecent);
    }

    /** Marks the received messages of a session read. */
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        ImStore.clearUnread(account, sessionType);
    }

    public AbortableFuture<Void> downloadAttachment(IMMessage message, boolean thumb) {
        return ImStore.download(message);
    }

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        ImStore.setParser(parser);
    }
}
