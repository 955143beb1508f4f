// Stand-in for the NIM SDK (not usable here): network figures of a call member, reported with
// the network quality. No media flows here, so none are reported.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatNetworkStats {
}
