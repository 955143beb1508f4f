// Stand-in for the NIM SDK (not usable here): a captured video frame handed to the filter
// callback, which may rewrite it in place (data, size, rotation, format, mirrored copy). No video
// is captured on this machine.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatVideoFrame {
    public byte[] data;
    public byte[] dataMirror;
    public int dataLen;
    public int width;
    public int height;
    public int rotation;
    public int format;
    public boolean dualInput;
}
