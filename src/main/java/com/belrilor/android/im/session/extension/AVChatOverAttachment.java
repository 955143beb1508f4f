/*
 * 视频结束提示附件：CustomBaseAttachment keeps the received JSON string, and this class deserializes that
 * string into AVChatOverData.
 */
package com.belrilor.android.im.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belrilor.android.data.bean.avchat.AVChatOverData;

/**
 * 视频结束提示
 */

public class AVChatOverAttachment extends CustomBaseAttachment {
    private AVChatOverData mAVChatOverBean;
    public AVChatOverAttachment() {
        super(CustomAttachmentType.AVCHAT_OVER);
    }

    @Override
    protected void parseData(JSONObject data) {
        // super.parseData must run first because it fills content; packing still returns that raw
        // string, not the bean.
        super.parseData(data);
        mAVChatOverBean = JSON.parseObject(content, AVChatOverData.class);
    }

    public AVChatOverData getAVChatOverBean() {
        return mAVChatOverBean;
    }
}
