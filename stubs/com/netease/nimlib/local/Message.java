// Stand-in for the NIM SDK (not usable here): the in-memory message (IMMessage) of one account's
// copy of a session. A custom attachment is kept with its JSON, and a copy that comes through an
// Intent or another account's mailbox reads it back with the registered MsgAttachmentParser.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;
import java.util.UUID;

public class Message implements IMMessage {

    String uuid = UUID.randomUUID().toString();
    String sessionId;
    SessionTypeEnum sessionType;
    String fromAccount;
    MsgDirectionEnum direct = MsgDirectionEnum.Out;
    MsgTypeEnum msgType;
    String content;
    long time = System.currentTimeMillis();
    MsgStatusEnum status = MsgStatusEnum.draft;
    AttachStatusEnum attachStatus = AttachStatusEnum.def;
    CustomMessageConfig config;
    private MsgAttachment attachment;
    transient MsgAttachment customAttachment;
    String customJson;
    Map<String, Object> remoteExtension;
    Map<String, Object> localExtension;

    public Message(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
    }

    public void setAttachment(MsgAttachment attachment) {
        if (msgType == MsgTypeEnum.custom) {
            this.customAttachment = attachment;
            this.customJson = attachment != null ? attachment.toJson(true) : null;
        } else {
            this.attachment = attachment;
        }
    }

    public void setConfig(CustomMessageConfig config) {
        this.config = config;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public boolean isTheSame(IMMessage message) {
        return message != null && uuid.equals(message.getUuid());
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public AttachStatusEnum getAttachStatus() {
        return attachStatus;
    }

    @Override
    public MsgAttachment getAttachment() {
        if (msgType != MsgTypeEnum.custom) {
            return attachment;
        }
        if (customAttachment == null && customJson != null) {
            customAttachment = ImStore.parseCustom(customJson);
        }
        return customAttachment;
    }

    @Override
    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    @Override
    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    @Override
    public Map<String, Object> getLocalExtension() {
        return localExtension;
    }

    @Override
    public void setLocalExtension(Map<String, Object> localExtension) {
        this.localExtension = localExtension;
    }
}
