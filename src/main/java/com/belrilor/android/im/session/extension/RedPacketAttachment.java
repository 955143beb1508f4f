/*
 * Carries a red-packet message. RedPacketAction sets a ChatRedPacketBean before sending, and
 * packData serializes it the first time it runs; received messages go through parseData, which
 * keeps the JSON and deserializes the bean.
 */
package com.belrilor.android.im.session.extension;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belrilor.android.data.bean.normalchat.ChatRedPacketBean;

public class RedPacketAttachment extends CustomAttachment {
	ChatRedPacketBean mChatRedPacketBean;
	String content = "";
    public RedPacketAttachment(){
        super(CustomAttachmentType.RedPacket);
    }

    public ChatRedPacketBean getChatRedPacketBean() {
        return mChatRedPacketBean;
    }

    public void setChatRedPacketBean(ChatRedPacketBean redPacketBean) {
        this.mChatRedPacketBean = redPacketBean;
    }


    @Override
    protected JSONObject packData() {
        JSONObject json = null;
        try {
            // The serialized bean is cached in content, so a bean set afterwards does not change
            // later packing; with no content and no bean, null is returned and the payload has no
            // data key.
            if(TextUtils.isEmpty(content)
                    && null != mChatRedPacketBean){
                content = JSON.toJSONString(mChatRedPacketBean);
            }
            if(!TextUtils.isEmpty(content)){
                json = JSONObject.parseObject(content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    protected void parseData(JSONObject data) {
        if (null != data){
            content = data.toString();
            mChatRedPacketBean = JSON.parseObject(data.toString(), ChatRedPacketBean.class);
        }
    }
}
