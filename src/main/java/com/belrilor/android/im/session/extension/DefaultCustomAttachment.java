/*
 * Keeps the data of any type-0 or unrecognized custom message as a JSON string, which getContent
 * exposes and packData parses back when packing.
 */
package com.belrilor.android.im.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 默认自定义消息
 * 
 */
public class DefaultCustomAttachment extends CustomAttachment {
	private String content;

	public DefaultCustomAttachment() {
		super(CustomAttachmentType.Default);
	}

	public String getContent() {
		return content;
	}


	@Override
	protected JSONObject packData() {
		JSONObject jsonObj = null;
		try {
			jsonObj = JSONObject.parseObject(content);
		} catch (Exception e) {

		}
		return jsonObj;
	}

	@Override
	protected void parseData(JSONObject data) {
		// There is no null check here; fromJson only calls this with non-null data.
		content = data.toJSONString();
	}
}
