/*
 * Lists the numeric codes that CustomAttachParser switches on and that each attachment passes to
 * its constructor; the codes are not contiguous and are not declared in numeric order.
 */
package com.belrilor.android.im.session.extension;

/**
 * 自定义消息类型
 * 
 */
public interface CustomAttachmentType {

	/**
	 * 0 also makes the parser retry with the "type" key, and it is the type given to messages with
	 * unknown codes.
	 */
	public static final  int Default = 0;
	public static final  int CollectedEmoji = 1;
	public static final  int RedPacket = 2;
	public static final  int RedPacketCollected = 3;
	public static final  int ID_CHAT_END =  4; //对话已结束
	public static final  int ID_STAR_USER =  6; //Star用户
	public static final  int RED_BACK =  10; // 回执
	public static final int REFUND_APPLY = 21; // 申请退款
	public static final int AUTO_RECEIVE = 16;  //自动领取红包
	public static final int BACK_GROUP_RED_PACKET = 15;  //领了红包回执
	public static final int SYSTEM_MESSAGE = 19;  //系统通知
	public static final int AVCHAT_OVER = 20;  //视频结束
	public static final int NEED_REFRESH_FOLLOW = 100;  //刷新关注列表
}
