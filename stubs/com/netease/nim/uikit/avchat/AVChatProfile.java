// Stand-in for the NIM UIKit (not in the tree): whether a call screen is up.
package com.netease.nim.uikit.avchat;

public class AVChatProfile {

    private static final AVChatProfile instance = new AVChatProfile();

    private volatile boolean avChatting;

    public static AVChatProfile getInstance() {
        return instance;
    }

    public boolean isAVChatting() {
        return avChatting;
    }

    public void setAVChatting(boolean chatting) {
        avChatting = chatting;
    }
}
