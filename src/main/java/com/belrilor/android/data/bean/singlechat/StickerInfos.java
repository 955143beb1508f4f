/*
 * Wraps a list of StickerInfo objects in user_phizs, exposed as the same list reference through
 * its getter and setter.
 */
package com.belrilor.android.data.bean.singlechat;

import com.belrilor.android.im.session.sticker.StickerInfo;

import java.util.List;

public class StickerInfos {
    private List<StickerInfo> user_phizs;

    public List<StickerInfo> getUser_phizs() {
        return user_phizs;
    }

    public void setUser_phizs(List<StickerInfo> user_phizs) {
        this.user_phizs = user_phizs;
    }
}
