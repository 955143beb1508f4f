/*
 * Holds one emotion image's metadata (id, collect count, creation time, original and display URLs,
 * size, two MD5 values, extension, width and height) as a Serializable value with plain accessors.
 * Unlike ChatEmojiBean, every field here is a String, the dimensions included, so any numeric
 * conversion of width or height is left to callers.
 */
package com.belrilor.android.data.bean.singlechat;

import java.io.Serializable;

public class ChatEmotionBean implements Serializable{

    private String id;
    private String collect_num;
    private String create_time;
    private String original_url;
    private String original_filemd5;
    private String url;
    private String size;
    /**
     * A second MD5 value beside original_filemd5; nothing here relates or compares the two.
     */
    private String md5;
    private String ext;
    /**
     * Width and height are stored as strings; setW and setH take them under the names width and
     * height.
     */
    private String w;
    private String h;

    public String getId() {
        return id;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getOriginal_url() {
        return original_url;
    }

    public String getOriginal_filemd5() {
        return original_filemd5;
    }

    public String getUrl() {
        return url;
    }

    public String getSize() {
        return size;
    }

    public String getMd5() {
        return md5;
    }

    public String getExt() {
        return ext;
    }

    public String getW() {
        return w;
    }

    public String getH() {
        return h;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setOriginal_url(String original_url) {
        this.original_url = original_url;
    }

    public void setOriginal_filemd5(String original_filemd5) {
        this.original_filemd5 = original_filemd5;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setW(String width) {
        this.w = width;
    }

    public void setH(String height) {
        this.h = height;
    }
}
