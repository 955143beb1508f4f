// Stand-in for the NIM SDK (not usable here): builds messages to send to a session (the other
// account, or a team id).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.local.Message;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.HashMap;

public class MessageBuilder {

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        Message message = new Message(sessionId, sessionType, MsgTypeEnum.text);
        message.setContent(text);
        return message;
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        Message message = new Message(sessionId, sessionType, MsgTypeEnum.image);
        // Only the path and display name go into the attachment; the file is never read here, so
        // no size or image dimensions are filled in, unlike the SDK.
        message.setAttachment(new ImageAttachment(file.getAbsolutePath(), displayName));
        return message;
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content,
                                                MsgAttachment attachment, CustomMessageConfig config) {
        Message message = new Message(sessionId, sessionType, MsgTypeEnum.custom);
        message.setContent(content);
        message.setAttachment(attachment);
        message.setConfig(config);
        return message;
    }

    /** A new message to another session with the content, attachment and remote extension of the given one. */
    public static IMMessage createForwardMessage(IMMessage source, String sessionId, SessionTypeEnum sessionType) {
        if (source == null || source.getMsgType() == null) {
            return null;
        }
        Message message = new Message(sessionId, sessionType, source.getMsgType());
        message.setContent(source.getContent());
        message.setAttachment(source.getAttachment());
        if (source.getRemoteExtension() != null) {
            message.setRemoteExtension(new HashMap<>(source.getRemoteExtension()));
        }
        return message;
    }
}
