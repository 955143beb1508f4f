// Stand-in for TakePhoto's TImage (com.jph.takephoto:takephoto_library, not served): one picked or
// captured image file. No compression is done, so the compress path is the file itself.
package com.jph.takephoto.model;

public class TImage {

    private final String originalPath;
    private final String compressPath;

    public TImage(String originalPath, String compressPath) {
        this.originalPath = originalPath;
        this.compressPath = compressPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
