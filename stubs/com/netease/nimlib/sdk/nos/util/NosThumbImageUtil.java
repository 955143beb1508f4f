// Stand-in for the NIM SDK (not usable here): the address of a thumbnail of a picture in the IM
// file store. Pictures here are served by the app's own server (or are local files), which serves
// only the original, so the original address is returned and the image loader scales it.
package com.netease.nimlib.sdk.nos.util;

import com.netease.nimlib.sdk.nos.model.NosThumbParam;

public class NosThumbImageUtil {

    public static String makeImageThumbUrl(String url, NosThumbParam.ThumbType type, int width, int height) {
        return url;
    }
}
