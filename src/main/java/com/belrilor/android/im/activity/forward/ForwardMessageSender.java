/*
 * Sends one chat message through a new ChatPresenter and relays the outcome to an optional
 * OnSendChatMessageCallback. The class is a process-wide singleton reached only through
 * getInstance, and it holds no state of its own. sendChatMessage packs its three strings into a
 * parameter map, hands that map to the presenter, and forwards the presenter's failure or success
 * to the callback.
 */
package com.belrilor.android.im.activity.forward;

import android.app.Activity;

import com.netease.nim.uikit.listener.OnChatSendMessageListener;
import com.belrilor.android.data.bean.singlechat.ChatExtBean;
import com.belrilor.android.presenter.ChatPresenter;

import java.util.HashMap;
import java.util.Map;

public class ForwardMessageSender {

    private ForwardMessageSender() {}

    /**
     * The holder class is loaded on the first getInstance call, so the single instance is created
     * lazily, and class initialisation makes that creation happen once.
     */
    private static class SingletonHolder {
        private static final ForwardMessageSender INSTANCE = new ForwardMessageSender();
    }

    public static ForwardMessageSender getInstance() {
        return ForwardMessageSender.SingletonHolder.INSTANCE;
    }

    public void sendChatMessage(final Activity activity, final String millis, final String textReplyMsgId, final String touuid_list, final OnSendChatMessageCallback callback) {
        // Each argument is stored under the fixed key shown beside it, so the order of the
        // arguments decides which key receives which value.
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("wyid", millis);
        paramsMap.put("redenvelope", textReplyMsgId);
        paramsMap.put("msgbody", touuid_list);

        // Every call builds its own presenter on the given activity, and nothing is shared between
        // sends.
        ChatPresenter chatPresenter = new ChatPresenter(activity);
        chatPresenter.sendMessage(paramsMap, new OnChatSendMessageListener() {
            @Override
            public void onFailed(final String millis, final String textReplyMsgId, final String touuid_list, final String msgContent) {
                // The callback may be null; the outcome is then simply dropped.
                if(callback != null) {
                    callback.onSendMessageFailed(millis, textReplyMsgId, touuid_list, msgContent);
                }
            }

            @Override
            public void onSuccess(final ChatExtBean beingSendChatInfo) {
                if(callback != null) {
                    callback.onSendMessageSuccess(beingSendChatInfo);
                }
            }
        });
    }
}
