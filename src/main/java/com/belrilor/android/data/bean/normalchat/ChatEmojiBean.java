/*
 * Carries one emoji's metadata, including integer pixel width and height and an add-button flag,
 * and can be moved either by Java serialization or through an Android Parcel. For Parcel
 * transport, writeToParcel writes the fields in a fixed order and the protected Parcel
 * constructor, reached through CREATOR, reads them back in exactly that order. The two sequences
 * must always be changed together.
 */
package com.belrilor.android.data.bean.normalchat;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ChatEmojiBean implements Parcelable, Serializable {

    private String collect_num;
    private String create_time;
    private String ext;
    private int h;
    private String id;
    private String original_filemd5;
    private String original_url;
    private String size;
    private String url;
    private int w;
    /**
     * Marks an entry that stands for an add control rather than a real emoji; it is the only
     * boolean field and travels in the Parcel as a single byte.
     */
    private boolean isAddBtn;


    /**
     * Leaves every field null, zero or false until the setters fill it.
     */
    public ChatEmojiBean() {
    }

    public boolean isAddBtn() {
        return isAddBtn;
    }

    public void setAddBtn(boolean addBtn) {
        isAddBtn = addBtn;
    }

    /**
     * The read order must mirror writeToParcel step for step, because a Parcel carries no field
     * names; swapping h and w on one side only would silently exchange the dimensions.
     */
    protected ChatEmojiBean(Parcel in) {
        // Any nonzero byte counts as true, so the 0x01 written for true reads back as true and
        // 0x00 reads back as false.
        isAddBtn=in.readByte()!=0;
        id = in.readString();
        h = in.readInt();
        collect_num = in.readString();
        original_filemd5 = in.readString();
        size = in.readString();
        ext = in.readString();
        original_url = in.readString();
        w = in.readInt();
        create_time = in.readString();
        url = in.readString();
    }


    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; being static,
     * it is not part of the Java serialized form.
     */
    public static final Creator<ChatEmojiBean> CREATOR = new Creator<ChatEmojiBean>() {
        @Override
        public ChatEmojiBean createFromParcel(Parcel in) {
            return new ChatEmojiBean(in);
        }

        @Override
        public ChatEmojiBean[] newArray(int size) {
            return new ChatEmojiBean[size];
        }
    };

    public String getCollect_num() {
        return collect_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getExt() {
        return ext;
    }

    public int getH() {
        return h;
    }

    public String getId() {
        return id;
    }

    public String getOriginal_filemd5() {
        return original_filemd5;
    }

    public String getOriginal_url() {
        return original_url;
    }

    public String getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public int getW() {
        return w;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setH(int h) {
        this.h = h;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOriginal_filemd5(String original_filemd5) {
        this.original_filemd5 = original_filemd5;
    }

    public void setOriginal_url(String original_url) {
        this.original_url = original_url;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setW(int w) {
        this.w = w;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is packed as one byte, 1 for true and 0 for false, and must stay first to match
        // the constructor's first read.
        dest.writeByte((byte) (isAddBtn ? 0x01 : 0x00));
        dest.writeString(id);
        dest.writeInt(h);
        dest.writeString(collect_num);
        dest.writeString(original_filemd5);
        dest.writeString(size);
        dest.writeString(ext);
        dest.writeString(original_url);
        dest.writeInt(w);
        dest.writeString(create_time);
        dest.writeString(url);
    }
}
