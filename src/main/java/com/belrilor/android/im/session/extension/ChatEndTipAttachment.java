/*
 * Carries the chat-ended tip. parseData keeps the received JSON string and deserializes it into
 * ChatEndTipBean, and packData parses that same string back, so the attachment repacks what it
 * received.
 */
package com.belrilor.android.im.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belrilor.android.data.bean.normalchat.ChatEndTipBean;

public class ChatEndTipAttachment extends CustomAttachment {
	ChatEndTipBean mChatTipBean;
	String content = "";
	/**
	 * The constructor is package-private, so only code in this package, such as
	 * CustomAttachParser, can create it.
	 */
	ChatEndTipAttachment(){
		super(CustomAttachmentType.ID_CHAT_END);
	}

	public ChatEndTipBean getChatTipBean() {
		return mChatTipBean;
	}

	@Override
	protected JSONObject packData() {
		JSONObject json = null;
		try {
			json = JSONObject.parseObject(content);
		} catch (Exception e) {
		}
		return json;
	}

	@Override
	protected void parseData(JSONObject data) {
		if (null != data){
			content = data.toString();
			mChatTipBean = JSON.parseObject(data.toString(), ChatEndTipBean.class);
		}
	}
}
