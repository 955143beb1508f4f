/*
 * Holds one stored sticker: its local row key, category name, position, owning user, composite
 * unique id, server id, image URLs, checksums, format, pixel size and a few server values kept as
 * strings. It is written to and read from a Parcel field by field and is also Serializable.
 * StickerHelper fills in name, uid and uniqueId before handing lists to DataRepository.
 */
package com.belrilor.android.im.session.sticker;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class StickerInfo implements Parcelable,
        Serializable {

    public static final long serialVersionUID = 536871008;

    /**
     * Reads the 17 values in the same order writeToParcel writes them. Adding or moving a field
     * means changing both methods together, or every later field is read from the wrong slot.
     */
    protected StickerInfo(Parcel in) {
        _id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        order = in.readInt();
        uid = in.readString();
        uniqueId = in.readString();
        id = in.readString();
        url = in.readString();
        thumb_url = in.readString();
        md5 = in.readString();
        ext = in.readString();
        w = in.readInt();
        h = in.readInt();
        size = in.readString();
        collect_num = in.readString();
        original_url = in.readString();
        original_filemd5 = in.readString();
        create_time = in.readString();
    }

    public static final Creator<StickerInfo> CREATOR = new Creator<StickerInfo>() {
        @Override
        public StickerInfo createFromParcel(Parcel in) {
            return new StickerInfo(in);
        }

        @Override
        public StickerInfo[] newArray(int size) {
            return new StickerInfo[size];
        }
    };

    /**
     * Nullable Long row key, read and written with readValue and writeValue so that null survives
     * parceling.
     */
    private Long _id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Category name such as like or recommend, overwritten by StickerHelper.saveStickers.
     */
    private String name;
    /**
     * Position counter that StickerHelper.updateLikeOrder raises by one for each chosen sticker
     * per call.
     */
    private int order;
    private String uid;
    /**
     * Built as userId@name@id by StickerHelper.buildUniqueId.
     */
    private String uniqueId;
    /**
     * Sticker id that updateLikeOrder matches against its id list and that forms the last part of
     * uniqueId; it is separate from the row key _id.
     */
    private String id;
    private String url;
    private String thumb_url;
    private String md5;
    private String ext;
    /**
     * Width and height are ints, while size, collect_num and create_time are kept as strings
     * exactly as given.
     */
    private int w;
    private int h;
    private String size;
    private String collect_num;
    private String original_url;
    private String original_filemd5;
    private String create_time;

    public StickerInfo() {
    }

    /**
     * Takes all 17 values by position. Several String parameters sit next to each other, so
     * swapped arguments still compile.
     */
    public StickerInfo(Long _id, String name, int order, String uid, String uniqueId, String id, String url, String thumb_url, String md5, String ext, int w, int h, String size, String collect_num, String original_url, String original_filemd5, String create_time) {
        this._id = _id;
        this.name = name;
        this.order = order;
        this.uid = uid;
        this.uniqueId = uniqueId;
        this.id = id;
        this.url = url;
        this.thumb_url = thumb_url;
        this.md5 = md5;
        this.ext = ext;
        this.w = w;
        this.h = h;
        this.size = size;
        this.collect_num = collect_num;
        this.original_url = original_url;
        this.original_filemd5 = original_filemd5;
        this.create_time = create_time;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    public String getOriginal_url() {
        return original_url;
    }

    public void setOriginal_url(String original_url) {
        this.original_url = original_url;
    }

    public String getOriginal_filemd5() {
        return original_filemd5;
    }

    public void setOriginal_filemd5(String original_filemd5) {
        this.original_filemd5 = original_filemd5;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order of the parcel constructor. order, w and h go
        // through writeInt, _id through writeValue, and every other field through writeString,
        // which accepts null.
        dest.writeValue(_id);
        dest.writeString(name);
        dest.writeInt(order);
        dest.writeString(uid);
        dest.writeString(uniqueId);
        dest.writeString(id);
        dest.writeString(url);
        dest.writeString(thumb_url);
        dest.writeString(md5);
        dest.writeString(ext);
        dest.writeInt(w);
        dest.writeInt(h);
        dest.writeString(size);
        dest.writeString(collect_num);
        dest.writeString(original_url);
        dest.writeString(original_filemd5);
        dest.writeString(create_time);
    }
}
