// Stand-in for the NIM SDK (not usable here): the in-memory IM of this machine that the services
// work on. Each local account has a mailbox (its copies of messages and its recent sessions). A
// message sent by the logged-in account goes into its own mailbox and, for a one-to-one session,
// a copy goes into the other account's mailbox as received and unread. The app's server stand-in,
// which runs in the same process, sends its tips (custom messages) the same way in a user's name
// (deliver); those are the only messages that reach the logged-in account while it is logged in
// here, through the receive observers (other received copies wait in the mailbox until their owner
// logs in). Observers registered through the services are told on the main thread. Files are
// fetched in one go and nothing sends custom notifications, so the attachment-progress and
// custom-notification observers are kept but not told.
package com.netease.nimlib.local;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ImStore {

    /** Failure code of a request made while no account is logged in. */
    public static final int CODE_NOT_LOGGED_IN = 1000;
    /** Failure code of a request with a missing or wrong argument. */
    public static final int CODE_BAD_ARGUMENT = 414;
    /** Failure code of an attachment that could not be fetched. */
    public static final int CODE_TRANSFER_FAILED = 415;
    /** Failure code of a login without account or token. */
    public static final int CODE_BAD_LOGIN = 302;

    public static final List<Observer<StatusCode>> ONLINE = new ArrayList<>();
    public static final List<Observer<List<IMMessage>>> RECEIVE = new ArrayList<>();
    public static final List<Observer<IMMessage>> MSG_STATUS = new ArrayList<>();
    public static final List<Observer<AttachmentProgress>> ATTACH_PROGRESS = new ArrayList<>();
    public static final List<Observer<List<RecentContact>>> RECENT = new ArrayList<>();
    public static final List<Observer<CustomNotification>> CUSTOM_NOTIFICATION = new ArrayList<>();

    /**
     * Every account's messages and recent sessions live only in this map and last as long as the
     * process. The NIM SDK instead keeps the logged-in account's history in a database on the
     * device and gets other accounts' messages through its servers.
     */
    private static final Map<String, Box> boxes = new HashMap<>();
    private static String account;
    private static StatusCode status = StatusCode.UNLOGIN;
    private static MsgAttachmentParser parser;

    private static final class Box {
        final List<Message> messages = new ArrayList<>();
        final Map<String, Recent> recents = new LinkedHashMap<>();
    }

    private ImStore() {
    }

    // ---------------------------------------------------------------- threads and observers

    public static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /** Runs later on the main thread, as the answer of work done elsewhere. */
    private static void later(Runnable runnable) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            runnable.run();
        } else {
            new Handler(main).post(runnable);
        }
    }

    public static <T> void observe(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        synchronized (observers) {
            observers.remove(observer);
            if (register) {
                observers.add(observer);
            }
        }
    }

    public static <T> void dispatch(List<Observer<T>> observers, final T event) {
        final List<Observer<T>> copy;
        synchronized (observers) {
            copy = new ArrayList<>(observers);
        }
        if (copy.isEmpty()) {
            return;
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                for (Observer<T> observer : copy) {
                    observer.onEvent(event);
                }
            }
        });
    }

    // ---------------------------------------------------------------- accounts

    public static synchronized String account() {
        return account;
    }

    public static int login(String newAccount, String token) {
        StatusCode now;
        synchronized (ImStore.class) {
            // Any non-empty account and token logs in at once, with no check of the token. The NIM
            // SDK's login asks its server to verify the token and answers later through a future.
            if (newAccount == null || newAccount.isEmpty() || token == null || token.isEmpty()) {
                account = null;
                status = StatusCode.PWD_ERROR;
            } else {
                account = newAccount;
                status = StatusCode.LOGINED;
            }
            now = status;
        }
        dispatch(ONLINE, now);
        return now == StatusCode.LOGINED ? 200 : CODE_BAD_LOGIN;
    }

    public static void logout() {
        synchronized (ImStore.class) {
            account = null;
            status = StatusCode.UNLOGIN;
        }
        dispatch(ONLINE, StatusCode.UNLOGIN);
    }

    private static Box box(String owner) {
        Box box = boxes.get(owner);
        if (box == null) {
            box = new Box();
            boxes.put(owner, box);
        }
        return box;
    }

    private static String key(String id, SessionTypeEnum type) {
        return type + "/" + id;
    }

    private static Recent recent(Box box, String id, SessionTypeEnum type) {
        Recent recent = box.recents.get(key(id, type));
        if (recent == null) {
            recent = new Recent(id, type);
            box.recents.put(key(id, type), recent);
        }
        return recent;
    }

    // ---------------------------------------------------------------- attachments

    public static synchronized void setParser(MsgAttachmentParser attachmentParser) {
        parser = attachmentParser;
    }

    public static MsgAttachment parseCustom(String json) {
        MsgAttachmentParser current;
        synchronized (ImStore.class) {
            current = parser;
        }
        return current != null ? current.parse(json) : null;
    }

    /** The copy of a file attachment that the other side gets: not on its device yet, fetched from the sender's file. */
    private static MsgAttachment deliveredAttachment(MsgAttachment attachment) {
        if (!(attachment instanceof FileAttachment)) {
            return attachment;
        }
        FileAttachment copy = (FileAttachment) deepCopy(attachment);
        if (copy.getUrl() == null && copy.getPath() != null) {
            copy.setUrl(new File(copy.getPath()).toURI().toString());
        }
        copy.setPath(null);
        return copy;
    }

    private static Object deepCopy(Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- messages

    /** Sends (or resends) a message of the logged-in account; returns 200 or a failure code. */
    public static int send(IMMessage imMessage) {
        Message message = (Message) imMessage;
        List<RecentContact> changed = new ArrayList<>();
        synchronized (ImStore.class) {
            if (account == null) {
                message.status = MsgStatusEnum.fail;
                return CODE_NOT_LOGGED_IN;
            }
            if (message.sessionId == null || message.sessionId.isEmpty() || message.sessionType == null) {
                message.status = MsgStatusEnum.fail;
                return CODE_BAD_ARGUMENT;
            }
            if (message.msgType == MsgTypeEnum.custom && message.customAttachment != null) {
                message.customJson = message.customAttachment.toJson(true);
            }
            changed.add(store(message, account, true));
        }
        dispatch(MSG_STATUS, (IMMessage) message);
        dispatch(RECENT, changed);
        return 200;
    }

    /**
     * A custom message (its attachment as JSON) that the app's server sends in account from's name
     * to account to, e.g. a tip, with a sent copy for from unless sentCopy is false; the logged-in
     * account, if it is one of the two, hears of its copy.
     */
    public static void deliver(String from, String to, String content, String customJson, Map<String, Object> remoteExtension,
                               boolean sentCopy) {
        Message message = new Message(to, SessionTypeEnum.P2P, MsgTypeEnum.custom);
        message.content = content;
        message.customJson = customJson;
        message.remoteExtension = remoteExtension;
        List<IMMessage> received = new ArrayList<>();
        List<RecentContact> changed = new ArrayList<>();
        synchronized (ImStore.class) {
            Recent fromRecent = store(message, from, sentCopy);
            if (sentCopy && from.equals(account)) {
                received.add(message);
                changed.add(fromRecent);
            } else if (to.equals(account)) {
                received.add(find(box(to), message.uuid));
                changed.add(recent(box(to), from, SessionTypeEnum.P2P));
            }
        }
        if (!received.isEmpty()) {
            dispatch(RECEIVE, received);
            dispatch(RECENT, changed);
        }
    }

    /**
     * Stores a message sent by account from in from's mailbox (if sentCopy) and, for a one-to-one
     * session, a received copy in the other account's; returns from's recent session, or null
     * without a sent copy.
     */
    private static Recent store(Message message, String from, boolean sentCopy) {
        message.fromAccount = from;
        message.direct = MsgDirectionEnum.Out;
        message.status = MsgStatusEnum.success;
        message.time = System.currentTimeMillis();
        Recent ownRecent = null;
        if (sentCopy) {
            Box own = box(from);
            if (find(own, message.uuid) == null) {
                own.messages.add(message);
            }
            ownRecent = recent(own, message.sessionId, message.sessionType);
            ownRecent.time = message.time;
        }

        // The other account's received copy is written straight into that account's mailbox in
        // this process, not sent over a network as the NIM SDK would. A session whose id is the
        // sender itself gets no second copy.
        if (message.sessionType == SessionTypeEnum.P2P && !message.sessionId.equals(from)) {
            Box other = box(message.sessionId);
            if (find(other, message.uuid) == null) {
                other.messages.add(receivedCopy(message));
                Recent otherRecent = recent(other, from, SessionTypeEnum.P2P);
                otherRecent.time = message.time;
                if (message.config == null || message.config.enableUnreadCount) {
                    otherRecent.unreadCount++;
                }
            }
        }
        return ownRecent;
    }

    private static Message receivedCopy(Message sent) {
        Message copy = new Message(sent.fromAccount, sent.sessionType, sent.msgType);
        copy.uuid = sent.uuid;
        copy.fromAccount = sent.fromAccount;
        copy.direct = MsgDirectionEnum.In;
        copy.content = sent.content;
        copy.time = sent.time;
        copy.status = MsgStatusEnum.unread;
        copy.config = sent.config;
        copy.customJson = sent.customJson;
        if (sent.msgType != MsgTypeEnum.custom) {
            copy.setAttachment(deliveredAttachment(sent.getAttachment()));
        }
        if (sent.remoteExtension != null) {
            copy.remoteExtension = new HashMap<>(sent.remoteExtension);
        }
        return copy;
    }

    private static Message find(Box box, String uuid) {
        for (Message message : box.messages) {
            if (message.uuid.equals(uuid)) {
                return message;
            }
        }
        return null;
    }

    /** The logged-in account's stored copy of a message (the one given, if it is that copy). */
    private static Message stored(IMMessage message) {
        if (account == null || message == null) {
            return null;
        }
        return find(box(account), message.getUuid());
    }

    public static void update(IMMessage message) {
        synchronized (ImStore.class) {
            Message stored = stored(message);
            if (stored != null && stored != message) {
                stored.localExtension = message.getLocalExtension() != null
                        ? new HashMap<>(message.getLocalExtension()) : null;
            }
        }
    }

    public static synchronized List<IMMessage> session(String id, SessionTypeEnum type, long offset, int limit) {
        List<IMMessage> list = new ArrayList<>();
        if (account == null) {
            return list;
        }
        for (Message message : box(account).messages) {
            if (message.sessionId.equals(id) && message.sessionType == type) {
                list.add(message);
            }
        }
        int end = (int) Math.max(0, list.size() - offset);
        int start = Math.max(0, end - limit);
        return new ArrayList<>(list.subList(start, end));
    }

    public static synchronized List<RecentContact> recents() {
        List<RecentContact> list = new ArrayList<>();
        if (account == null) {
            return list;
        }
        List<Recent> recents = new ArrayList<>(box(account).recents.values());
        Collections.sort(recents, new Comparator<Recent>() {
            @Override
            public int compare(Recent a, Recent b) {
                return Long.compare(b.time, a.time);
            }
        });
        list.addAll(recents);
        return list;
    }

    public static void deleteRecent(String id, SessionTypeEnum type) {
        synchronized (ImStore.class) {
            if (account == null) {
                return;
            }
            box(account).recents.remove(key(id, type));
        }
    }

    public static void clearSession(String id, SessionTypeEnum type) {
        synchronized (ImStore.class) {
            if (account == null) {
                return;
            }
            Iterator<Message> it = box(account).messages.iterator();
            while (it.hasNext()) {
                Message message = it.next();
                if (message.sessionId.equals(id) && message.sessionType == type) {
                    it.remove();
                }
            }
            Recent recent = box(account).recents.get(key(id, type));
            if (recent != null) {
                recent.unreadCount = 0;
            }
        }
    }

    public static void clearAll(boolean clearRecent) {
        synchronized (ImStore.class) {
            if (account == null) {
                return;
            }
            Box box = box(account);
            box.messages.clear();
            if (clearRecent) {
                box.recents.clear();
            } else {
                for (Recent recent : box.recents.values()) {
                    recent.unreadCount = 0;
                }
            }
        }
    }

    public static void clearUnread(String id, SessionTypeEnum type) {
        List<RecentContact> changed = new ArrayList<>();
        synchronized (ImStore.class) {
            if (account == null) {
                return;
            }
            Box box = box(account);
            for (Message message : box.messages) {
                if (message.sessionId.equals(id) && message.sessionType == type
                        && message.status == MsgStatusEnum.unread) {
                    message.status = MsgStatusEnum.read;
                }
            }
            Recent recent = box.recents.get(key(id, type));
            if (recent == null || recent.unreadCount == 0) {
                return;
            }
            recent.unreadCount = 0;
            changed.add(recent);
        }
        dispatch(RECENT, changed);
    }

    public static synchronized List<MsgIndexRecord> search(String keyword, SessionTypeEnum type, String sessionId) {
        List<MsgIndexRecord> records = new ArrayList<>();
        if (account == null || keyword == null || keyword.isEmpty()) {
            return records;
        }
        String needle = keyword.toLowerCase(Locale.ROOT);
        for (Message message : box(account).messages) {
            if (message.sessionType == type && message.sessionId.equals(sessionId)
                    && message.content != null && message.content.toLowerCase(Locale.ROOT).contains(needle)) {
                records.add(new MsgIndexRecord(message.sessionId, message.content));
            }
        }
        return records;
    }

    /**
     * Brings the file of a message's attachment onto this device: a file of this machine is taken
     * where it is, a web address is fetched into a temporary file on a worker thread.
     */
    public static AbortableFuture<Void> download(final IMMessage message) {
        final Pending<Void> future = new Pending<>();
        MsgAttachment attachment = message.getAttachment();
        if (!(attachment instanceof FileAttachment)) {
            future.fail(CODE_BAD_ARGUMENT);
            return future;
        }
        FileAttachment file = (FileAttachment) attachment;
        final String url = file.getUrl();
        // A file: address names the sender's file on this machine (see deliveredAttachment), and
        // that file is used where it is, with no copy made. The NIM SDK fetches attachments from
        // its own storage service over the network.
        final File local = file.getPath() != null ? new File(file.getPath())
                : url != null && url.startsWith("file:") ? new File(URI.create(url)) : null;
        if (local != null || url == null) {
            later(new Runnable() {
                @Override
                public void run() {
                    if (local != null && local.exists()) {
                        finishDownload(message, local.getAbsolutePath(), future);
                    } else {
                        failDownload(message, future);
                    }
                }
            });
            return future;
        }
        setAttachStatus(message, AttachStatusEnum.transferring, null);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File target = File.createTempFile("nim", ".download");
                    try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0 && !future.isAborted()) {
                            out.write(buffer, 0, n);
                        }
                    }
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            if (!future.isAborted()) {
                                finishDownload(message, target.getAbsolutePath(), future);
                            }
                        }
                    });
                } catch (IOException e) {
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            failDownload(message, future);
                        }
                    });
                }
            }
        }, "nim-download").start();
        return future;
    }

    private static void finishDownload(IMMessage message, String path, Pending<Void> future) {
        setAttachStatus(message, AttachStatusEnum.transferred, path);
        dispatch(MSG_STATUS, message);
        future.succeed(null);
    }

    private static void failDownload(IMMessage message, Pending<Void> future) {
        setAttachStatus(message, AttachStatusEnum.fail, null);
        dispatch(MSG_STATUS, message);
        future.fail(CODE_TRANSFER_FAILED);
    }

    private static synchronized void setAttachStatus(IMMessage message, AttachStatusEnum attachStatus, String path) {
        List<Message> copies = new ArrayList<>();
        if (message instanceof Message) {
            copies.add((Message) message);
        }
        Message stored = stored(message);
        if (stored != null && stored != message) {
            copies.add(stored);
        }
        for (Message copy : copies) {
            copy.attachStatus = attachStatus;
            if (path != null && copy.getAttachment() instanceof FileAttachment) {
                ((FileAttachment) copy.getAttachment()).setPath(path);
            }
        }
    }
}
