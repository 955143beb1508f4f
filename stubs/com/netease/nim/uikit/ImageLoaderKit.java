// Stand-in for the NIM UIKit (not in the tree): image-loading helpers. isImageUriValid tells
// whether the image loader can load from the address (http(s), file, content, assets, drawable).
package com.netease.nim.uikit;

import android.text.TextUtils;

import com.nostra13.universalimageloader.core.download.ImageDownloader;

public class ImageLoaderKit {

    public static boolean isImageUriValid(String uri) {
        return !TextUtils.isEmpty(uri) && ImageDownloader.Scheme.ofUri(uri) != ImageDownloader.Scheme.UNKNOWN;
    }
}
