// Stand-in for the NIM SDK (not usable here): the attachment of a message. toJson gives the text
// the SDK stores and delivers; custom attachments are read back by the registered
// MsgAttachmentParser.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
