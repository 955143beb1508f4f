/*
 * Opens RedPacketActivity for the current session and, when it returns a result for that same
 * session, builds and sends a red-packet custom message. onClick passes the session id and type
 * in. onActivityResult reads the description and a ChatExtBean back out, wraps the description in
 * a RedPacketAttachment, and adds an extension map before sending.
 */
package com.belrilor.android.im.session.action;

import android.content.Context;
import android.content.Intent;

import com.iveryone.app.android.R;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.uikit.session.fragment.MessageFragment;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.belrilor.android.data.bean.normalchat.ChatRedPacketBean;
import com.belrilor.android.data.bean.singlechat.ChatExtBean;
import com.belrilor.android.im.activity.RedPacketActivity;
import com.belrilor.android.im.session.extension.RedPacketAttachment;

import java.util.HashMap;
import java.util.Map;

public class RedPacketAction extends BaseAction {
    public RedPacketAction() {
        super(R.mipmap.ax, R.string.jl);
    }

    @Override
    public void onClick(Context context) {
        Intent intent = new Intent(getActivity(), RedPacketActivity.class);
        intent.putExtra("sessionId", getAccount());
        intent.putExtra(SessionTypeEnum.class.getSimpleName(), getSessionType());
        // Request code 8 is passed through makeRequestCode, and onActivityResult switches on the
        // same 8.
        getActivity().startActivityForResult(intent, makeRequestCode(8));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 8:
                // -1 is Activity.RESULT_OK, so a cancelled activity or a missing Intent sends
                // nothing.
                if (resultCode == -1 && data != null) {
                    data.getStringExtra("red_packet_money");
                    String account = data.getStringExtra("sessionId");
                    String red_packet_des = data.getStringExtra("redpacketDes");
                    ChatExtBean bean = data.getParcelableExtra(ChatExtBean.class.getSimpleName());

                    // The session id returned in the result must equal this action's account, so a
                    // result meant for a different conversation is dropped; a null ChatExtBean
                    // also stops the send.
                    if (getAccount().equals(account) && bean != null) {
                        RedPacketAttachment attachment = new RedPacketAttachment();
                        ChatRedPacketBean redPacketBean = new ChatRedPacketBean();
                        redPacketBean.setMsg(red_packet_des);
                        attachment.setChatRedPacketBean(redPacketBean);
                        CustomMessageConfig config = new CustomMessageConfig();
                        // Push and unread count are turned on, so the receiver is notified and the
                        // conversation counts the message as unread.
                        config.enablePush = true;
                        config.enableUnreadCount = true;
                        IMMessage message = MessageBuilder.createCustomMessage(getAccount(), SessionTypeEnum.P2P, "[红包]", attachment, config);
                        Map<String, Object> extensionMap = new HashMap<String, Object>();
                        // The same map becomes both the remote and the local extension, so the
                        // sent copy and the stored copy both carry the marker "1", the bean's
                        // timestamp and the description.
                        extensionMap.put("redpacketmsg", "1");
                        extensionMap.put("timestamp", bean.getTimestamp());
                        extensionMap.put("red_packet_des", red_packet_des);

                        message.setRemoteExtension(extensionMap);
                        message.setLocalExtension(extensionMap);
                        MessageFragment.setMessageExt(message, bean, bean.getRedenvelope(), "", "", null);

                        sendMessage(message);
                    }
                }
                break;
        }
    }
}
