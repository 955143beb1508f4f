// Stand-in for the NIM SDK (not usable here): the kind of content a message carries. avchat is a
// call record, custom a message with an app-defined attachment.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text,
    image,
    audio,
    video,
    avchat,
    custom
}
