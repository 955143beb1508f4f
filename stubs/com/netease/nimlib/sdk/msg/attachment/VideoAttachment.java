// Stand-in for the NIM SDK (not usable here): a video attached to a message; getDuration() is its
// length in milliseconds.
package com.netease.nimlib.sdk.msg.attachment;

public class VideoAttachment extends FileAttachment {

    private long duration;

    public long getDuration() {
        return duration;
    }
}
