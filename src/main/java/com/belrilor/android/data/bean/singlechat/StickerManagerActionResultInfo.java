/*
 * Pairs an int status with one StickerInfo. Nothing here interprets the status value, so callers
 * decide what each code means and whether phiz may be null.
 */
package com.belrilor.android.data.bean.singlechat;

import com.belrilor.android.im.session.sticker.StickerInfo;

public class StickerManagerActionResultInfo {
    private int status;
    private StickerInfo phiz;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public StickerInfo getPhiz() {
        return phiz;
    }

    public void setPhiz(StickerInfo phiz) {
        this.phiz = phiz;
    }

}
