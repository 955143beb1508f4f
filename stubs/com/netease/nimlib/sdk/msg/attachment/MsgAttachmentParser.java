// Stand-in for the NIM SDK (not usable here): turns the stored JSON of a custom attachment back
// into the app's attachment object (registered through MsgService.registerCustomAttachmentParser).
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}
