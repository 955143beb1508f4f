// Stand-in for the NIM UIKit (not in the tree): the video pictures of a call (the other side large,
// this side small). Rendering video is a device and no media flows here, so it only keeps whose
// picture each place shows; a touch on the video area is passed to the TouchZoneCallback.
package com.netease.nim.uikit.avchat;

public class AVChatSurface {

    public interface TouchZoneCallback {
        void onTouch();
    }

    private final TouchZoneCallback touchZoneCallback;
    private String largeAccount;
    private boolean smallShown;

    AVChatSurface(TouchZoneCallback touchZoneCallback) {
        this.touchZoneCallback = touchZoneCallback;
    }

    void initLargeSurfaceView(String account) {
        largeAccount = account;
    }

    void initSmallSurfaceView() {
        smallShown = true;
    }

    void clear() {
        largeAccount = null;
        smallShown = false;
    }

    void touch() {
        if (touchZoneCallback != null) {
            touchZoneCallback.onTouch();
        }
    }
}
