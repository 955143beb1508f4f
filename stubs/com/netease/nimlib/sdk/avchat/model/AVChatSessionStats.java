// Stand-in for the NIM SDK (not usable here): traffic figures of a call. No media flows here, so
// none are reported.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatSessionStats {
}
