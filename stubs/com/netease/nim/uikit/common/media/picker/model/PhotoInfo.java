// Stand-in for the NIM UIKit (not in the tree): a picked picture or video file, passed between
// the picker screens as a Serializable extra.
package com.netease.nim.uikit.common.media.picker.model;

import java.io.Serializable;

public class PhotoInfo implements Serializable {

    private String absolutePath;

    public String getAbsolutePath() {
        return absolutePath;
    }
}
