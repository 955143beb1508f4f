/*
 * Turns a custom message's JSON payload into a CustomAttachment subclass, and through packData
 * builds that payload on the way out. parse reads the numeric type, picks the matching subclass
 * and hands the data object to fromJson, which calls that subclass's parseData.
 * CustomAttachment.toJson calls packData with its own type and data.
 */
package com.belrilor.android.im.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.belrilor.lib.util.Log;

/**
 * 
 * 实现自定义消息的解析
 */
public class CustomAttachParser implements MsgAttachmentParser {

	private static final String KEY_TYPE = "msgType";

	private static final String KEY_TYPE2 = "type";

	private static final String KEY_DATA = "data";

	/**
	 * Output looks like {"msgType":2,"data":{...}}; only msgType is written, and when data is null
	 * the data key is left out.
	 */
	public static String packData(int type, JSONObject data) {
		JSONObject object = new JSONObject();
		object.put(KEY_TYPE, type);
		if (data != null) {
			object.put(KEY_DATA, data);
		}
		return object.toJSONString();
	}

	@Override
	public MsgAttachment parse(String json) {
		Log.log(json);
		CustomAttachment attachment = null;
		try {
			JSONObject object = JSON.parseObject(json);
			int type = object.getInteger(KEY_TYPE);
			// A type of 0 falls back to the "type" key, so {"type":3,"data":{}} resolves to 3 and
			// gives a RedPacketCollectedAttachment.
			if(type == 0){
				type = object.getIntValue(KEY_TYPE2);
			}
			JSONObject data = object.getJSONObject(KEY_DATA);

			switch (type) {
			case CustomAttachmentType.Default:
				attachment = new DefaultCustomAttachment();
				break;
			case CustomAttachmentType.ID_STAR_USER:
				attachment = new StarUserAttachment();
				break;
			case CustomAttachmentType.CollectedEmoji:
				attachment = new EmojiCollectedAttachment();
				break;
			case CustomAttachmentType.RedPacket:
				attachment = new RedPacketAttachment();
				break;
			case CustomAttachmentType.RedPacketCollected:
				attachment = new RedPacketCollectedAttachment();
				break;
			case CustomAttachmentType.ID_CHAT_END:
				attachment = new ChatEndTipAttachment();
				break;
			case CustomAttachmentType.RED_BACK:
				attachment = new RedPacketBackAttachment();
				break;
			case CustomAttachmentType.AUTO_RECEIVE:
				attachment = new AutoReceiveRedEnvelopeAttachment();
				break;
			case CustomAttachmentType.SYSTEM_MESSAGE:
				attachment = new SystemMessageAttachment();
				break;
			case CustomAttachmentType.AVCHAT_OVER:
				attachment = new AVChatOverAttachment();
				break;
			case CustomAttachmentType.REFUND_APPLY:
				attachment = new RefundApplyAttachment();
				break;
				case CustomAttachmentType.NEED_REFRESH_FOLLOW:
					attachment = new NeedRefreshFollowListAttachment();
					break;
			case CustomAttachmentType.BACK_GROUP_RED_PACKET:
				attachment = new GroupRedPacketBackAttachment();
				break;
			// Unknown codes become a DefaultCustomAttachment, whose own type is 0, so repacking it
			// writes msgType 0 instead of the code that was received.
			default:
				attachment = new DefaultCustomAttachment();
				break;
			}
			
			// When data is null the new attachment stays unparsed, because fromJson skips
			// parseData.
			attachment.fromJson(data);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return attachment;
	}
}
