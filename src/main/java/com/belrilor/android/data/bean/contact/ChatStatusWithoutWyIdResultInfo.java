/*
 * Has the same three parts as ChatStatusWithWyIdResultInfo (pinned contacts, other chats, one
 * chosen chat) but cannot be cloned. The accessors store and return references only.
 */
package com.belrilor.android.data.bean.contact;

import com.belrilor.android.data.bean.singlechat.ChatInfo;

import java.util.List;

public class ChatStatusWithoutWyIdResultInfo {
    // 不返回人的info数据   返回空置顶队列的话  sticktop结构为空列表
    private List<ContactAndUserInfo> sticktop;
    // 非置顶联系人，按照最后一条历史记录时间由晚到早返回
    private List<ChatInfo> chatlist;
    // 根据所传mark标记，返回单个会话的历史记录
    private ChatInfo chatinfo;

    public ChatInfo getChatinfo() {
        return chatinfo;
    }

    public List<ChatInfo> getChatlist() {
        return chatlist;
    }

    /**
     * Returns whatever list was stored, and that is null if setSticktop never ran, whatever the
     * field comment says about an empty list.
     */
    public List<ContactAndUserInfo> getSticktop() {
        return sticktop;
    }

    public void setChatinfo(ChatInfo chatinfo) {
        this.chatinfo = chatinfo;
    }

    public void setChatlist(List<ChatInfo> chatlist) {
        this.chatlist = chatlist;
    }

    public void setSticktop(List<ContactAndUserInfo> sticktop) {
        this.sticktop = sticktop;
    }
}
