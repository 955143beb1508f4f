// Stand-in for the NIM SDK (not usable here): how far the transfer of a message's attachment got
// (observed through MsgServiceObserve.observeAttachmentProgress). Attachments here are files on
// this machine that are fetched in one go, so no progress is reported.
package com.netease.nimlib.sdk.msg.model;

public class AttachmentProgress {
}
