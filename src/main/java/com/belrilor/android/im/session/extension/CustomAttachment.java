/*
 * 自定义消息附件的基类：it stores the numeric type, turns packData output into the payload through
 * CustomAttachParser.packData, and feeds received data to parseData through fromJson.
 */
package com.belrilor.android.im.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 自定义消息附件
 * 
 */
public abstract class CustomAttachment implements MsgAttachment {
	/**
	 * 消息具体类型
	 */
	protected int type;

	public CustomAttachment(int first) {

		this.type = first;
	}

	/**
	 * 解析附件内容
	 * 
	 * @param object
	 */
	protected abstract void parseData(JSONObject object);

	/**
	 * 封装附件内容
	 * 
	 * @return JSONObject
	 */
	protected abstract JSONObject packData();

	@Override
	public String toJson(boolean send) {
		return CustomAttachParser.packData(type, packData());
	}

	public void fromJson(JSONObject json) {
		if (null != json) {
			parseData(json);
		}
	}

	public int getType() {
		return type;
	}
}
