// Stand-in for the NIM SDK (not usable here): a picture attached to a message.
package com.netease.nimlib.sdk.msg.attachment;

public class ImageAttachment extends FileAttachment {

    public ImageAttachment(String path, String displayName) {
        this.path = path;
        this.displayName = displayName;
    }
}
