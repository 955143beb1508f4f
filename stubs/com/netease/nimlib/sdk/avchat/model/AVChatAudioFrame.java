// Stand-in for the NIM SDK (not usable here): a captured audio frame handed to the filter
// callback. No audio is captured on this machine.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatAudioFrame {
}
