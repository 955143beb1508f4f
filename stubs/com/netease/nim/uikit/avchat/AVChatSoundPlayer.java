// Stand-in for the NIM UIKit (not in the tree): the call tones (ringing, ringback, busy) are a
// device; this plain stand-in only keeps which tone is on.
package com.netease.nim.uikit.avchat;

public class AVChatSoundPlayer {

    public enum RingerTypeEnum {
        CONNECTING,
        RING,
        PEER_BUSY
    }

    private static final AVChatSoundPlayer instance = new AVChatSoundPlayer();

    private RingerTypeEnum playing;

    public static AVChatSoundPlayer instance() {
        return instance;
    }

    public synchronized void play(RingerTypeEnum type) {
        playing = type;
    }

    public synchronized void stop() {
        playing = null;
    }
}
