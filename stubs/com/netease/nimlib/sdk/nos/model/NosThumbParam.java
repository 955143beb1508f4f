// Stand-in for the NIM SDK (not usable here): how a thumbnail of a stored picture is cut.
package com.netease.nimlib.sdk.nos.model;

public class NosThumbParam {

    public enum ThumbType {
        Crop
    }
}
