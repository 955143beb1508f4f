package com.netease.nim.uikit.listener;

import com.belrilor.android.data.bean.singlechat.ChatExtBean;

/**
 * 消息发送监听器
 */
public interface OnChatSendMessageListener {

    /**
     * 发送成功，并返回结果
     *
     * @param extBean 返回各项指标
     */
    void onSuccess(ChatExtBean extBean);

    /**
     * 发送失败，并返回错误码及提示消息
     *
     * @param errno  错误码
     * @param errmsg 提示消息
     * @param method 调用接口方法
     * @param type   聊天类型
     */
    void onFailed(String errno, String errmsg, String method, String type);
}
