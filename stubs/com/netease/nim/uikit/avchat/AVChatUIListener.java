// Stand-in for the NIM UIKit (not in the tree): what the call screen's buttons ask for.
package com.netease.nim.uikit.avchat;

public interface AVChatUIListener {
    void onHangUp();

    void onRefuse();

    void onReceive();

    void toggleMute();

    void toggleSpeaker();

    void toggleRecord();
}
