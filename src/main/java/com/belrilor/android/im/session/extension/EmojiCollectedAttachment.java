/*
 * Carries a collected sticker, either built locally from a StickerInfo for sending or parsed from
 * received JSON. A received payload is kept in content and repacked as-is; only when content is
 * empty is the StickerInfo serialized with Gson.
 */
package com.belrilor.android.im.session.extension;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.belrilor.android.im.session.sticker.StickerInfo;

public class EmojiCollectedAttachment extends CustomAttachment {
	StickerInfo stickerInfo;
	String content = "";

	public EmojiCollectedAttachment(){
		super(CustomAttachmentType.CollectedEmoji);
	}

	public EmojiCollectedAttachment(StickerInfo stickerInfo){
		super(CustomAttachmentType.CollectedEmoji);
		this.stickerInfo = stickerInfo;
	}

	public StickerInfo getChatEmojiBean() {
		return stickerInfo;
	}

	/**
	 * Once parseData has set content, a bean set here no longer changes what packData returns.
	 */
	public void setChatEmojiBean(StickerInfo stickerInfo) {
		this.stickerInfo = stickerInfo;
	}

	@Override
	protected JSONObject packData() {
		JSONObject json = null;
		try {
			// Serializing uses Gson while parseData uses fastjson, so StickerInfo's fields have to
			// map the same way in both libraries.
			if(TextUtils.isEmpty(content)){
				Gson gson = new Gson();
				json = JSONObject.parseObject(gson.toJson(stickerInfo));
			}else{
				json = JSONObject.parseObject(content);
			}
		} catch (Exception e) {
		}
		return json;
	}

	@Override
	protected void parseData(JSONObject data) {
		if (null != data){
			content = data.toString();
			stickerInfo = JSON.parseObject(data.toString(), StickerInfo.class);
		}
	}

}
