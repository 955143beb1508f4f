/*
 * Holds mime, channels and bits as plain strings and looksAndType as a String-to-Integer map.
 */
package com.belrilor.android.data.bean.iveryone;

import java.util.Map;

public class ImageInfo {

    private String mime;
    private String channels;
    private String bits;
    /**
     * Map values are boxed Integer, so get on a missing key yields null, and unboxing that null
     * into an int throws NullPointerException.
     */
    private Map<String,Integer> looksAndType;

    public String getBits() {
        return bits;
    }

    public String getChannels() {
        return channels;
    }

    public Map<String, Integer> getLooksAndType() {
        return looksAndType;
    }

    public String getMime() {
        return mime;
    }

    public void setBits(String bits) {
        this.bits = bits;
    }

    public void setChannels(String channels) {
        this.channels = channels;
    }

    public void setLooksAndType(Map<String, Integer> looksAndType) {
        this.looksAndType = looksAndType;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }
}
