// Stand-in for the NIM SDK (not usable here): the state of a message's attachment file: def
// (not fetched), transferring, transferred (on this device), fail.
package com.netease.nimlib.sdk.msg.constant;

public enum AttachStatusEnum {
    def,
    transferring,
    transferred,
    fail
}
