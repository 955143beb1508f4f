/*
 * The two outcomes that ForwardMessageSender reports for one send: the failure arguments as the
 * presenter gives them, or the sent ChatExtBean.
 */
package com.belrilor.android.im.activity.forward;

import com.belrilor.android.data.bean.singlechat.ChatExtBean;

/**
 * 调用 ForwardMessageSender 发送消息时的回调
 */

public interface OnSendChatMessageCallback {

    void onSendMessageFailed(final String millis, final String textReplyMsgId, final String touuid_list, final String msgContent);

    void onSendMessageSuccess(final ChatExtBean beingSendChatInfo);
}
