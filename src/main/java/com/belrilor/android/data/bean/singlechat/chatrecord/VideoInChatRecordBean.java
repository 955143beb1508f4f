package com.belrilor.android.data.bean.singlechat.chatrecord;

/**
 * A video message in the chat record. Its table holds only the "_id" key.
 */
public class VideoInChatRecordBean {

    private Long _id;

    public VideoInChatRecordBean() {
    }

    public VideoInChatRecordBean(Long _id) {
        this._id = _id;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
