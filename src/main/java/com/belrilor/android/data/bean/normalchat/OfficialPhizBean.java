/*
 * Holds a list of StickerInfo entries under the official_phizs name; unlike most beans in this
 * package, it implements neither Serializable nor Parcelable.
 */
package com.belrilor.android.data.bean.normalchat;

import com.belrilor.android.im.session.sticker.StickerInfo;

import java.util.List;

public class OfficialPhizBean {
    private List<StickerInfo> official_phizs;

    public List<StickerInfo> getOfficial_phizs() {
        return official_phizs;
    }

    public void setOfficial_phizs(List<StickerInfo> official_phizs) {
        this.official_phizs = official_phizs;
    }
}
