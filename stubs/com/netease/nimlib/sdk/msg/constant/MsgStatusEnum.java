// Stand-in for the NIM SDK (not usable here): the state of a message: draft before sending,
// sending, success or fail for sent ones; unread or read for received ones.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    draft,
    sending,
    success,
    fail,
    unread,
    read
}
